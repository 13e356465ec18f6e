/*
 * Edits one child health condition record, covering the child, the health condition, the severity,
 * a note and kitchen instructions. The constructor fetches children, health conditions and
 * severities from the web service client into maps keyed by id. The label providers use those maps
 * to turn the Long ids held in the read-only combos into text. createDialogArea builds the
 * widgets, attaches one shared listener to them, then calls display(), which fills the combos and
 * copies the caller's transfer object into the widgets through the UI adaptor. Each modify or
 * button event revalidates the dialog, and okPressed writes the widget values back into that same
 * transfer object.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionSeverityTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.ChildIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.HealthConditionIdLabelProvider;
import net.fenvinex.spikeclient.core.providers.HealthConditionSeverityIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Callers set the options and the record before open(). The show and lock flags are read only by
 * display() while the dialog area is built, so changing them afterwards does not touch the
 * widgets.
 */
public class ChildHealthConditionEditDialog extends TitleAreaDialog {
    // Options
    private boolean showHealthCondition = true;
    /**
     * When true, display() disables both the health condition combo and its select button.
     */
    private boolean lockHealthCondition = false;
    /**
     * When false, the child label, combo and button are hidden and excluded from the layout.
     */
    private boolean showChild = true;
    private boolean lockChild = false;
    /**
     * When true, the OK button's first enabled state comes from validate() instead of staying
     * disabled until the first widget event.
     */
    private boolean validateOnDisplay = false;

    // Maps of the transfer objects by id
    private Map<Long, SimpleChildTOImpl> childMap;
    /**
     * Keyed by each transfer object's getId(). The combos hold these Long keys rather than the
     * objects, and each select action looks the current key up here to seed its picker.
     */
    private Map<Long, HealthConditionTO> healthConditionMap;
    private Map<Long, HealthConditionSeverityTO> healthConditionSeverityMap;

    // Result
    private ChildHealthConditionTO childHealthCondition;

    // Title, message and error
    private String title;
    private String message;
    /**
     * Applied in create() only if it is non-null and non-empty.
     */
    private String errorMessage;

    // Health condition
    private Label healthConditionLabel;
    /**
     * Its elements are Long keys of healthConditionMap, and the label provider maps each key to
     * its display text.
     */
    private ComboViewer healthConditionViewer;
    private HealthConditionIdLabelProvider healthConditionIdLabelProvider;
    private Button selectHealthConditionButton;
    /**
     * Its text is reused as the label of selectHealthConditionButton, and ModifyListener runs it
     * when that button is selected.
     */
    private Action selectHealthConditionAction;

    // Child
    private Label childLabel;
    private ComboViewer childViewer;
    private ChildIdLabelProvider childIdLabelProvider;
    private Button selectChildButton;
    private Action selectChildAction;

    // Health condition severity
    private Label healthConditionSeverityLabel;
    private ComboViewer healthConditionSeverityViewer;
    private HealthConditionSeverityIdLabelProvider healthConditionSeverityIdLabelProvider;

    // Child detail
    private Text noteField;
    /**
     * Maps to the record's kitchen instructions, while noteField maps to its notes.
     */
    private Text kitchenInstructionField;

    // Modify listener
    private final Listener modifyListener;

    // UI adaptor for child health condition
    private final ChildHealthConditionUIAdaptor childHealthConditionUIAdaptor;

    // Sorts the viewers
    private final ViewerComparator viewerComparator;

    // Viewer content provider
    private final IStructuredContentProvider contentProvider;

