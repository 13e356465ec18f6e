/*
 * Shows a JFace title-area dialog that edits a ChargeTO: its name, description, two flag check
 * boxes, a discounted-fee check box and a session type picked from a read-only combo. The
 * constructor fetches the session type map from the web service client reached through Activator.
 * That one map supplies both the combo's elements (its keys) and the label provider's id-to-text
 * lookup. createDialogArea builds the widgets, copies the charge into them through
 * ChargeUIAdaptor, then attaches ModifyListener, which reruns validate and enables OK only while
 * the name is non-empty. okPressed writes the widget values back into the same ChargeTO, so
 * setCharge must be called before the dialog opens for values to be shown or saved.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcsSessionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.CcsSessionTypeIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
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
import org.eclipse.swt.widgets.Widget;

public class ChargeEditDialog extends TitleAreaDialog {

	/**
	 * Session type id that display selects when the charge being edited has a null session type
	 * id.
	 */
	private static String DEFAULT_CCS_SESSION_TYPE_ID = "a1c8a8ab-1c3f-40d1-b46a-c7955bb094cd";

	/**
	 * The object being edited; okPressed writes into this same instance, so the caller reads the
	 * results through getCharge after OK.
	 */
	private ChargeTO chargeTO = null;
	private String title;
	private String message;
	private String errorMessage;
	
	/**
	 * Session type id to transfer object. loadCcsSessionTypeMap fills it in place, so the label
	 * provider built in the constructor keeps pointing at this same instance.
	 */
	private Map<String, CcsSessionTypeTO> ccsSessionTypeMap = new HashMap<String, CcsSessionTypeTO>();
	
	private Text nameField;
	private Button userSelectableField;
	private Button clientRegistrationField;
	private Text descriptionField;
	private Label ccsSessionTypeLabel;
	private ComboViewer ccsSessionTypeViewer;
	private final CcsSessionTypeIdLabelProvider ccsSessionTypeIdLabelProvider;
	private Button ccsIsDiscountedFeeField;

	private Button okButton;
	/**
	 * A single instance is attached to every input widget and the combo viewer, and close detaches
	 * it from each of them.
	 */
	private final ModifyListener modifyListener;
	/**
	 * Reads and writes the widget fields directly, so its methods only work once createDialogArea
	 * has created the widgets.
	 */
	private final ChargeUIAdaptor chargeUIAdaptor;
	
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	
	
	public ChargeEditDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        
        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        chargeUIAdaptor = new ChargeUIAdaptor();
        viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        ccsSessionTypeIdLabelProvider = new CcsSessionTypeIdLabelProvider(ccsSessionTypeMap);
        // Runs after the label provider exists because loading calls setLookupMap on it; a
        // CoreException from the client propagates out of the constructor, so no dialog is
        // returned.
        loadCcsSessionTypeMap();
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
    	// Detaches the shared listener from each widget before super.close disposes the controls.
    	if (modifyListener != null) {
        	nameField.removeListener(SWT.Modify, modifyListener);
        	descriptionField.removeListener(SWT.Modify, modifyListener);
        	userSelectableField.removeListener(SWT.Modify, modifyListener);
        	clientRegistrationField.removeListener(SWT.Modify, modifyListener);
        	ccsSessionTypeViewer.removeSelectionChangedListener(modifyListener);
        	ccsIsDiscountedFeeField.removeListener(SWT.Modify, modifyListener);
        }
    	    	
        return super.close();
    }

    @Override
    protected Control createDialogArea(Composite parent) {
  		parent.getShell().setActive();

    	Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        GridLayout layout = new GridLayout();
        // Labels take the left column and values the right; the check boxes and headings set a
        // two-column span to fill a whole row.
        layout.numColumns = 2;
        composite.setLayout(layout);

        // Create the input fields
        
    	Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.heading"));

        userSelectableField = new Button(composite, SWT.CHECK);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(userSelectableField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = GridData.FILL;
        userSelectableField.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.userSelectable"));
        
        clientRegistrationField = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(clientRegistrationField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = GridData.FILL;
        clientRegistrationField.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.isClientRegistration"));
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.name"));

        nameField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(nameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.verticalAlignment = SWT.TOP;
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.description"));

        descriptionField = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP);
        gridData = new GridData();
        UIPreferencesUtil.apply(descriptionField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // Gives the multi-line description room for three lines of text in the current font.
        gridData.heightHint = descriptionField.getLineHeight() * 3;
        
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsHeading"));
        
        ccsIsDiscountedFeeField = new Button(composite, SWT.CHECK);
        gridData = new GridData();
        UIPreferencesUtil.apply(ccsIsDiscountedFeeField, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalAlignment = GridData.FILL;
        ccsIsDiscountedFeeField.setText(Messages.getString("net.fenvinex.spikeclient.core.charge.label.ccsIsDiscountedFee"));
        
        ccsSessionTypeLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(ccsSessionTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        ccsSessionTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.booking.editDialog.label.ccsSessionType"));

        ccsSessionTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        
        gridData = new GridData();
        UIPreferencesUtil.apply(ccsSessionTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        // The combo's elements are session type id strings. The label provider looks each id up in
        // the map to get its text, and the ViewerComparator orders the entries by that label text,
        // ignoring case.
        ccsSessionTypeViewer.setContentProvider(contentProvider);
        ccsSessionTypeViewer.setLabelProvider(ccsSessionTypeIdLabelProvider);
        ccsSessionTypeViewer.setComparator(viewerComparator);
        // Set after apply, so this width takes precedence over any width hint that apply may have
        // given.
        gridData.widthHint = 200;
        
    	// Fills the widgets before the listeners are attached, so setting the initial text does
    	// not trigger validation once per field.
    	display();

        nameField.addListener(SWT.Modify, modifyListener);
    	descriptionField.addListener(SWT.Modify, modifyListener);
    	userSelectableField.addListener(SWT.Modify, modifyListener);
    	clientRegistrationField.addListener(SWT.Modify, modifyListener);
    	ccsSessionTypeViewer.addSelectionChangedListener(modifyListener);
    	ccsIsDiscountedFeeField.addListener(SWT.Modify, modifyListener);

        // handleEvent ignores its argument, so a null event is accepted; it only changes anything
        // once okButton exists.
        modifyListener.handleEvent(null);
        return composite;
    }

    
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // OK starts disabled and is then enabled only if validate passes; validate also sets or
        // clears the error line in the title area.
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        okButton.setEnabled(validate());
    }
 
    protected Point getInitialSize() {
    	// Passing true makes the layout recompute sizes instead of using cached values.
    	Point iSize, cSize = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
    	/*Average character size for dialogs */
        
    	Point aSize = UIPreferencesUtil.getAverageCharacterSize(getContents()); 
    	// Adds eight average character widths and four line heights as margin. For example,
    	// contents of 300x200 with a 7x15 character give 356x260, and the width is then raised to
    	// the 400 minimum.
    	iSize = new Point(cSize.x + (8 * aSize.x), cSize.y + (4 * aSize.y));
        
        if (iSize.x < 400) {
        	iSize.x = 400;
        }
        
       	return (iSize);
    }

    protected void okPressed() {
    	// With no charge set, OK still closes the dialog but the entered values go nowhere.
    	if (chargeTO != null) {
			chargeTO.setName(chargeUIAdaptor.getName());
			chargeTO.setDescription(chargeUIAdaptor.getDescription());
			chargeTO.setUserSelectable(chargeUIAdaptor.isUserSelectable());
			chargeTO.setClientRegistrationEnabled(chargeUIAdaptor.isClientRegistration());
			// This is null when the combo has no selection.
			chargeTO.setCcsSessionTypeId(chargeUIAdaptor.getCcsSessionTypeId());
			chargeTO.setCcsIsDiscountedFee(chargeUIAdaptor.getCcsIsDiscountedFee());
    	}
        super.okPressed();
    }
    
    private void loadCcsSessionTypeMap() throws CoreException {
    	
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		// This local shadows the field. Copying with clear and putAll keeps the field's instance,
		// which the label provider already holds.
		Map<String, CcsSessionTypeTO> ccsSessionTypeMap = wsClient.getCcsSessionTypeMap();
		this.ccsSessionTypeMap.clear();
		this.ccsSessionTypeMap.putAll(ccsSessionTypeMap);
		ccsSessionTypeIdLabelProvider.setLookupMap(this.ccsSessionTypeMap);
    }
    
    private void display() {
    	// The ids must be in the viewer before the selection below is set, so that the charge's id
    	// can be matched against an element.
    	ccsSessionTypeViewer.setInput(ccsSessionTypeMap != null ? ccsSessionTypeMap.keySet() : null);
    	if (chargeTO != null) {
        	chargeUIAdaptor.setName(chargeTO.getName());
        	chargeUIAdaptor.setDescription(chargeTO.getDescription());
        	chargeUIAdaptor.setUserSelectable(chargeTO.isUserSelectable());
        	chargeUIAdaptor.setClientRegistration(chargeTO.isClientRegistrationEnabled());
        	chargeUIAdaptor.setCcsIsDiscountedFee(chargeTO.isCcsIsDiscountedFee());
			// Falls back to the default id when the charge has none. An id that is not among the
			// map's keys leaves the combo with no selection.
			chargeUIAdaptor.setCcsSessionTypeId(chargeTO.getCcsSessionTypeId() == null ? DEFAULT_CCS_SESSION_TYPE_ID : chargeTO.getCcsSessionTypeId());
    	}
    }

    private boolean validate() {
    	// Only the name is checked, and only for emptiness, so a name of a single space passes.
    	if (chargeUIAdaptor.getName() == null || chargeUIAdaptor.getName().isEmpty()) {
    		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.charge.check.name"));
    		return (false);
    	}

    	setErrorMessage(null);
    	return (true);
    }
    
    /**
     * Routes both SWT widget events and JFace selection changes into the same revalidation of the
     * OK button.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if (selectionChangedEvent.getSource() instanceof ComboViewer) {
				ComboViewer viewer = (ComboViewer)selectionChangedEvent.getSource();
				Object o = null;
				
				// Use the CCombo if there is one, otherwise the Combo
				try {
					o = viewer.getCCombo();
				} catch (Exception e) {
					try {
						o = viewer.getCombo();
					} catch (Exception e1) {
					}
				}

				// Wraps the combo's selection change as a synthetic SWT.Modify event for the
				// widget found above.
				event = new Event();
				event.widget = (Widget) o;
				event.type = SWT.Modify;
			}
			
			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		/**
		 * The event's contents are not read; any change in any field reruns validation of the
		 * whole dialog.
		 */
		public void handleEvent(Event e) {
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
    };

	 /**
	  * Converts between the transfer object's values and widget state. A null string becomes ""
	  * and a null Boolean becomes unchecked.
	  */
	 class ChargeUIAdaptor {
		
		public String getName() {
			return (nameField.getText());
		}
		
		public void setName(String value) {
			nameField.setText(value == null ? "" : value);
		}
		
		/**
		 * getSelection returns a primitive, so the boxed result is never null.
		 */
		public Boolean isUserSelectable() {
			return (userSelectableField.getSelection());
		}
		
		public void setUserSelectable(Boolean state) {
			userSelectableField.setSelection(state == null ? false : state.booleanValue());
		}
		
		public Boolean isClientRegistration() {
			return (clientRegistrationField.getSelection());
		}
		
		public void setClientRegistration(Boolean state) {
			clientRegistrationField.setSelection(state == null ? false : state.booleanValue());
		}
		
		public Boolean getCcsIsDiscountedFee() {
			return (ccsIsDiscountedFeeField.getSelection());
		}
		
		public void setCcsIsDiscountedFee(Boolean state) {
			ccsIsDiscountedFeeField.setSelection(state == null ? false : state.booleanValue());
		}
		
		public String getDescription() {
			return (descriptionField.getText());
		}
		
		public void setDescription(String value) {
			descriptionField.setText(value == null ? "" : value);
		}

		public String getCcsSessionTypeId() {
			// The cast holds because ComboViewer is a StructuredViewer, whose selections are
			// structured selections.
			IStructuredSelection selection = (IStructuredSelection) ccsSessionTypeViewer.getSelection();
			Object element = selection.getFirstElement();
			// Any element that is not a String, including null, gives null.
			return (element != null && element instanceof String ? (String) element : null);
		}
		
		 public void setCcsSessionTypeId(String newValue) {
			 // Passing true for reveal makes the viewer show the selected id.
			 ccsSessionTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}
	}
}
