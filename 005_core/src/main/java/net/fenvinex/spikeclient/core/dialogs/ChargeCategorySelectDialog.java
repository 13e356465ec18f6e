package net.fenvinex.spikeclient.core.dialogs;

import java.util.Map;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spikeclient.core.Messages;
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
 * 
 * Diese Klasse implementiert einen Dialog zur Auswahl einer Kostenkategorie.
 *
 */
public class ChargeCategorySelectDialog extends TitleAreaDialog {

    /**
     * 	Map der eingelesenen Kostenkategorien.
     */	
	private Map<Long, ChargeCategoryTO> chargeCategoriesMap;
	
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
	 * OK-Button des Dialogs.
	 */
	private Button okButton;
	
    /**
     * 	UI Bestandteile.
     */
	private ComboViewer chargeCategoryViewer;
	
	/**
	 * 	ID der Kostenkategorie
	 */
	private Long chargeCategoryId;
	
	/**
	 * Listener für Änderungen an Feldern im Dialog.
	 */
	private Listener modifyListener;
	
	/**
	 * Reads and sets the combo selection as a Long ID.
	 */
	private ChargeCategoryUIAdaptor chargeCategoryUIAdaptor;
	
	/**
	 * Default Content-Provider für eine strukturierte Liste.
	 */
	private IStructuredContentProvider contentProvider;
	