    /**
     * Each of the three loads calls the web service client, and any CoreException it throws aborts
     * construction. Each label provider is built on an empty map first, and the matching load
     * method then replaces the map field and hands the new map to the provider through its setter.
     */
    public ChildHealthConditionEditDialog(
            Shell parentshell
            , String title
            , String message
            , String errorMessage) throws CoreException {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;

        // Utilities
        this.modifyListener = new ChildHealthConditionEditDialog.ModifyListener();
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        this.childHealthConditionUIAdaptor = new ChildHealthConditionUIAdaptor();
        this.contentProvider = new TOListContentProvider();
        this.selectHealthConditionAction = new SelectHealthConditionAction();
        this.selectChildAction = new SelectChildAction();
        // This empty map is only a placeholder; loadChildMap swaps in the service's map, and both
        // this field and the label provider end up pointing at the loaded map.
        this.childMap = new HashMap<Long, SimpleChildTOImpl>();
        this.childIdLabelProvider = new ChildIdLabelProvider(this.childMap);
        this.loadChildMap();  // load map after label provider is created
        this.healthConditionMap = new HashMap<Long, HealthConditionTO>();
        this.healthConditionIdLabelProvider = new HealthConditionIdLabelProvider(this.healthConditionMap);
        this.loadHealthConditionMap();  // load map after label provider is created
        this.healthConditionSeverityMap = new HashMap<Long, HealthConditionSeverityTO>();
        this.healthConditionSeverityIdLabelProvider = new HealthConditionSeverityIdLabelProvider(this.healthConditionSeverityMap);
        this.loadHealthConditionSeverityMap();  // load map after label provider is created
    }

    public void setShowHealthCondition(boolean showHealthCondition) {
        this.showHealthCondition = showHealthCondition;
    }

    public void setLockHealthCondition(boolean lockHealthCondition) {
        this.lockHealthCondition = lockHealthCondition;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
    }

    /**
     * When true and the record already has a child id, display() offers only that one id in the
     * child combo.
     */
    public void setLockChild(boolean lockChild) {
        this.lockChild = lockChild;
    }

    public void setValidateOnDisplay(boolean validateOnDisplay) {
        this.validateOnDisplay = validateOnDisplay;
    }

    /**
     * Returns the same object given to setChildHealthCondition. OK updates it in place, while
     * Cancel leaves its values untouched.
     */
    public ChildHealthConditionTO getChildHealthCondition() {
        return this.childHealthCondition;
    }

    public void setChildHealthCondition(ChildHealthConditionTO childHealthCondition) {
        this.childHealthCondition = childHealthCondition;
    }

    // Load the simple child map from the web service
    private void loadChildMap() throws CoreException {
        // Unlike the other two loads, the service returns this data already as a map keyed by id.
        Map<Long, SimpleChildTOImpl> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        returnValue = wsClient.getSimpleChildrenMap();
        // A null map from the service is replaced by an empty one, so childMap is never null after
        // loading.
        this.childMap = returnValue == null ? new HashMap<Long, SimpleChildTOImpl>() : returnValue;
        this.childIdLabelProvider.setChildMap(this.childMap);
    }

    // Load the health condition map from the web service
    private void loadHealthConditionMap() throws CoreException {
        Map<Long, HealthConditionTO> returnValue = new HashMap<Long, HealthConditionTO>();
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        // Builds the map from the list. If two conditions share an id, HashMap.put keeps the later
        // one; for example, ids 3, 5, 3 give two entries and the second id-3 object wins.
        List<HealthConditionTO> healthConditions = wsClient.getHealthConditions();
        for(HealthConditionTO healthCondition : healthConditions) {
            returnValue.put(healthCondition.getId(), healthCondition);
        }
        this.healthConditionMap = returnValue;
        this.healthConditionIdLabelProvider.setHealthConditionMap(this.healthConditionMap);
    }

    // Load the health condition severity map from the web service
    private void loadHealthConditionSeverityMap() throws CoreException {
        Map<Long, HealthConditionSeverityTO> returnValue = new HashMap<Long, HealthConditionSeverityTO>();
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        // Same list-to-map conversion as the health conditions, keyed by severity id.
        List<HealthConditionSeverityTO> healthConditionSeveritys = wsClient.getHealthConditionSeverities();
        for(HealthConditionSeverityTO healthConditionSeverity : healthConditionSeveritys) {
            returnValue.put(healthConditionSeverity.getId(), healthConditionSeverity);
        }
        this.healthConditionSeverityMap = returnValue;
        this.healthConditionSeverityIdLabelProvider.setHealthConditionSeverityMap(this.healthConditionSeverityMap);
    }

