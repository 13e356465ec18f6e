package net.fenvinex.spikeclient.core.dialogs;

import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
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
 * 
 * Diese Klasse implementiert einen Dialog zur Anlage bzw. Bearbeitung einer Kostenkategorie.
 *
 */
public class ChargeCategoryEditDialog extends TitleAreaDialog {

    /**
     * 	Kostenkategorie
     */
	private ChargeCategoryTO chargeCategory;
    /**
     * Kennzeichen, ob Verwaltungseinheit angezeigt werden soll.
     */
	private boolean showAdministrationUnit = true;
    /**
     * Kennzeichen, ob Verwaltungseinheit gesperrt ist.
     */
	private boolean lockAdministrationUnit = false;

	/**
	 * When false, the OK button stays disabled after opening until the first field change triggers
	 * validation.
	 */
	private boolean validateOnDisplay = true;
	
    /**
     * Map der eingelesenen Verwaltungseinheiten.
     */	
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	
    /**
     * Titel des Dialogs.
     */
	private String title;
	
	/**
	 * Nachricht im Dialog
	 */
	private String message;
	/**
	 * Erstfehlermeldung im Dialog.
	 */
	private String errorMessage;

    /**
     * 	UI Bestandteile.
     */
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;
	private Label chargeCategoryNameLabel;
	private Text chargeCategoryNameField;

	/**
	 * Listener für Änderungen an Feldern im Dialog.
	 */
	private final Listener modifyListener;
	
	/**
	 * Reads and writes the widget values. Its setters raise Modify events, so validation follows
	 * every programmatic change.
	 */
	private final UIAdaptor uiAdaptor;
	
	/**
	 * Default-Sortierer für Listen.
	 */
	private final ViewerComparator viewerComparator;

	/**
	 * Default Content-Provider für eine strukturierte Liste.
	 */
	private final IStructuredContentProvider contentProvider;
	
	/**
	 * Standard-Konstruktor.
	 * 
	 * @param parentshell	Shell des aufrufenden Parents.
	 * @param title	Titel des Dialogs.
	 * @param message	Nachricht im Dialog
	 * @param errorMessage	Erstfehlermeldung im Dialog
	 */
	public ChargeCategoryEditDialog(Shell parentshell, String title, String message, String errorMessage) throws CoreException {
		super(parentshell);
		
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		this.modifyListener = new ModifyListener();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.uiAdaptor = new UIAdaptor();

		this.contentProvider = new TOListContentProvider();
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		
		administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		// The label provider is created here with the empty map because loadAdministrationUnitsMap
		// below calls it. Running the load before this line would fail on a null provider.
		administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(administrationUnitMap);
		
		// The units are loaded from the web service during construction, so a failed call surfaces
		// as CoreException from the constructor.
		this.loadAdministrationUnitsMap();
	}
	
	/**
	 * Hier wird festgelegt, ob Daten zur Verwaltungseinheit angezeigt werden sollen.
	 * Ist showAdministrationUnit auf true gesetzt, werden Daten zur Verwaltungseinheit
	 * angezeigt.
	 * 
	 * @param showAdministrationUnit	Kennzeichen, ob Verwaltungseinheit angezeigt werden soll.
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit)  {
		this.showAdministrationUnit = showAdministrationUnit;
	}

	/**
	 * Ist lockAdministrationUnit auf true gesetzt, werden Daten zur Verwaltungseinheit
	 * lediglich angezeigt und können nicht verändert werden.
	 * 
	 * @param lockAdministrationUnit	Kennzeichen, ob Verwaltungseinheit gesperrt ist.
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit)  {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}

	public void setValidateOnDisplay(boolean validateOnDisplay) {
		this.validateOnDisplay = validateOnDisplay;
	}

	/**
	 * Die Methode gibt die Kostenkategorie zurück.
	 * 
	 * @return Die Kostenkategorie.
	 */
	public ChargeCategoryTO getChargeCategory() {
		return chargeCategory;
	}

	/**
	 *  Die Methode setzt die Kostenkategorie als Vorbelegung für den Dialog.
	 *  
	 * @param chargeCategory Die Kostenkategorie.
	 */
	public void setChargeCategory(ChargeCategoryTO chargeCategory) {
		this.chargeCategory = chargeCategory;
	}