	/**
	 * Diese Klasse realisiert einen LabelProvider für Kostenkategorie-IDs.
	 *
	 */
	class ChargeCategoryIdLabelProvider extends LabelProvider {
		/**
		 * Die Methode erzeugt ein Icon für den LabelProvider.
		 * @param element	Das Element, für das ein Icon erzeugt werden soll.
		 * @return Image	Das erzeugte Icon oder null.
		 */
		public Image getImage(Object element) {
			return null;
		}
		/**
		 * Die Methode erzeugt einen Text für eine Kostenkategorie-ID.
		 * 
		 * Als Text wird der Name der Kostenkategorie zurückgegeben, oder ein leerer String, wenn kein Name ermittelt werden kann.
		 * @param element Die zu formattierende Kostenkategorie-ID.
		 * @return String	Der ermittelte Name.
		 */
		public String getText(Object element) {
			String returnValue = "";
			if (element != null && element instanceof Long) {
				// IDs missing from the map are shown as an empty string.
				ChargeCategoryTO chargeCategory = (ChargeCategoryTO)chargeCategoriesMap.get(element);
				if (chargeCategory != null) 
					returnValue = chargeCategory.getDescription();
			}
			return returnValue;
		}
	}

	
	/**
	 * Standard-Konstruktor.
	 * 
	 * @param parentshell	Shell des aufrufenden Parents.
	 * @param title	Titel des Dialogs.
	 * @param message	Nachricht im Dialog
	 * @param errorMessage	Erstfehlermeldung im Dialog
	 */
	public ChargeCategorySelectDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);

		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;
		
		this.modifyListener = new ModifyListener();
		this.contentProvider = new TOListContentProvider();
		
		this.chargeCategoryUIAdaptor = new ChargeCategoryUIAdaptor();
	}
	
	/**
	 * Die Methode setzt die Map aller zu selektierenden Kostenkategorien.
	 * 
	 * @param  chargeCategoriesMap	Map der Kostenkategorien, Schlüssel ist die ID.
	 */
	public void setChargeCategoriesMap(Map<Long, ChargeCategoryTO> chargeCategoriesMap) {
		// This must be set before the dialog is opened: the keys become the choices and the values
		// supply the labels. With null, the viewer input is null.
		this.chargeCategoriesMap = chargeCategoriesMap;
	}

	
	/**
	 * Die Methode liefert die Kostenkategorie-ID der aktuellen Auswahl.
	 * 
	 * @return Long
	 */
	public Long getChargeCategoryId() {
		return chargeCategoryId;
	}

	/**
	 * Die Methode setzt die ID der vorausgewählten Kostenkategorie.
	 * 
	 * @param chargeCategoryId
	 */
	public void setChargeCategoryId(Long chargeCategoryId) {
		// This is set before opening as the preselection. okPressed overwrites it with the chosen
		// ID, while Cancel leaves the preset value in place.
		this.chargeCategoryId = chargeCategoryId;
	}
	
	/**
	 * Die Methode initialisiert den Dialog.
	 */
	@Override
	public void create() {
		super.create();
		this.setTitle(title);
		this.setMessage(message);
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

		Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE );	
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.selectDialog.label.chargeCategory"));

		chargeCategoryViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(chargeCategoryViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		chargeCategoryViewer.setContentProvider(contentProvider);
		chargeCategoryViewer.setLabelProvider(new ChargeCategoryIdLabelProvider());
		gridData.widthHint = 200;
		
		// This runs before the listener is attached, so setting the initial selection raises no
		// validation.
		display();
		
		chargeCategoryViewer.getCombo().addListener(SWT.Modify, modifyListener);
		// okButton is still null here because the button bar is created after the dialog area, so
		// this call has no effect. The initial check happens in createButtonsForButtonBar instead.
		// ModifyListener ignores its event, so null is accepted.
		modifyListener.handleEvent(null);
		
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
		if (modifyListener != null) 
			chargeCategoryViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		return super.close();
	}
	
	/**
	 * Die Methode erzeugt die Button für den Dialog.
	 * 
	 * @param parent	Komposit des Parents
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		
		// Unlike the edit dialog, the initial state is always validated here.
		okButton.setEnabled(validate());
	}

	/**
	 * Die Methode fordert die initiale Größe des Dialogs an.
	 * 
	 * @return Point	Die initiale Größe des Dialogs.
	 */
	@Override
	protected Point getInitialSize() {
		Point defaultSize = this.getContents().computeSize(-1, -1, true);
		Point characterSize = UIPreferencesUtil.getAverageCharacterSize(this.getContents());
		// The same sizing applies as in the edit dialog: a preferred size of 300 x 150 with 7 x 15
		// characters gives 356 x 210, widened to 400 x 210.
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
		
		// The ID is read before super.okPressed closes the dialog and disposes the combo.
		this.chargeCategoryId = this.chargeCategoryUIAdaptor.getChargeCategoryId();
		
		super.okPressed();
	}
	
	/**
	 * Die Methode bringt die Daten der Kostenkategorie zur Anzeige.
	 */
	private void display() {
		
		// No comparator is set, so the entries keep the iteration order of the map's key set.
		chargeCategoryViewer.setInput(chargeCategoriesMap == null ? null : chargeCategoriesMap.keySet());
		chargeCategoryUIAdaptor.setChargeCategoryId(chargeCategoryId);
	}
	
	/**
	 * Die Methode prüft, ob im Dialog eine Kostenkategorie ausgewählt wurde.
	 * 
	 * @return boolean	true, wenn eine Kostenkategorie ausgewählt ist, sonst false.
	 */
	private boolean validate() {
	
		if (this.chargeCategoryUIAdaptor.getChargeCategoryId() == null) {
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.chargeCategory.selectDialog.check.chargeCategory"));
			return false;
		}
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
			if (okButton != null) {
				okButton.setEnabled(validate());
			}
		}
	}

	/**
	 * Diese Klasse stellt Methoden für die Verbindung zwischen Eingabeelementen des Dialogs und der
	 * Schnittstelle für die Datenspeicherung bereit.
	 */
	class ChargeCategoryUIAdaptor {
	    /**
	     * Die Methode liefert die ID der Kostenkategorie der aktuellen Auswahl.
	     * 
	     * @return Long Die ID der Kostenkategorie oder null, wenn keine Auswahl vorliegt.
	     */
	    public Long getChargeCategoryId() {
	    	Long returnValue = null;
	    	Object selection = ((IStructuredSelection)chargeCategoryViewer.getSelection()).getFirstElement();
	    	returnValue = (selection != null && selection instanceof Long) ? (Long)selection : null;
	        return returnValue;
	    }

	    /**
	     * Die Methode setzt die Auswahl der Kostenkategorie.
	     * 
	     * Ist value null, wird der erste Eintrag der Liste ausgewählt.
	     * 
	     * @param value	Die ID der Kostenkategorie.
	     */
	    public void setChargeCategoryId(Long value) {
	    	// A null preset selects the first entry, so with a non-empty map OK is enabled from
	    	// the start. With an empty list, getElementAt returns null and nothing is selected.
	    	if (value == null) 
	    		value = (Long)chargeCategoryViewer.getElementAt(0);
	    	
	    	// An ID that is not in the list leaves the combo without a selection.
	    	chargeCategoryViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
	    }
		
	}
}