    // Runs the select actions and revalidates on widget events
    class ModifyListener implements Listener {
        public void handleEvent(Event event) {
            // A select button runs its action first. That action's setter fires a Modify on the
            // combo, which re-enters this handler, so validation runs on the newly picked id both
            // there and again below.
            if(event != null && event.widget.equals(ChildHealthConditionEditDialog.this.selectHealthConditionButton)) {
                ChildHealthConditionEditDialog.this.selectHealthConditionAction.run();
            }

            if(event != null && event.widget.equals(ChildHealthConditionEditDialog.this.selectChildButton)) {
                ChildHealthConditionEditDialog.this.selectChildAction.run();
            }

            // getButton returns null until createButtonsForButtonBar has run. The Modify events
            // fired by display() during createDialogArea therefore skip validation, and only
            // validateOnDisplay sets the initial state.
            Button okButton = ChildHealthConditionEditDialog.this.getButton(OK);
            if(okButton != null) {
                okButton.setEnabled(ChildHealthConditionEditDialog.this.validate());
            }
        }
    }

    // Adaptor used for simpler processing of the ui
    class ChildHealthConditionUIAdaptor {
        /**
         * Null-safe inequality in which two nulls count as equal. For example, old "" and new null
         * differ, so setNote(null) on an empty field still calls setText("") and raises a Modify
         * event.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = oldValue == null && newValue != null
                    ||
                    newValue == null && oldValue != null
                    ||
                    oldValue != null && newValue != null && !oldValue.equals(newValue);
            return changed;
        }

        /**
         * Disables the combo and the button together, so a locked child cannot be changed by
         * typing or through the picker.
         */
        public void lockChild(boolean locked) {
            ChildHealthConditionEditDialog.this.childViewer.getCombo().setEnabled(!locked);
            ChildHealthConditionEditDialog.this.selectChildButton.setEnabled(!locked);
        }

        /**
         * setVisible alone would leave blank cells, so exclude is also set to stop GridLayout from
         * reserving space for the hidden controls. The shell is resized only once the window
         * contents exist, because getInitialSize measures getContents().
         */
        public void showChild(boolean show) {
            ChildHealthConditionEditDialog.this.childLabel.setVisible(show);
            ChildHealthConditionEditDialog.this.childViewer.getControl().setVisible(show);
            ChildHealthConditionEditDialog.this.selectChildButton.setVisible(show);
            ((GridData)ChildHealthConditionEditDialog.this.childLabel.getLayoutData()).exclude = !show;
            ((GridData)ChildHealthConditionEditDialog.this.childViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData)ChildHealthConditionEditDialog.this.selectChildButton.getLayoutData()).exclude = !show;
            if(ChildHealthConditionEditDialog.this.getContents() != null) {
                Point point = ChildHealthConditionEditDialog.this.getInitialSize();
                ChildHealthConditionEditDialog.this.getShell().setSize(point);
                ChildHealthConditionEditDialog.this.getShell().layout(false);
            }
        }

        public Long getChildId() {
            Long returnValue = null;
            // The combo holds Long ids, so the first selected element is returned when it is a
            // Long. An empty selection or any other type yields null, and validate() treats null
            // as not chosen.
            Object selection = ((IStructuredSelection)ChildHealthConditionEditDialog.this.childViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
            return returnValue;
        }

        public void setChildId(Long newValue) {
            Long oldValue = this.getChildId();
            if(this.isDifferent(oldValue, newValue)) {
                // Updates only when the id changes, and selects the id in the combo. The Modify
                // event is raised by hand so that the shared listener revalidates just as it would
                // after a user edit.
                ChildHealthConditionEditDialog.this.childViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
                Event event = new Event();
                event.widget = ChildHealthConditionEditDialog.this.childViewer.getCombo();
                ChildHealthConditionEditDialog.this.childViewer.getCombo().notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Mirrors lockChild for the health condition combo and its button.
         */
        public void lockHealthCondition(boolean locked) {
            ChildHealthConditionEditDialog.this.healthConditionViewer.getCombo().setEnabled(!locked);
            ChildHealthConditionEditDialog.this.selectHealthConditionButton.setEnabled(!locked);
        }

        /**
         * Mirrors showChild, including the exclude flags and the resize once the contents exist.
         */
        public void showHealthCondition(boolean show) {
            ChildHealthConditionEditDialog.this.healthConditionLabel.setVisible(show);
            ChildHealthConditionEditDialog.this.healthConditionViewer.getControl().setVisible(show);
            ChildHealthConditionEditDialog.this.selectHealthConditionButton.setVisible(show);
            ((GridData)ChildHealthConditionEditDialog.this.healthConditionLabel.getLayoutData()).exclude = !show;
            ((GridData)ChildHealthConditionEditDialog.this.healthConditionViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData)ChildHealthConditionEditDialog.this.selectHealthConditionButton.getLayoutData()).exclude = !show;
            if(ChildHealthConditionEditDialog.this.getContents() != null) {
                Point point = ChildHealthConditionEditDialog.this.getInitialSize();
                ChildHealthConditionEditDialog.this.getShell().setSize(point);
                ChildHealthConditionEditDialog.this.getShell().layout(false);
            }
        }

        /**
         * Returns null unless the selected element is a Long id.
         */
        public Long getHealthConditionId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection)ChildHealthConditionEditDialog.this.healthConditionViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
            return returnValue;
        }

