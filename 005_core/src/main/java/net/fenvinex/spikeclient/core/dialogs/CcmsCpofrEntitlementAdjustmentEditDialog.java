/*
 * Lets the user enter an adjustment amount and pick an adjustment reason, then returns both
 * through getters once OK is pressed. The constructor fetches every reason from the web service
 * client into a map keyed by id. While the dialog area is built, display() feeds those ids into a
 * read-only combo, whose label provider turns each id back into its description and whose
 * comparator orders the entries. One ModifyListener revalidates on every text edit or combo
 * selection and enables OK only when the amount is positive and a reason is chosen. The adaptor
 * converts between cents in the fields and decimal text on screen, so callers set initial values
 * before open() and read results after OK.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsEntitlementAdjustmentReasonTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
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
import org.eclipse.swt.widgets.Widget;

/**
 * This dialog enables adding or editing an entitlement adjustment. Only adjustment amount and adjustment reason are editable.
 *
 */
public class CcmsCpofrEntitlementAdjustmentEditDialog extends TitleAreaDialog {
    
    /**
     * Held for the caller only; the dialog neither shows nor changes it.
     */
    private Long                           entitlementDebtorsLedgerId;
    /**
     * Amount in cents; display() reads it when the controls are built, and okPressed() overwrites
     * it from the text field.
     */
    private Long                           adjustmentAmount             = null; // uninitialised
    /**
     * Preselected reason id; a null here makes the combo default to its first entry.
     */
    private Long                           entitlementAdjustmentReasonId;       // uninitialised
    
    private String                         title;
    private String                         message;
    private String                         errorMessage;
    /**
     * While true, the reason id is read from the combo selection rather than from the stored
     * field.
     */
    private boolean                        showEntitlementAdjustmentReason = true;
    
    // Local store of possible entitlement adjustment reasons
    private Map<Long, CcmsEntitlementAdjustmentReasonTO> entitlementAdjustmentReasonMap = new HashMap<Long, CcmsEntitlementAdjustmentReasonTO>();
    
    // Input components:
    private Text                           adjustmentAmountField;
    /**
     * The combo's elements are the Long reason ids, not the transfer objects; the label provider
     * supplies the visible text.
     */
    private ComboViewer                    entitlementAdjustmentReasonViewer;
    
    // Specialist label providers
    private final EntitlementAdjustmentReasonIdLabelProvider       entitlementAdjustmentReasonLabelProvider;

    private Button                         okButton;
    private final ModifyListener           modifyListener;
    /**
     * Converts between the widgets and the amount and reason values; its methods touch the
     * widgets, so they work only after createDialogArea() has built them.
     */
    private final CcmsCpofrEntitlementAdjustmentUIAdaptor          uiAdaptor;
    private final IStructuredContentProvider                       contentProvider;
    private final ViewerComparator                                 viewerComparator;

    /**
     * @param title
     * @param message
     * @param errorMessage
     * @throws CoreException
     */
    public CcmsCpofrEntitlementAdjustmentEditDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException {
        super(parentshell);
        this.title        = title;
        this.message      = message;
        this.errorMessage = errorMessage;
        
        modifyListener  = new ModifyListener();
        contentProvider = new TOListContentProvider();  // because entitlement adjustments controlled by ComboViewer
        uiAdaptor       = new CcmsCpofrEntitlementAdjustmentUIAdaptor();
        // Sorts combo entries by their label text, ignoring case, so reasons appear in order of
        // their descriptions.
        viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        
        entitlementAdjustmentReasonLabelProvider = new EntitlementAdjustmentReasonIdLabelProvider();
        
        // Loaded in the constructor, so a CoreException from the activator or client is thrown
        // here and the dialog is never shown.
        loadEntitlementAdjustmentReasonsMap();
    }

    /**
     * @return the entitlementDebtorsLedgerId
     */
    public Long getEntitlementDebtorsLedgerId() {
        return entitlementDebtorsLedgerId;
    }

    /**
     * @param entitlementDebtorsLedgerId the entitlementDebtorsLedgerId to set
     */
    public void setEntitlementDebtorsLedgerId(Long entitlementDebtorsLedgerId) {
        this.entitlementDebtorsLedgerId = entitlementDebtorsLedgerId;
    }

    /**
     * @return the adjustmentAmount
     */
    public Long getAdjustmentAmount() {
        return adjustmentAmount;
    }