	/**
	 * Die Methode lädt die Verwaltungseinheiten in einer Map.
	 * 
	 * Der Schlüssel dieser Map stellt die ID der Verwaltungseinheit dar. 
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		Map<Long, SimpleAdministrationUnitTOImpl> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getSimpleAdministrationUnitMap();
		// A null result becomes an empty map, so later calls to keySet, values and get on
		// administrationUnitMap never meet null.
		administrationUnitMap = returnValue == null ? new HashMap<Long, SimpleAdministrationUnitTOImpl>() : returnValue;
		// The provider keeps the map it was given. Without this call it would still look up labels
		// in the empty map from the constructor.
		administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);;
	}

	/**
	 * Die Methode initialisiert den Dialog.
	 */
	@Override
	public void create() {
		super.create();
		this.setTitle(title);
		this.setMessage(message);
		// This runs after super.create, which has already built the buttons and may have set a
		// validation message. A non-empty initial error message replaces that one.
		if (errorMessage != null && errorMessage.length() > 0)
			this.setErrorMessage(errorMessage);
	}
	
	/**
	 * Die Methode erzeugt die UI-Komponenten des Dialogs.
	 * 
	 * @param parent	Komposit des Parents.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		parent.getShell().setActive();
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH ));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		chargeCategoryNameLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(chargeCategoryNameLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );	
		chargeCategoryNameLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.editDialog.label.name"));
		chargeCategoryNameField = new Text(composite, SWT.BORDER);
		UIPreferencesUtil.apply(chargeCategoryNameField, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

		administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );	
		administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.editDialog.label.administrationUnit"));

		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);
		
		// The combo elements are the Long IDs from the map's key set. The label provider turns
		// them into text, and the comparator sorts by that text.
		administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);	
		administrationUnitViewer.setContentProvider(this.contentProvider);
		administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		administrationUnitViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		
		selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE );
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width, truncated: a computed width of 55
		// gives 99.
		gridData.widthHint = Double.valueOf(((double)selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x) * 1.8).intValue();
		
		// The button shares the modify listener. ModifyListener recognises it by event.widget and
		// opens the selection dialog before it revalidates.
		administrationUnitViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectAdministrationUnitButton.addListener(SWT.Selection, modifyListener);
		chargeCategoryNameField.addListener(SWT.Modify, modifyListener);

		// display sets values through the adaptor, and the adaptor fires Modify events. The button
		// bar is built after the dialog area, so the OK button does not exist yet and the listener
		// skips validation. The first OK state is set in createButtonsForButtonBar instead.
		this.display();
		
		return composite;
	}
	
	/**
	 * Die Methode wird aufgerufen, wenn der Dialog geschlossen werden
	 * soll. Hier können Ressourcen bereinigt werden.
	 * 
	 * @return boolean	true, wenn der Dialog geschlossen werden soll, sonst false.
	 */
	@Override
	public boolean close() {
		
		administrationUnitViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectAdministrationUnitButton.removeListener(SWT.Selection, modifyListener);
		chargeCategoryNameField.removeListener(SWT.Modify, modifyListener);
		
		return super.close();
	}
	
	/**
	 * Die Methode erzeugt die Button für den Dialog.
	 * 
	 * @param parent	Komposit des Parents
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// The button is disabled first so that OK stays off when validateOnDisplay is false.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		
		// validate also writes the error message shown in the title area.
		if (validateOnDisplay)
			okButton.setEnabled(validate());
	}

	/**
	 * Die Methode fordert die initiale Größe des Dialogs an.
	 * 
	 * @return Point	Die initiale Größe des Dialogs.
	 */
	@Override
	protected Point getInitialSize() {
		// getContents must already exist here; showAdministrationUnit checks for this before it
		// calls this method.
		Point defaultSize = this.getContents().computeSize(-1, -1, true);
		Point characterSize = UIPreferencesUtil.getAverageCharacterSize(this.getContents());
		// Adds room for 8 average characters and 4 text lines, with a minimum width of 400. A
		// preferred size of 300 x 150 with 7 x 15 characters gives 356 x 210, which is widened to
		// 400 x 210.
		Point initialSize = new Point( defaultSize.x + characterSize.x * 8 , defaultSize.y + characterSize.y * 4);
		if (initialSize.x < 400)
			initialSize.x = 400;
		return initialSize;
	}
	
	/**
	 * Die Methode führt notwendige Abschlussarbeiten durch, wenn der Dialog per OK abgeschlossen werden soll.
	 */
	@Override
	protected void okPressed() {
		
		// Values are read before super.okPressed closes the dialog and disposes the widgets. They
		// are written only into the preset object; without one, getChargeCategory still returns
		// null after OK.
		if (this.chargeCategory != null ) {
			this.chargeCategory.setAdministrationUnitId(this.uiAdaptor.getAdministrationUnitId());
			this.chargeCategory.setDescription(this.uiAdaptor.getName());
		}
		
		super.okPressed();
	}
	