        /**
         * Fires a Modify on the combo only when the id actually changes, so the listener
         * revalidates.
         */
        public void setHealthConditionId(Long newValue) {
            Long oldValue = this.getHealthConditionId();
            if(this.isDifferent(oldValue, newValue)) {
                ChildHealthConditionEditDialog.this.healthConditionViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
                Event event = new Event();
                event.widget = ChildHealthConditionEditDialog.this.healthConditionViewer.getCombo();
                ChildHealthConditionEditDialog.this.healthConditionViewer.getCombo().notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Has no lock or show counterpart; the severity combo is always shown and editable.
         */
        public Long getHealthConditionSeverityId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection)ChildHealthConditionEditDialog.this.healthConditionSeverityViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
            return returnValue;
        }

        /**
         * Same change check and manual Modify notification as the other id setters.
         */
        public void setHealthConditionSeverityId(Long newValue) {
            Long oldValue = this.getHealthConditionSeverityId();
            if(this.isDifferent(oldValue, newValue)) {
                ChildHealthConditionEditDialog.this.healthConditionSeverityViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
                Event event = new Event();
                event.widget = ChildHealthConditionEditDialog.this.healthConditionSeverityViewer.getCombo();
                ChildHealthConditionEditDialog.this.healthConditionSeverityViewer.getCombo().notifyListeners(SWT.Modify, event);
            }
        }

        /**
         * Reads the text straight from the widget, so an empty field gives an empty string, and
         * that is what okPressed stores.
         */
        public String getNote() {
            return ChildHealthConditionEditDialog.this.noteField.getText();
        }

        public void setNote(String newValue) {
            String oldValue = this.getNote();
            if(this.isDifferent(oldValue, newValue)) {
                // Null becomes the empty string, because the text widget holds no null value.
                ChildHealthConditionEditDialog.this.noteField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = ChildHealthConditionEditDialog.this.noteField;
                ChildHealthConditionEditDialog.this.noteField.notifyListeners(SWT.Modify, event);
            }
        }

        public String getKitchenInstruction() {
            return ChildHealthConditionEditDialog.this.kitchenInstructionField.getText();
        }

