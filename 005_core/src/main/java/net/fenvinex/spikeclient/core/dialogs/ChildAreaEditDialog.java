/*
 * Edits a ChildAreaTO in a modal dialog with an enabled check box, a name, an administration unit
 * and a description. setChildArea stores the object and fills the shared id-to-unit map from the
 * web service client. Opening the dialog builds the widgets, then display() copies the object into
 * them through ChildAreaUIAdaptor, whose setters fire change events. Every change goes through
 * ModifyListener, which reruns validate() and enables OK only when the name is non-blank and a
 * unit id is selected. Pressing OK writes the widget values back into the same object that
 * getChildArea returns.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectAdministrationUnitDialog;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.Widget;

public class ChildAreaEditDialog extends TitleAreaDialog {

	private ChildAreaTO childArea;
	/**
	 * Read by display() when the dialog area is built, so it must be set before opening; false
	 * hides the unit row and takes it out of the layout.
	 */
	private boolean showAdministrationUnit = true;
	/**
	 * Locks the unit controls only when the edited area already has a unit id, so an area without
	 * one can still get one.
	 */
	private boolean lockAdministrationUnit = false;
	/**
	 * When true, createButtonsForButtonBar validates at once, so an invalid object opens with OK
	 * disabled and an error shown; when false, OK stays disabled until the first change.
	 */
	private boolean validateOnDisplay = true;

	/**
	 * Maps unit id to unit; its keys are the combo's elements and the label provider holds this
	 * same instance, so it is updated in place and never replaced.
	 */
	private final Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;

	private Image dialogImage = null;
	private String title;
	private String message;
	private String errorMessage;

	private Button isEnabledInput;

	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;

	private final AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;

	private Button selectAdministrationUnitButton;

	private final Action selectAdministrationUnitAction;

	private Label nameLabel;
	private Text nameField;

	private Label descriptionLabel;
	private Text descriptionField;

	private Button okButton;

	/**
	 * One instance serves all five controls, both as an SWT listener and as the viewer's selection
	 * listener, so close() can detach it by reference.
	 */
	private final ModifyListener modifyListener;

	private final ChildAreaUIAdaptor childAreaUIAdaptor;

	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;

	/**
	 * Only stores the texts and builds the helpers; no widgets exist until the dialog is opened,
	 * and the unit map stays empty until setChildArea is called.
	 */
	public ChildAreaEditDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();

		this.childAreaUIAdaptor = new ChildAreaUIAdaptor();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
	}

	@Override
	public void create() {
		// super.create() builds the dialog area and the button bar, so title and message are set
		// on widgets that already exist.
		super.create();
		setTitle(title);
		setMessage(message);

		// A null or empty error message leaves the error area untouched.
		if (errorMessage != null && errorMessage.length() > 0) {
			setErrorMessage(errorMessage);
		}

		if (dialogImage == null) {
			dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
		}
	}	
	
	@Override
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();

		Label label;
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		GridLayout layout = new GridLayout();
		// Rows use three columns; the unit combo and its button share a nested two-column
		// composite that spans the last two.
		layout.numColumns = 3;
		composite.setLayout(layout);		
		
		{
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.label.detailsHeading"));			
		}

		{
			isEnabledInput = new Button(composite, SWT.CHECK);
			gridData = new GridData();
			UIPreferencesUtil.apply(isEnabledInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			gridData.horizontalSpan = layout.numColumns;
			gridData.horizontalAlignment = GridData.FILL;
			isEnabledInput.setText(Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.label.isEnabled"));			
		}
		
		{
			nameLabel = new Label(composite, SWT.NONE);
			gridData = new GridData();
			UIPreferencesUtil.apply(nameLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			nameLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.label.name"));
			
	        nameField = new Text(composite, SWT.BORDER);	        
			gridData = new GridData();
			UIPreferencesUtil.apply(nameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		}
	
		{
			administrationUnitLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.label.administrationUnit"));	
			
			{
				Composite administrationUnitComposite = new Composite(composite,SWT.NONE);
				gridData = new GridData();						
				gridData.horizontalAlignment = GridData.FILL;
				gridData.horizontalSpan = 2;			
				GridLayout gridLayout = new GridLayout();
				gridLayout.numColumns = 2;
				gridLayout.horizontalSpacing = 0;
				gridLayout.verticalSpacing=0;
				gridLayout.marginWidth = 0;
				gridLayout.marginHeight = 0;				
				administrationUnitComposite.setLayoutData(gridData);
				administrationUnitComposite.setLayout(gridLayout);
				
				// READ_ONLY limits input to the listed elements, which are Long ids; the label
				// provider turns them into text and the comparator sorts by that text, ignoring
				// case.
				administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.BORDER | SWT.READ_ONLY | SWT.VIRTUAL);
				gridData = new GridData();						
				UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);				
				administrationUnitViewer.setContentProvider(contentProvider);
				administrationUnitViewer.setLabelProvider(administrationUnitIdLabelProvider);
				administrationUnitViewer.setComparator(viewerComparator);
				// Set after apply, so these values override whatever the preference put in the
				// layout data.
				gridData.widthHint = 200;				
				gridData.horizontalSpan = 1;		
				
				selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
				selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
				gridData = new GridData();						
				UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);	
				gridData.horizontalSpan = 1;		
				gridData.grabExcessHorizontalSpace = false;		
				// Widens the button to 1.8 times its computed width, truncated: 60 px becomes 108,
				// 61 px becomes 109.
				gridData.widthHint = Double.valueOf(selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();						
			}			
		}

		{
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.label.descriptionHeading"));			
		}
		
		{
			descriptionField = new Text(composite, SWT.BORDER);	        
			gridData = new GridData();
			UIPreferencesUtil.apply(descriptionField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			// Three text lines tall: 15 px lines give a 45 px field.
			gridData.heightHint = descriptionField.getLineHeight() * 3;
			gridData.horizontalSpan = 3;
		}		
		
		{
			// Listeners are attached before display(), so loading the object already runs
			// validation through them while okButton is still null.
			isEnabledInput.addListener(SWT.Selection, modifyListener);
			administrationUnitViewer.addSelectionChangedListener(modifyListener);
			selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);

			nameField.addListener(SWT.Modify, modifyListener);			
			descriptionField.addListener(SWT.Modify, modifyListener);
		}				

		display();
		return composite;
	}

	@Override
	public boolean close() {
		// Detaches the shared listener before super.close() disposes the widgets.
		isEnabledInput.removeListener(SWT.Selection, modifyListener);	
		administrationUnitViewer.removeSelectionChangedListener(modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);	
		nameField.removeListener(SWT.Modify, modifyListener);			
		descriptionField.removeListener(SWT.Modify, modifyListener);			
		return super.close();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// Starts disabled; only a validation result enables it.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		if (validateOnDisplay) {
			boolean valid = validate();
			okButton.setEnabled(valid);
		}
	}

	@Override
	protected Point getInitialSize() {
		Point point;
		// Pads the packed content size by 25 x 40 and keeps the width at least 200: 150 x 300
		// becomes 200 x 340.
		point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 200) {
			point.x = 200;
		}
		return point;
	}

	@Override
	protected void okPressed() {
		// childArea is non-null here because display() created one if none was set, so the edits
		// land in the object getChildArea returns.
		save(childArea);
		super.okPressed();
	}

	/**
	 * Copies the four widget values through the adaptor into the given object.
	 */
	private void save(ChildAreaTO childArea) {

		if (childArea == null) {
			childArea = new ChildAreaTO();
		}

		childArea.setAdministrationUnitId(childAreaUIAdaptor.getAdministrationUnitId());
		childArea.setDescription(childAreaUIAdaptor.getDescription());
		childArea.setEnabled(childAreaUIAdaptor.getIsActive());
		childArea.setName(childAreaUIAdaptor.getName());
	}
	
	private void loadAdministrationUnitsMap() throws CoreException {

		// A CoreException from fetching the map reaches the caller of setChildArea.
		SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = client.getSimpleAdministrationUnitMap();
		
		// merge the fetched units in and drop any that are no longer present
		this.administrationUnitMap.putAll(administrationUnitMap);
		// With {1,2} held and {2,3} fetched, putAll gives {1,2,3} and retainAll leaves {2,3}.
		this.administrationUnitMap.keySet().retainAll(administrationUnitMap.keySet());		
	}	

	private void display() {

		// Creates an empty object when none was set, so a later save has a target.
		if (childArea == null) childArea = new ChildAreaTO();

		if (showAdministrationUnit == false) childAreaUIAdaptor.showAdministrationUnit(false);

		childAreaUIAdaptor.lockAdministrationUnit(lockAdministrationUnit && childArea.getAdministrationUnitId() != null);		
		
		// Combo elements are the map's ids, not unit objects; getAdministrationUnitId depends on
		// that.
		administrationUnitViewer.setInput(administrationUnitMap != null ? administrationUnitMap.keySet() : null);

		// setIsActive, setName and setDescription fire events when the value differs, so
		// ModifyListener revalidates as the object is loaded.
		childAreaUIAdaptor.setIsActive(childArea.isEnabled());
		childAreaUIAdaptor.setAdministrationUnitId(childArea.getAdministrationUnitId());
		childAreaUIAdaptor.setName(childArea.getName());
		childAreaUIAdaptor.setDescription(childArea.getDescription());
	}

	/**
	 * Checks the name first, so when both are missing only the name error shows; it clears the
	 * error and returns true only for a name with a non-space character and a selected unit id.
	 */
	private boolean validate() {
		
		if(childAreaUIAdaptor.getName() == null || childAreaUIAdaptor.getName().trim().isEmpty() == true){
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.check.name"));
			return false;			
		}

		if(childAreaUIAdaptor.getAdministrationUnitId() == null){
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.check.administrationUnit"));
			return false;			
		}
				
		setErrorMessage(null);		
		return true;
	}

	/**
	 * Turns each control change into a validation pass that updates the OK button and the message
	 * area.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		
		/**
		 * Events raised while a pass runs, such as the picker setting the combo, skip validation;
		 * the outer call validates once at the end.
		 */
		boolean performingValidation = false;

		@Override
		public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {

			Event event = null; 

			// Rewraps a viewer selection change as a synthetic SWT.Modify event that carries the
			// combo widget, so handleEvent sees one event shape.
			if (selectionChangedEvent.getSource() instanceof ComboViewer) 
			{	
				ComboViewer viewer = (ComboViewer)selectionChangedEvent.getSource();

				Object widget = null;

				// getCombo is tried only if getCCombo throws; when no widget is found, the change
				// is dropped.
				try {
					widget = viewer.getCCombo();
				}
				catch (Exception e) {
					try {
						widget = viewer.getCombo();
					}
					catch(Exception e2) { ; }
				}

				event = new Event();
				event.widget = (Widget)widget;				
				event.type = SWT.Modify;				
			} 

			if (event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		@Override
		public void handleEvent(Event event) {

			boolean performValidation = !performingValidation;

			if (performValidation) performingValidation = true;

			// A press on the select button opens the unit picker before validation, so the check
			// sees the unit picked there.
			if (event != null && event.widget.equals(selectAdministrationUnitButton)) {
				selectAdministrationUnitAction.run();
			}

			if (performValidation) {

				performingValidation = false;
				boolean valid = validate();
				// okButton is null while display() runs from createDialogArea, before the button
				// bar exists.
				if (okButton != null) okButton.setEnabled(valid);
				// A valid state brings back the normal message after validate() cleared the error.
				if (valid) setMessage(message);
			}
		}
	}
	
	/**
	 * Reads and writes the dialog's widgets as typed values; the setters change a widget only when
	 * the value differs and then fire the event by hand so ModifyListener runs.
	 */
	class ChildAreaUIAdaptor 
	{
		private boolean isDifferent(Object oldValue, Object newValue){

			// Null-safe inequality: null against null counts as unchanged, "" against null as
			// changed.
			boolean changed = (oldValue == null) ? (newValue != null) : !oldValue.equals(newValue);

			return changed;
		}

		public void lockIsActive(boolean locked) {
			isEnabledInput.setEnabled(!locked);
		}

		public void lockAdministrationUnit(boolean locked) {
			administrationUnitViewer.getCombo().setEnabled(!locked);
			selectAdministrationUnitButton.setEnabled(!locked);
		}
		
		public Boolean getIsActive() {
			return isEnabledInput.getSelection();
		}

		public void setIsActive(Boolean newValue) {

			Boolean oldValue = getIsActive();

			// A null value leaves the check box as it is; SWT sends no Selection event for
			// setSelection, hence the explicit notify.
			if (newValue != null && isDifferent(oldValue, newValue)){
				isEnabledInput.setSelection(newValue != null && newValue.booleanValue());

				Event event = new Event();
				event.widget = isEnabledInput;
				isEnabledInput.notifyListeners(SWT.Selection, event);
			}
		}

		public void showAdministrationUnit(boolean show) {

			administrationUnitLabel.setVisible(show);
			administrationUnitViewer.getControl().setVisible(show);
			selectAdministrationUnitButton.setVisible(show);

			((GridData)administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData)administrationUnitViewer.getControl().getParent().getLayoutData()).exclude = !show;
			((GridData)administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectAdministrationUnitButton.getLayoutData()).exclude = !show;

			// getContents() is still null when this runs from createDialogArea, and the initial
			// sizing then picks up the change; later calls resize and relayout the shell at once.
			if (getContents() != null) {
				Point point = getInitialSize();
				getShell().setSize(point);

				getShell().layout(false);
			}
		}
		
		public Long getAdministrationUnitId() {

			Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement();
			// Any element that is not a Long counts as no selection, so validation then fails.
			Long returnValue =  (selection != null && selection instanceof Long) ? (Long)selection :  null;  
			return returnValue;
		}

		public void setAdministrationUnitId(Long newValue) {

			// The reveal flag scrolls the combo to the chosen id.
			administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
		}		
		
		public String getName() {
			String returnValue = nameField.getText();
			return returnValue;
		}

		public void setName(String newValue) {

			String oldValue = getName(); 

			if (isDifferent(oldValue, newValue)){
				// Text.getText never yields null, so a null value always counts as changed and
				// becomes an empty field.
				nameField.setText(newValue == null ? "" : newValue);	

				Event event = new Event();
				event.widget = nameField;
				nameField.notifyListeners(SWT.Modify, event);
			}
		}		
		
		public String getDescription() {
			String returnValue = descriptionField.getText();
			return returnValue;
		}

		public void setDescription(String newValue) {

			String oldValue = getDescription(); 

			if (isDifferent(oldValue, newValue)){
				descriptionField.setText(newValue == null ? "" : newValue);	

				Event event = new Event();
				event.widget = descriptionField;
				descriptionField.notifyListeners(SWT.Modify, event);
			}
		}				
	}
	
	public ChildAreaTO getChildArea() {
		return childArea;
	}

	/**
	 * Must run before the dialog is opened, because display() reads the object and the map when
	 * the dialog area is built; each call fetches the unit map again.
	 */
	public void setChildArea(ChildAreaTO childArea) throws CoreException {
		this.childArea = childArea;
		loadAdministrationUnitsMap();
	}
	
	/**
	 * Opens a blocking unit picker seeded with the current unit, all known units and the combo's
	 * filters; on OK it puts the picked id, or none, into the combo, and on cancel it changes
	 * nothing.
	 */
	class SelectAdministrationUnitAction extends Action 
	{
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.action.selectAdministrationUnit"));
		}

		@Override
		public void run() {

			Long administrationUnitId = childAreaUIAdaptor.getAdministrationUnitId();
			// The map lookup turns the selected id back into the unit object the picker expects.
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? null : administrationUnitMap.get(administrationUnitId);

			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.action.selectAdministrationUnit.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.childArea.editDialog.action.selectAdministrationUnit.dialog.description"), 
					null);

			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			// The picker's filters are replaced by the combo viewer's, so it offers the same units
			// the combo shows.
			dialog.getViewFilters().clear();
			dialog.getViewFilters().addAll(Arrays.asList(administrationUnitViewer.getFilters()));
			dialog.setBlockOnOpen(true);

			if (dialog.open()!=Window.OK) {
				return;
			}
			else {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				childAreaUIAdaptor.setAdministrationUnitId(administrationUnitId);
			}
		}
	}

	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}	
}