	/**
	 * Die Methode bringt die Daten der Kostenkategorie zur Anzeige.
	 */
	private void display() {
		
		if (this.administrationUnitMap != null)
			administrationUnitViewer.setInput(administrationUnitMap.keySet());
		
		// This is called from createDialogArea, where getContents is still null, so
		// showAdministrationUnit does not resize the shell here.
		this.uiAdaptor.lockAdministrationUnit(lockAdministrationUnit);
		this.uiAdaptor.showAdministrationUnit(showAdministrationUnit);

		if (chargeCategory != null) {
			// Only an ID that is a key of the loaded map can be selected in the combo. Any other
			// ID leaves no selection, so validate reports a missing administration unit.
			uiAdaptor.setAdministrationUnitId(chargeCategory.getAdministrationUnitId());
			uiAdaptor.setName(chargeCategory.getDescription());
		}
	}
	
	/**
	 * Die Methode prüft, ob die Eingaben im Dialog so gemacht wurden, dass
	 * die Anlage oder Änderung einer Kostenkategorie gespeichert werden kann.
	 * 
	 * Dies ist nur möglich, wenn eine Verwaltungseinheit und der Name der Kostenkategorie gesetzt wurden.
	 * 
	 * @return boolean	true, wenn das Speichern möglich ist, sonst false.
	 */
	private boolean validate() {
		// A name of only whitespace is rejected. The name is checked first, so with both fields
		// empty only the name message is shown.
		if (uiAdaptor.getName() == null ||  uiAdaptor.getName().trim().isEmpty()) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.editDialog.check.name"));
			return false;
		}
		if (uiAdaptor.getAdministrationUnitId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.editDialog.check.administrationUnit"));
			return false;
		}
		// Clears any message left by an earlier failed check.
		this.setErrorMessage(null);
		return true;
	}
	
	/**
	 * 
	 * Diese Klasse dient der Überwachung von Änderungen an den Feldern des Dialogs.
	 * 
	 * Wann immer eine relevante Änderung erfolgt, wird geprüft, ob die Daten gespeichert werden
	 * können und dieses Ergebnis im OK-Button des Dialogs berücksichtigt.
	 *
	 */
	class ModifyListener implements Listener {
		public void handleEvent(Event event) {	
			// The null check allows the listener to be called directly without an event.
			if (event != null && event.widget.equals(selectAdministrationUnitButton)) 
				selectAdministrationUnitAction.run();
			// getButton returns null until the button bar exists, for example while
			// createDialogArea is still running.
			Button okButton = getButton(IDialogConstants.OK_ID);
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}

	/**
	 * Diese Klasse stellt Methoden für die Verbindung zwischen Eingabeelementen des Dialogs und der
	 * Schnittstelle für die Datenspeicherung bereit.
	 */
	class UIAdaptor {
		/**
		 * Diese Methode prüft, ob sich der alte und neue Wert eines Feldes unterscheiden.
		 * 
		 * @param oldValue	Wert vor der Änderung.
		 * @param newValue	Wert nach der Änderung.
		 * @return boolean	true, wenn es sich um eine relevante Änderung handelt, sonst false
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			// This is a null-safe inequality: two nulls count as equal, so a setter called with
			// the current value fires no event.
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null )
					|| ((oldValue != null && newValue != null) && !oldValue.equals(newValue));
			return changed;
		}

	    /**
	     * Die Methode stellt die Verwaltungseinheit lediglich zur Anzeige dar.
	     * 
	     * Ist locked auf true gesetzt, so kann die Verwaltungseinheit nicht verändert werden.
	     * 
	     * @param locked	Gibt an, ob die Verwaltungseinheit gesperrt ist.
	     */
	    public void lockAdministrationUnit(boolean locked) {
	    	// Locking only disables the controls; their visibility is governed separately by
	    	// showAdministrationUnit.
	    	administrationUnitViewer.getCombo().setEnabled(!locked);
	    	selectAdministrationUnitButton.setEnabled(!locked);
	    }
	    
	    /**
	     * Ist show auf true gesetzt, wird die Verwaltungseinheit mit angezeigt.
	     * 
	     * @param show	Gibt an, ob die Verwaltungseinheit angezeigt werden soll.
	     */
	    public void showAdministrationUnit(boolean show) {
	    	// Besides hiding the controls, the layout data is marked exclude so GridLayout leaves
	    	// no empty row. This needs each of these controls to carry GridData as its layout
	    	// data.
	    	administrationUnitLabel.setVisible(show);
	    	administrationUnitViewer.getControl().setVisible(show);
	    	selectAdministrationUnitButton.setVisible(show);
	    	((GridData)administrationUnitLabel.getLayoutData()).exclude = !show;
	    	((GridData)administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
	    	((GridData)selectAdministrationUnitButton.getLayoutData()).exclude = !show;
	    	// getContents is null while the dialog area is being built. Once the dialog exists, a
	    	// toggle recomputes the size so the shell grows or shrinks with the hidden row.
	    	if (ChargeCategoryEditDialog.this.getContents() != null) {
	    		Point point = ChargeCategoryEditDialog.this.getInitialSize();
	    		ChargeCategoryEditDialog.this.getShell().setSize(point);
	    		ChargeCategoryEditDialog.this.getShell().layout(false);
	    	}
	    }
	    
	    /**
	     * Hiermit wird der Eintrag im UI für die Verwaltungseinheit adaptiert.
	     * 
	     * @return Long	Die ID der Verwaltungseinheit oder null, wenn keine Auswahl vorliegt.
	     */
	    public Long getAdministrationUnitId() {
	    	Long returnValue = null;
	    	Object selection = ((IStructuredSelection)administrationUnitViewer.getSelection()).getFirstElement();
	    	// instanceof already rejects null, and any element that is not a Long reads as no
	    	// selection.
	    	returnValue = (selection != null && selection instanceof Long) ? (Long)selection : null;
	        return returnValue;
	    }

	    /**
	     * Hiermit wird der Eintrag im UI für die Verwaltungseinheit gesetzt.
	     * 
	     * @param newValue	Die ID der Verwaltungseinheit.
	     */
	    public void setAdministrationUnitId(Long newValue) {
	    	Long oldValue = getAdministrationUnitId();
	    	if (isDifferent(oldValue, newValue)) {
	    		administrationUnitViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
	    		// The Modify event is sent explicitly, so ModifyListener revalidates even if the
	    		// combo raises no event for a programmatic selection.
	    		Event event = new Event();
	    		event.widget = administrationUnitViewer.getCombo();
	    		administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
	    	}
	    }
	    
	    public String getName() {
	        return chargeCategoryNameField.getText();
	    }

	    public void setName(String newValue) {
	    	String oldValue = getName();
	    	if (isDifferent(oldValue, newValue)) {
	    		// Null is shown as an empty text. Text.setText raises Modify by itself, so the
	    		// same check may run twice.
	    		chargeCategoryNameField.setText(newValue == null ? "" : newValue);
	    		Event event = new Event();
	    		event.widget = chargeCategoryNameField;
	    		chargeCategoryNameField.notifyListeners(SWT.Modify, event);
	    	}
	    }
	    
	}
	
	/**
	 * Diese Klassen realisiert die Schaltfläche für die Auswahl einer Verwaltungseinheit.
	 * 
	 * Die Auswahl der Verwaltungseinheit erfolgt über einen eigenständigen Dialog.
	 */
	class SelectAdministrationUnitAction extends Action {
		
		/**
		 * Default-Konstruktor.
		 */
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.editDialog.action.selectAdministrationUnit"));
		}
		
		/**
		 * Die Methode führt den Dialog zur Auswahl der Verwaltungseinheit aus und sorgt
		 * bei einer Änderung der Auswahl für die Übernahme in die UI.
		 */
		@Override
		public void run() {
			Long administrationUnitId = uiAdaptor.getAdministrationUnitId();
			// This is null when the ID is not a key of the map, and it is passed on to the
			// selection dialog as null.
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = administrationUnitId == null ? 
					null : (SimpleAdministrationUnitTOImpl)administrationUnitMap.get(administrationUnitId);
					
			// The dialog is parented to whichever shell is active at this moment.
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.editDialog.action.selectAdministrationUnit.dialog.title"), 
					Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.editDialog.action.selectAdministrationUnit.dialog.description"), 
					null);
			dialog.getAdministrationUnits().addAll(administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			// open blocks until the dialog is closed, so the result can be read right after it
			// returns.
			dialog.setBlockOnOpen(true);
			// Cancel leaves the current selection untouched.
			if (dialog.open() == Dialog.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
		    	// OK without a selection clears the ID, which then fails validation.
		    	administrationUnitId = selectedAdministrationUnit == null ? null : selectedAdministrationUnit.getId();
				uiAdaptor.setAdministrationUnitId(administrationUnitId);	
			}
		}
	}
}