        /**
         * Same pattern as setNote, applied to the kitchen instruction field.
         */
        public void setKitchenInstruction(String newValue) {
            String oldValue = this.getKitchenInstruction();
            if(this.isDifferent(oldValue, newValue)) {
                ChildHealthConditionEditDialog.this.kitchenInstructionField.setText(newValue == null ? "" : newValue);
                Event event = new Event();
                event.widget = ChildHealthConditionEditDialog.this.kitchenInstructionField;
                ChildHealthConditionEditDialog.this.kitchenInstructionField.notifyListeners(SWT.Modify, event);
            }
        }
    }

    // Allows the selection of the health condition
    class SelectHealthConditionAction extends Action {
        /**
         * This localized text also becomes the button label in createDialogArea.
         */
        public SelectHealthConditionAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.action.selectHealthCondition"));
        }

        /**
         * Opens a modal picker seeded with every loaded condition and the current one. Only on OK
         * is the picker's choice pushed through the adaptor, and a null choice clears the combo.
         * Cancel leaves the combo as it was.
         */
        public void run() {
            Long healthConditionId = ChildHealthConditionEditDialog.this.childHealthConditionUIAdaptor.getHealthConditionId();
            HealthConditionTO selectedHealthCondition = healthConditionId == null ? null : ChildHealthConditionEditDialog.this.healthConditionMap.get(healthConditionId);
            
            SelectHealthConditionDialog dialog = new SelectHealthConditionDialog(
                Display.getDefault().getActiveShell()
                , Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.action.selectHealthCondition.dialog.title")
                , Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.action.selectHealthCondition.dialog.description")
                , null);

            // Offers the full loaded set, not just the combo's current input.
            dialog.getHealthConditions().addAll(ChildHealthConditionEditDialog.this.healthConditionMap.values());
            dialog.setSelectedHealthCondition(selectedHealthCondition);
            // Blocking makes open() return only after the picker closes, so its return code and
            // selection are final when read below.
            dialog.setBlockOnOpen(true);

            if(dialog.open() == Window.OK) {
                selectedHealthCondition = dialog.getSelectedHealthCondition();
                healthConditionId = selectedHealthCondition == null ? null : selectedHealthCondition.getId();
                ChildHealthConditionEditDialog.this.childHealthConditionUIAdaptor.setHealthConditionId(healthConditionId);
            }
        }
    }

    // Allows the selection of the child
    class SelectChildAction extends Action {
        public SelectChildAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.action.selectChild"));
        }

        /**
         * Same flow as SelectHealthConditionAction, using childMap. When lockChild is set, its
         * button is disabled, so this runs only when the combo holds every child id.
         */
        public void run() {
            Long childId = ChildHealthConditionEditDialog.this.childHealthConditionUIAdaptor.getChildId();
            SimpleChildTOImpl selectedChild = childId == null ? null : ChildHealthConditionEditDialog.this.childMap.get(childId);
            
            SelectChildDialog dialog = new SelectChildDialog(
                Display.getDefault().getActiveShell()
                , Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.action.selectChild.dialog.title")
                , Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.action.selectChild.dialog.description")
                , null);

            // Passes every loaded child, even though the picker opens with only the current child
            // selected.
            dialog.getChildren().addAll(ChildHealthConditionEditDialog.this.childMap.values());
            dialog.setSelectedChild(selectedChild);
            dialog.setBlockOnOpen(true);

            if(dialog.open() == Window.OK) {
                selectedChild = dialog.getSelectedChild();
                childId = selectedChild == null ? null : selectedChild.getId();
                ChildHealthConditionEditDialog.this.childHealthConditionUIAdaptor.setChildId(childId);
            }
        }
    }

    /**
     * Removes the shared listener from the same seven registrations made in createDialogArea, then
     * lets the dialog close normally.
     */
    public boolean close() {
        this.healthConditionViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
        this.selectHealthConditionButton.removeListener(SWT.Selection, this.modifyListener);
        this.childViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
        this.selectChildButton.removeListener(SWT.Selection, this.modifyListener);
        this.healthConditionSeverityViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
        this.noteField.removeListener(SWT.Modify, this.modifyListener);
        this.kitchenInstructionField.removeListener(SWT.Modify, this.modifyListener);
        return super.close();
    }

    /**
     * OK starts disabled and is enabled only through validate(), either here or from the shared
     * listener. Because it is the default button, Enter triggers it only once the required ids are
     * chosen.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        Button okButton = createButton(parent, OK, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);

        if(this.validateOnDisplay) {
            okButton.setEnabled(this.validate());
        }
    }
    
    /**
     * Uses the contents' preferred size plus padding of 25 wide and 40 high, with a minimum width
     * of 200. For example, 180x300 becomes 205x340, and 150x300 becomes 175x340, which is then
     * raised to 200x340.
     */
    protected Point getInitialSize() {
        Point point = this.getContents().computeSize(-1, -1);
        point.x += 25;
        point.y += 40;
        if(point.x < 200) {
            point.x = 200;
        }
        return point;
    }

    /**
     * Copies every widget value into the caller's object before the dialog closes with OK. If no
     * object was set, the dialog still closes with OK but nothing is written. The enabled state of
     * OK means the three ids were non-null when it was pressed.
     */
    protected void okPressed() {
        if(this.childHealthCondition != null) {
            this.childHealthCondition.setChildId(this.childHealthConditionUIAdaptor.getChildId());
            this.childHealthCondition.setHealthConditionId(this.childHealthConditionUIAdaptor.getHealthConditionId());
            this.childHealthCondition.setHealthConditionSeverityId(this.childHealthConditionUIAdaptor.getHealthConditionSeverityId());
            this.childHealthCondition.setKitchenInstructions(this.childHealthConditionUIAdaptor.getKitchenInstruction());
            this.childHealthCondition.setNotes(this.childHealthConditionUIAdaptor.getNote());
        }
        super.okPressed();
    }

    /**
     * Order matters here. Combo inputs are set first, so the ids selected afterwards exist in each
     * viewer. Lock and show flags come next, and values last, with each value setter raising its
     * own Modify event.
     */
    private void display() {
        if(this.healthConditionMap != null) {
            this.healthConditionViewer.setInput(this.healthConditionMap.keySet());
        }
        
        // Hack, as opposed to passing the full child collection
        // that may not be used, we only pass a collection containing the one
        // child if the selection is locked.
        if(this.childHealthCondition != null && this.childHealthCondition.getChildId() != null && this.lockChild) {
            this.childViewer.setInput(Collections.singletonList(this.childHealthCondition.getChildId()));
        }
        else {
            // With no lock or no child id, every loaded child id is offered. The viewer comparator
            // sorts entries by their label text, not by id.
            this.childViewer.setInput(this.childMap != null ? this.childMap.keySet() : null);
        }

        if(this.healthConditionSeverityMap != null) {
            this.healthConditionSeverityViewer.setInput(this.healthConditionSeverityMap.keySet());
        }

        // Lock and visibility are applied on every display, whether or not a record was supplied.
        this.childHealthConditionUIAdaptor.lockHealthCondition(this.lockHealthCondition);
        this.childHealthConditionUIAdaptor.showHealthCondition(this.showHealthCondition);
        this.childHealthConditionUIAdaptor.lockChild(this.lockChild);
        this.childHealthConditionUIAdaptor.showChild(this.showChild);
        // Without a record, every field stays blank and the combos have no selection.
        if(this.childHealthCondition != null) {
            this.childHealthConditionUIAdaptor.setHealthConditionId(this.childHealthCondition.getHealthConditionId());
            this.childHealthConditionUIAdaptor.setChildId(this.childHealthCondition.getChildId());
            this.childHealthConditionUIAdaptor.setHealthConditionSeverityId(this.childHealthCondition.getHealthConditionSeverityId());
            this.childHealthConditionUIAdaptor.setNote(this.childHealthCondition.getNotes());
            this.childHealthConditionUIAdaptor.setKitchenInstruction(this.childHealthCondition.getKitchenInstructions());
        }
    }
    
    /**
     * Checks child, then condition, then severity, and reports only the first one missing. For
     * example, with a child chosen but neither condition nor severity chosen, the condition
     * message is shown. Notes and kitchen instructions are optional. A pass clears the error
     * message, including one given to the constructor.
     */
    private boolean validate() {
        boolean returnValue = true;
        if(this.childHealthConditionUIAdaptor.getChildId() == null) {
            this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.check.child"));
            returnValue = false;
        }
        else if(this.childHealthConditionUIAdaptor.getHealthConditionId() == null) {
            this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.check.healthCondition"));
            returnValue = false;
        }
        else if(this.childHealthConditionUIAdaptor.getHealthConditionSeverityId() == null) {
            this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.check.healthConditionSeverity"));
            returnValue = false;
        }
        else {
            this.setErrorMessage(null);
        }
        return returnValue;
    }

    /**
     * super.create builds the dialog area and button bar, including any validateOnDisplay check,
     * before these lines run. A non-empty constructor error message therefore replaces whatever
     * message that check set.
     */
    public void create() {
        super.create();
        this.setTitle(this.title);
        this.setMessage(this.message);
        if(this.errorMessage != null && this.errorMessage.length() > 0) {
            this.setErrorMessage(this.errorMessage);
        }
    }
    
    /**
     * Lays out a two-column grid. Children are added in order: the heading, the child row, the
     * condition row, the severity row, then the notes and kitchen sections. The listeners are
     * attached only after every widget exists, and display() runs last.
     */
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();
        
        // First create a two column grid layout
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        // Health condition heading
        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.label.healthConditionHeading"));

        // Child
        this.childLabel = new Label(composite, SWT.None);
        UIPreferencesUtil.apply(this.childLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.childLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.label.child"));

        // Composite for child combo and button
        Composite childComposite = new Composite(composite, SWT.NONE);
        // The nested composite has no margins or spacing, so the combo and its button sit together
        // inside one cell of the outer grid.
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        childComposite.setLayoutData(gridData);
        childComposite.setLayout(gridLayout);

        // Child viewer
        this.childViewer = new ComboViewer(childComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.childViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.childViewer.setContentProvider(this.contentProvider);
        this.childViewer.setLabelProvider(this.childIdLabelProvider);
        this.childViewer.setComparator(this.viewerComparator);
        // This width is written after apply, so it overrides any width apply may have placed in
        // this GridData.
        gridData.widthHint = 200;
        
        // Select Child button
        this.selectChildButton = new Button(childComposite, SWT.PUSH);
        this.selectChildButton.setText(this.selectChildAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(this.selectChildButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // The width is the button's computed width scaled by 1.8 and truncated, so a 60-pixel
        // button gets a hint of 108.
        gridData.widthHint = Double.valueOf(this.selectChildButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        // Health condition
        this.healthConditionLabel = new Label(composite, SWT.None);
        UIPreferencesUtil.apply(this.healthConditionLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.healthConditionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.label.healthCondition"));

        // Composite for health condition combo and button
        Composite healthConditionComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        healthConditionComposite.setLayoutData(gridData);
        healthConditionComposite.setLayout(gridLayout);

        // Health condition viewer
        this.healthConditionViewer = new ComboViewer(healthConditionComposite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.healthConditionViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.healthConditionViewer.setContentProvider(this.contentProvider);
        this.healthConditionViewer.setLabelProvider(this.healthConditionIdLabelProvider);
        this.healthConditionViewer.setComparator(this.viewerComparator);
        gridData.widthHint = 200;
        
        // Select health condition button
        this.selectHealthConditionButton = new Button(healthConditionComposite, SWT.PUSH);
        this.selectHealthConditionButton.setText(this.selectHealthConditionAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(this.selectHealthConditionButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Same 1.8 scaling as the select child button.
        gridData.widthHint = Double.valueOf(this.selectHealthConditionButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        // Health condition severity
        this.healthConditionSeverityLabel = new Label(composite, SWT.None);
        UIPreferencesUtil.apply(this.healthConditionSeverityLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.healthConditionSeverityLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.label.healthConditionSeverity"));

        // Health condition severity viewer
        this.healthConditionSeverityViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.healthConditionSeverityViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.healthConditionSeverityViewer.setContentProvider(this.contentProvider);
        this.healthConditionSeverityViewer.setLabelProvider(this.healthConditionSeverityIdLabelProvider);
        this.healthConditionSeverityViewer.setComparator(this.viewerComparator);
        gridData.widthHint = 200;

        // Notes
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.label.notesHeading"));

        // Note field
        this.noteField = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.noteField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalIndent = 10;
        // Spans both columns, and the indent offsets it from the heading above.
        gridData.horizontalSpan = layout.numColumns;
        // The height is eight text lines. This field wraps, while the kitchen field below does not
        // wrap and has no width hint.
        gridData.heightHint = this.noteField.getLineHeight() * 8;
        gridData.widthHint = 200;

        // Kitchen Instructions
        // Allows the entry of additional instructions for the kitchen.
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.childHealthCondition.editDialog.label.kitchInstructionHeading"));
        
        // Kitchen Instruction field
        this.kitchenInstructionField = new Text(composite, SWT.BORDER | SWT.MULTI);
        gridData = new GridData();
        UIPreferencesUtil.apply(this.kitchenInstructionField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalIndent = 10;
        gridData.horizontalSpan = layout.numColumns;
        // The kitchen field is four text lines high.
        gridData.heightHint = this.kitchenInstructionField.getLineHeight() * 4;
        
        // Add listeners
        this.healthConditionViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
        this.selectHealthConditionButton.addListener(SWT.Selection, this.modifyListener);
        this.childViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
        this.selectChildButton.addListener(SWT.Selection, this.modifyListener);
        this.healthConditionSeverityViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
        this.noteField.addListener(SWT.Modify, this.modifyListener);
        this.kitchenInstructionField.addListener(SWT.Modify, this.modifyListener);
        // Runs after the listeners are attached, so its value setters pass through ModifyListener.
        // The OK button does not yet exist at this point, so those events do not validate.
        this.display();
        
        return composite;
    }

}