    /**
     * @param adjustmentAmount the adjustmentAmount to set
     */
    public void setAdjustmentAmount(Long adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    /**
     * @return the entitlementAdjustmentReasonId
     */
    public Long getEntitlementAdjustmentReasonId() {
        return entitlementAdjustmentReasonId;
    }

    /**
     * @param entitlementAdjustmentReasonId the entitlementAdjustmentReasonId to set
     */
    public void setEntitlementAdjustmentReasonId(Long entitlementAdjustmentReasonId) {
        this.entitlementAdjustmentReasonId = entitlementAdjustmentReasonId;
    }
    
    private void loadEntitlementAdjustmentReasonsMap() throws CoreException {
        // Load map of all entitlement adjustment reasons from the web service client when first constructed
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        // Re-keys the client's reasons by each transfer object's getId() into a new map and
        // assigns the field only once the map is complete; where two objects report the same id,
        // the one iterated last wins.
        Map<Long, CcmsEntitlementAdjustmentReasonTO> entitlementAdjustmentReasonMap = new HashMap<Long, CcmsEntitlementAdjustmentReasonTO>();
        for(CcmsEntitlementAdjustmentReasonTO entitlementAdjustmentReason: wsClient.getCcmsCpofrEntitlementAdjustmentReasonMap().values()) {
            entitlementAdjustmentReasonMap.put(entitlementAdjustmentReason.getId(), entitlementAdjustmentReason);
        }
        this.entitlementAdjustmentReasonMap = entitlementAdjustmentReasonMap;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#create()
     */
    @Override
    public void create() {
        // super.create() builds the contents and buttons first, so title and message go onto an
        // existing title area; a non-empty error message from the caller replaces whatever
        // validate() showed.
        super.create();
        setTitle(title);
        setMessage(message);
        if(errorMessage!=null && errorMessage.length()>0) {
            setErrorMessage(errorMessage);
        }
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {

        parent.getShell().setActive();
        
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        Label label;

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCpofrEntitlementAdjustment.editDialog.label.adjustmentAmount"));
        adjustmentAmountField = new Text(composite, SWT.BORDER);
        UIPreferencesUtil.apply(adjustmentAmountField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        
        Label entitlementAdjustmentReasonLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(entitlementAdjustmentReasonLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        entitlementAdjustmentReasonLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.ccmsCpofrEntitlementAdjustment.editDialog.label.entitlementAdjustmentReason"));
        // READ_ONLY stops free typing, so the selection can only be one of the ids given as input,
        // or nothing.
        entitlementAdjustmentReasonViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        GridData entitlementAdjustmentReasonGridData = new GridData();
        UIPreferencesUtil.apply(entitlementAdjustmentReasonViewer.getCombo(), entitlementAdjustmentReasonGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        entitlementAdjustmentReasonViewer.setContentProvider(contentProvider);
        entitlementAdjustmentReasonViewer.setLabelProvider(entitlementAdjustmentReasonLabelProvider);
        entitlementAdjustmentReasonViewer.setComparator(viewerComparator);
        entitlementAdjustmentReasonGridData.widthHint = 200;
        
        // Listeners are attached before display(), so the initial setText and setSelection already
        // run validate() and can show an error; okButton is still null at that point because the
        // button bar is built after the dialog area.
        adjustmentAmountField.addListener(SWT.Modify, modifyListener);
        entitlementAdjustmentReasonViewer.addSelectionChangedListener(modifyListener);
        
        display();
        
        return composite;
    }

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // Created disabled, then enabled from validate() against the values display() has already
        // loaded.
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        okButton.setEnabled(validate());
    }

    /**
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    @Override
    protected Point getInitialSize() {
        // Pads the computed size by 25 by 40 pixels and enforces a width of at least 400; contents
        // of 300 by 150 give 325, raised to 400, by 190.
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x<400) point.x = 400;
        return point;
    }

    @Override
    protected void okPressed() {
        // Handle the default OK button pressed
        adjustmentAmount = uiAdaptor.getAdjustmentAmount();
        // Both values are read from the widgets before super.okPressed(), which closes the dialog
        // and disposes them.
        entitlementAdjustmentReasonId = uiAdaptor.getEntitlementAdjustmentReasonId();
        super.okPressed();
    }

    /**
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#close()
     */
    @Override
    public boolean close() {
        // modifyListener is final and set in the constructor, so this branch runs on each close;
        // the listeners are detached before super.close() disposes the controls.
        if(modifyListener!=null) {
            adjustmentAmountField.removeListener(SWT.Modify, modifyListener);
            entitlementAdjustmentReasonViewer.removeSelectionChangedListener(modifyListener);
        }
        return super.close();
    }

    private void display() {
        // Initialise controls with initial values
        entitlementAdjustmentReasonViewer.setInput(entitlementAdjustmentReasonMap.keySet());
        uiAdaptor.setAdjustmentAmount(adjustmentAmount);
        uiAdaptor.setEntitlementAdjustmentReasonId(entitlementAdjustmentReasonId);
    }
    
    // See if valid state for control value settings
    private boolean validate() {
        // Check adjustmentAmount > 0L
        if(uiAdaptor.getAdjustmentAmount()==null || uiAdaptor.getAdjustmentAmount()<=0) {
            // The first failing check wins: an amount that is null (empty or non-numeric text) or
            // not positive, such as "0" or "-2.5", stops here before the reason is checked.
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCpofrEntitlementAdjustment.editDialog.check.adjustmentAmount"));
            return false;
        }
        
        // Check selected entitlement adjustment is not null
        if(uiAdaptor.getEntitlementAdjustmentReasonId()==null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.ccmsCpofrEntitlementAdjustment.editDialog.check.entitlementAdjustmentReason"));
            return false;
        }
        
        // Valid, so no error message
        setErrorMessage(null);
        return true;
        
    }

    // Detect any modification to the state of the control objects in the dialog.
    class ModifyListener implements Listener, ISelectionChangedListener {
        boolean performingValidation = false;

        /**
         * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
         */
        @Override
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            // The viewer may wrap either a CCombo or a Combo widget
            Event event = null;
            if(selectionChangedEvent.getSource() instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
                Object o = null;
                try {
                    o = viewer.getCCombo();
                }
                catch(Exception e) {
                    try {
                        o = viewer.getCombo();
                    }
                    catch(Exception e1) {
                        // cannot get the required combo to monitor
                    }
                }
                // The combo selection is passed to handleEvent as a synthetic SWT.Modify event so
                // both kinds of change share one validation path; it is forwarded only if one of
                // the getters returned a non-null widget.
                event = new Event();
                event.widget = (Widget) o;
                event.type = SWT.Modify;
            }
            if(event!=null && event.widget!=null) {
                handleEvent(event);
            }
        }

        /**
         * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
         */
        @Override
        public void handleEvent(Event event) {
            // Check for unnecessary, infinite loops
            boolean performValidation = !performingValidation;
            if(performValidation) performingValidation = true;
            if(performValidation) {
                performingValidation = false;
                // On success the caller's original message is restored; on failure validate() has
                // already set the error text, and OK stays disabled until both checks pass.
                boolean valid = validate();
                if(okButton!=null) okButton.setEnabled(valid);
                if(valid) setMessage(message);
            }
        }
    }
    
    // This class adapts various dialogue value type into types more suitable for comparison
    // against the values stored in the dialogue
    class CcmsCpofrEntitlementAdjustmentUIAdaptor {
        // Adjustment amount in cents
        public Long getAdjustmentAmount() {
            Long returnValue = null;
            try {
                // Parses the text as a decimal amount and scales it to cents; empty or non-numeric
                // text makes Double.valueOf throw, which is swallowed so the result is null.
                Double tmp = Double.valueOf(adjustmentAmountField.getText())*100D;
                // Rounds half away from zero before truncating: "2.5" gives 250.0 + 0.5 = 250.5,
                // truncated to 250; "-0.125" gives -12.5 - 0.5 = -13.0, so -13.
                tmp = tmp >= 0D ? tmp+0.5D : tmp-0.5D; // round
                returnValue = Long.valueOf(tmp.longValue());
            }
            catch(Exception e) {}
            return returnValue==null ? null : returnValue;
        }
        
        public void setAdjustmentAmount(Long value) {
            // Adjustment amount expressed in cents by backing business object, but displayed as dollars on UI
            adjustmentAmountField.setText(value==null ? "" : String.valueOf(value.longValue()/100.0D));
        }
        
        public Long getEntitlementAdjustmentReasonId() {
            Long returnValue = null;
            if (CcmsCpofrEntitlementAdjustmentEditDialog.this.showEntitlementAdjustmentReason) {
                // The first element of the combo selection is taken as the id; an empty selection
                // or a non-Long element gives null, which validate() rejects.
                Object selection = ((IStructuredSelection) entitlementAdjustmentReasonViewer.getSelection()).getFirstElement();
                returnValue = (selection == null || !(selection instanceof Long)) ? null : (Long) selection;
            } else {
                // Used only when the reason is not shown; the value the caller set passes through
                // unchanged.
                returnValue = entitlementAdjustmentReasonId;
            }
            return returnValue;
        }
        
        public void setEntitlementAdjustmentReasonId(Long newValue) {
            if (newValue == null) {
                // With no preset id, the first element in the combo's sorted order is chosen, so a
                // new adjustment starts with a reason already picked.
                newValue = (Long) entitlementAdjustmentReasonViewer.getElementAt(0);
            }
            // If there was still no id, the selection is set to null; otherwise the chosen id is
            // selected and revealed.
            entitlementAdjustmentReasonViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }
    }
    
    // This class provides the verbose text label corresponding to the indicated entitlement adjustment
    class EntitlementAdjustmentReasonIdLabelProvider extends LabelProvider {
        @Override
        public Image getImage(Object element) {
            // Entries are text only.
            return null;
        }
        
        @Override
        public String getText(Object element) {
            String returnValue = "";
            // Elements are the Long keys of entitlementAdjustmentReasonMap; any other element, or
            // an id missing from the map, shows as an empty string.
            if(element!=null && element instanceof Long) {
                CcmsEntitlementAdjustmentReasonTO entitlementAdjustmentReason = entitlementAdjustmentReasonMap.get(element);
                if(entitlementAdjustmentReason!=null) {
                    returnValue = entitlementAdjustmentReason.getDescription();
                }
            }
            return returnValue;
        }
    }
 }
