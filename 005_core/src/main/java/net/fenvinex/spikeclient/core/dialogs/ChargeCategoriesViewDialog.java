/*
 * Shows the charge categories of one administration unit in a dialog and lets the user create,
 * edit and delete them through the web service client. The constructor loads all administration
 * units into a map; the combo and the table show only Long ids as input, and label providers turn
 * them into text by looking them up in the dialog's maps. Choosing a unit in the combo, or through
 * the select button, fires a Modify event that the shared listener turns into a reload of that
 * unit's categories. Each create, edit or delete reloads the category map and resets the table
 * input. UserInterfaceAdaptor is the single place that reads and writes the widgets.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.providers.AdministrationUnitIdLabelProvider;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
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
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**
 * Diese Klasse stellt einen View-Dialog f&uuml;r eine Selektion von Charge-Categories zur
 * Verf&uuml;gung.
 * 
 */
public class ChargeCategoriesViewDialog extends TitleAreaDialog {
	
	private String title;
	private String message;
	
	/**
	 * Both flags are only read by display(), so they take effect when the dialog area is built or
	 * when an edit refreshes the dialog.
	 */
	private boolean showAdministrationUnit = true;
	private boolean lockAdministrationUnit = false;
	
	/**
	 * Maps unit id to its simple transfer object; the constructor replaces this empty map with the
	 * web service result, and the combo's input is its key set.
	 */
	private Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap;
	/**
	 * Maps category id to transfer object for the unit currently in the combo; each load swaps in
	 * a whole new map rather than changing this one.
	 */
	private Map<Long, ChargeCategoryTO> chargeCategoriesMap;
	/**
	 * Holds the preset unit id before the dialog opens; okPressed and the edit refresh overwrite
	 * it with the combo's current selection.
	 */
	private Long administrationUnitId;
	
	private Label administrationUnitLabel;
	private ComboViewer administrationUnitViewer;
	private Label administrationUnitSeparatorLabel;
	private AdministrationUnitIdLabelProvider administrationUnitIdLabelProvider;
	private Button selectAdministrationUnitButton;
	private Action selectAdministrationUnitAction;
	private Label chargeCategoriesLabel;
	private TableViewer chargeCategoriesViewer;
	private CreateChargeCategoryAction createChargeCategoryAction;
	private EditChargeCategoryAction editChargeCategoryAction;
	private DeleteChargeCategoryAction deleteChargeCategoryAction;
	
	/**
	 * One listener instance is added to the combo, the button and the table, and close() removes
	 * it from the same three widgets.
	 */
	private final Listener modifyListener;
	private final UserInterfaceAdaptor uiAdaptor;
	/**
	 * Shared by the combo and the table; a ViewerComparator sorts rows by their label text, here
	 * compared ignoring case.
	 */
	private final ViewerComparator viewerComparator;
	private final IStructuredContentProvider contentProvider;
	
	public ChargeCategoriesViewDialog(Shell parentshell, String title, String message) throws CoreException {
		
		// The unit map is fetched here, so a failing web service call makes the constructor throw
		// CoreException before any widget exists.
		super(parentshell);
		
		this.title = title;
		this.message = message;
		
		this.modifyListener = new ModifyListener();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		this.uiAdaptor = new UserInterfaceAdaptor();
		this.contentProvider = new TOListContentProvider();
		
		this.selectAdministrationUnitAction = new SelectAdministrationUnitAction();
		this.createChargeCategoryAction = new CreateChargeCategoryAction();
		this.editChargeCategoryAction = new EditChargeCategoryAction();
		this.deleteChargeCategoryAction = new DeleteChargeCategoryAction();
		
		this.administrationUnitMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
		// The label provider first gets the empty map; loadAdministrationUnitsMap hands it the
		// loaded map right after.
		this.administrationUnitIdLabelProvider = new AdministrationUnitIdLabelProvider(this.administrationUnitMap);
		this.loadAdministrationUnitsMap();
		
		// Stays empty until a unit is selected, so the table starts with no rows.
		this.chargeCategoriesMap = new HashMap<Long, ChargeCategoryTO>();
		
	}
	
	/**
	 * Diese Methode aktiviert bzw. deaktiviert f&uuml;r den Benutzer die Sichtbarkeit der Verwaltungseinheit.
	 * 
	 * @param showAdministrationUnit If true, ist die Verwaltungseinheit sichtbar,
	 *            false schaltet die Sichtbarkeit der Verwaltungseinheit ab
	 */
	public void setShowAdministrationUnit(boolean showAdministrationUnit) {
		// Set this before the dialog area is created; later calls have no visible effect until
		// display() runs again.
		this.showAdministrationUnit = showAdministrationUnit;
	}
	
	/**
	 * Wenn diese Methode mit "true" ausgef&uuml;hrt wird, wird die Auswahl der Verwaltungseinheit
	 * deaktiviert.
	 * 
	 * @param lockAdministrationUnit
	 */
	public void setLockAdministrationUnit(boolean lockAdministrationUnit) {
		this.lockAdministrationUnit = lockAdministrationUnit;
	}
	
	/**
	 * Diese Methode liefert die ID der im Dialog ausgew&auml;hlten Verwaltungseinheit.
	 */
	public Long getAdministrationUnitId() {
		// Returns the preset id until okPressed copies the combo selection here when the dialog
		// closes.
		return this.administrationUnitId;
	}
	
	/**
	 * Diese Methode setzt die ID der Verwaltungseinheit, welche beim Anzeigen ausgew&auml;hlt sein soll.
	 * 
	 * @param administrationUnitId
	 */
	public void setAdministrationUnitId(Long administrationUnitId) {
		
		this.administrationUnitId = administrationUnitId;
		
	}
	
	/**
	 * Diese Methode lädt die Menge der von der Webservice Schnittstelle gelieferten
	 * "simple" Representation der Adminstrationseinheiten.
	 * 
	 * @throws CoreException
	 */
	private void loadAdministrationUnitsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, SimpleAdministrationUnitTOImpl> administrationUnitMap = wsClient.getSimpleAdministrationUnitMap();
		// The field gets a new reference, so the label provider must be given the same map as
		// well, or it would keep resolving against the old empty one.
		this.administrationUnitMap = administrationUnitMap;
		this.administrationUnitIdLabelProvider.setAdministrationUnitMap(administrationUnitMap);
	}
	
	/**
	 * Diese Methode lädt die Charge Categories welche der übergebenen Verwaltungseinheit
	 * via Web Services zugerodnet sind.
	 * @param administrationUnitId
	 * @throws CoreException
	 */
	private void loadChargeCategoriesMap(Long administrationUnitId) throws CoreException {
		
		// A fresh map is filled and only assigned at the end, so a web service exception leaves
		// the previous categories in place.
		Map<Long, ChargeCategoryTO> chargeCategoriesMap = new HashMap<Long, ChargeCategoryTO>();
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		
		List<ChargeCategoryTO> chargeCategories = wsClient.getAdministrationUnitChargeCategories(administrationUnitId);
		for(ChargeCategoryTO chargeCategoryTO:chargeCategories) {
			// Keyed by id; if the service returned the same id twice, the later object wins.
			chargeCategoriesMap.put(chargeCategoryTO.getId(), chargeCategoryTO);
		}
		this.chargeCategoriesMap = chargeCategoriesMap;
		
	}
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		// Activates the shell before building, so the dialog comes to the front when it opens.
		parent.getShell().setActive();
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		
		// Verwaltungseinheit auswählen
		
		this.administrationUnitLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.administrationUnitLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		this.administrationUnitLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.label.administrationUnit"));
		
		Composite administrationUnitComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 1;
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		
		administrationUnitComposite.setLayoutData(gridData);
		administrationUnitComposite.setLayout(gridLayout);
		// Read-only combo: the user can only pick from the unit ids given as input, not type free
		// text.
		this.administrationUnitViewer = new ComboViewer(administrationUnitComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.administrationUnitViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		
		this.administrationUnitViewer.setContentProvider(this.contentProvider);
		this.administrationUnitViewer.setLabelProvider(this.administrationUnitIdLabelProvider);
		this.administrationUnitViewer.setComparator(this.viewerComparator);
		// This changes the same GridData object that apply received, so the 200-pixel hint
		// replaces any width the preference set.
		gridData.widthHint = 200;
		this.selectAdministrationUnitButton = new Button(administrationUnitComposite, SWT.PUSH);
		this.selectAdministrationUnitButton.setText(selectAdministrationUnitAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(this.selectAdministrationUnitButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its computed width; for example a natural width of 50
		// gives 90, and intValue drops any fraction.
		gridData.widthHint = Double.valueOf((this.selectAdministrationUnitButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8)).intValue();
		
		// Separator
		this.administrationUnitSeparatorLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		// Starts hidden; showAdministrationUnit later sets its real visibility from the show flag.
		this.administrationUnitSeparatorLabel.setVisible(false);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.administrationUnitSeparatorLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		
		// Charge Categories
		
		gridData = new GridData();
		this.chargeCategoriesLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.chargeCategoriesLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		gridData.horizontalSpan = layout.numColumns;
		this.chargeCategoriesLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.label.chargeCategories"));
		
		// Horizontal indented and bordered chargeCategoriesViewerComposite for column layout
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalIndent = 10;
		gridData.heightHint = 200;
		viewerComposite.setLayoutData(gridData);
		
		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		viewerComposite.setLayout(tableColumnLayout);
		
		// MULTI allows several rows to be selected, which the context menu uses to disable edit
		// and delete.
		this.chargeCategoriesViewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION);
		this.chargeCategoriesViewer.setComparator(viewerComparator);
		
		TableViewerColumn column = new TableViewerColumn(this.chargeCategoriesViewer, SWT.NONE);
		column.setLabelProvider(new ChargeCategoryIdLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.tableColumn.chargeCategoryDescription"));
		// Weight 50 with a minimum of 100 pixels; as the only column it takes all the width the
		// composite has.
		tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 100));
		
		this.chargeCategoriesViewer.setContentProvider(this.contentProvider);
		this.chargeCategoriesViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				// Calls the edit action directly, so it runs even if the context menu had last
				// disabled it.
				editChargeCategoryAction.run();
			}
		});
		
		this.chargeCategoriesViewer.getTable().setHeaderVisible(false);
		
		// Potentielles Popup-Menu erzeugen
		{
			MenuManager popUpMenuManager = new MenuManager();
			// The menu is cleared before each showing and rebuilt by the listener, so enablement
			// follows the selection at the moment of the right click.
			popUpMenuManager.setRemoveAllWhenShown(true);
			popUpMenuManager.addMenuListener(new IMenuListener2() {
				
				@Override
				public void menuAboutToShow(IMenuManager menuManager) {
					ChargeCategoriesViewDialog.this.fillChargeCategoriesViewerContextMenu(menuManager);
				}
				
				@Override
				public void menuAboutToHide(IMenuManager manager) {
					
				}
			});
			
			Menu popUpMenu = popUpMenuManager.createContextMenu(this.chargeCategoriesViewer.getTable());
			this.chargeCategoriesViewer.getTable().setMenu(popUpMenu);
		}
		
		// Listener initialisieren
		{
			// Listeners are added before display(), so the Modify event that display fires for a
			// preset unit id already triggers the first category load.
			this.administrationUnitViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
			this.selectAdministrationUnitButton.addListener(SWT.Selection, this.modifyListener);
			this.chargeCategoriesViewer.getTable().addListener(SWT.Selection, this.modifyListener);
		}
		
		// Applies the lock and show flags, sets both inputs and selects the preset unit.
		this.display();
		
		return composite;
	}
	
	@Override
	public boolean close() {
		
		// Detaches the shared listener from all three widgets before the superclass closes and
		// disposes the shell.
		this.administrationUnitViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
		this.selectAdministrationUnitButton.removeListener(SWT.Selection, this.modifyListener);
		this.chargeCategoriesViewer.getTable().removeListener(SWT.Selection, this.modifyListener);
		return super.close();
	}
	
	@Override
	public void create() {
		// The title area exists only after super.create(), so title and message can be set only
		// afterwards.
		super.create();
		setTitle(this.title);
		setMessage(this.message);
	}
	
	@Override
	protected Point getInitialSize() {
		// Size of the laid-out contents plus a margin, with a floor of 400 pixels for the width; a
		// 300 by 250 content gives 325 by 290, then the width is raised to 400.
		Point p = this.getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		p.x += 25;
		p.y += 40;
		if(p.x < 400) {
			p.x = 400;
		}
		return p;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The only button is Close, created as the default button.
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		// Dialog.buttonPressed acts only on the standard OK and Cancel ids, so Close is routed
		// here to okPressed to end the dialog with OK.
		super.buttonPressed(buttonId);
		if(buttonId == IDialogConstants.CLOSE_ID) {
			okPressed();
		}
	}
	
	@Override
	protected void okPressed() {
		// Stores the combo's unit before the superclass closes the dialog and disposes the widgets
		// that the adaptor reads.
		this.administrationUnitId = this.uiAdaptor.getAdministrationUnitId();
		super.okPressed();
	}
	
	private void display() {
		
		// Called both while the dialog area is built and after an edit, so it must be able to run
		// again on live widgets.
		this.uiAdaptor.lockAdministrationUnit(this.lockAdministrationUnit);
		this.uiAdaptor.showAdministrationUnit(this.showAdministrationUnit);
		
		// Both viewers take the Long key sets as input; the label providers resolve each id to its
		// text.
		this.administrationUnitViewer.setInput(this.administrationUnitMap.keySet());
		this.chargeCategoriesViewer.setInput(this.chargeCategoriesMap.keySet());
		
		// Fires the unit Modify event only when the id differs from the combo's current selection.
		this.uiAdaptor.setAdministrationUnitId(this.administrationUnitId);
		
	}
	
	private void fillChargeCategoriesViewerContextMenu(IMenuManager menuManager) {
		
		// Example: two rows selected gives isSelected true and multipleSelected true, so edit and
		// delete are disabled while create stays enabled.
		boolean isSelected = (this.uiAdaptor.getSelectedChargeCategoryId() != null);
		boolean multipleSelected = (this.uiAdaptor.getSelectedChargeCategoryIds().size() > 1);
		this.editChargeCategoryAction.setEnabled(isSelected && !multipleSelected);
		this.deleteChargeCategoryAction.setEnabled(isSelected && !multipleSelected);
		
		menuManager.add(this.createChargeCategoryAction);
		menuManager.add(this.editChargeCategoryAction);
		menuManager.add(this.deleteChargeCategoryAction);
		
	}
	
	/**
	 * Diese Klasse dient dem Editieren der Parameter einer existierenden Charge Category.
	 */
	class EditChargeCategoryAction extends RepeatableAction {
		
		/**
		 * Set in preRepeatableRun and replaced by the dialog's result on OK.
		 */
		ChargeCategoryTO chargeCategory;
		
		public EditChargeCategoryAction() {
			
			super(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.editChargeCategory"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.editChargeCategory.error"));
			this.showDialogOnError(false);
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
			
			Long chargeCategoryId =ChargeCategoriesViewDialog.this.uiAdaptor.getSelectedChargeCategoryId();
			// Null when nothing is selected or the id is no longer in the current map;
			// repeatableRun then does nothing.
			this.chargeCategory = (chargeCategoryId == null ? null : ChargeCategoriesViewDialog.this.chargeCategoriesMap.get(chargeCategoryId));
			
		}
		
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			
			// A cancelled status stops the run with no dialog.
			if(this.chargeCategory == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			
			String dialogErrorMessage = null;
			if(status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				// On an error status the message shows the error text and the exception message;
				// for example an error text "Save failed" and an exception message "timeout" give
				// "Save failed, timeout".
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			
			ChargeCategoryEditDialog dialog = new ChargeCategoryEditDialog(Display.getDefault().getActiveShell(),
			        Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.editChargeCategory.dialog.title"),
			        Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.editChargeCategory.dialog.description"),
			        dialogErrorMessage);
			
			dialog.setBlockOnOpen(true);
			// The unit field is locked, so an edit cannot move the category to another
			// administration unit.
			dialog.setLockAdministrationUnit(true);
			dialog.setChargeCategory(this.chargeCategory);
			if(dialog.open() == Window.OK) {
				this.chargeCategory = dialog.getChargeCategory();
				
				// Update der Charge-Categories an den Webservice übertragen
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				// A web service failure leaves this method as an exception for RepeatableAction to
				// handle.
				webserviceClient.updateChargeCategory(this.chargeCategory);
				
			}
			
		}
		
		@Override
		protected void postRepeatableRun(IStatus status) {
			
			// Refreshes only on an OK status; cancel or error statuses leave the list unchanged.
			if(status != null && status.getSeverity() == IStatus.OK) {
				try {
					Long currentAdministrationUnitId = ChargeCategoriesViewDialog.this.uiAdaptor.getAdministrationUnitId();
					ChargeCategoriesViewDialog.this.loadChargeCategoriesMap(currentAdministrationUnitId);
					// The combo's unit is copied back so that display() reselects the same unit
					// and fires no new Modify event.
					ChargeCategoriesViewDialog.this.administrationUnitId = currentAdministrationUnitId;
					ChargeCategoriesViewDialog.this.display();
				} catch (CoreException ce) {
					StatusUtil.handleException(getErrorMessage(), ce);
				}
			}
		}
	}
	
	/**
	 * Diese Klasse dient dem Anlegen einer neuen Charge-Categories.
	 * 
	 */
	class CreateChargeCategoryAction extends RepeatableAction {
		
		ChargeCategoryTO chargeCategory;
		
		public CreateChargeCategoryAction() {
			
			super(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.createChargeCategory"));
			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.createChargeCategory.error"));
			this.showDialogOnError(false);
		}
		
		@Override
		protected void preRepeatableRun(IStatus status) {
			
			this.chargeCategory = new ChargeCategoryTO();
			// Takes the unit from the combo, which may be null if none is selected; the edit
			// dialog shows it locked.
			this.chargeCategory.setAdministrationUnitId(ChargeCategoriesViewDialog.this.uiAdaptor.getAdministrationUnitId());
			
		}
		
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			
			// A fresh object is created in preRepeatableRun, so this return is reached on a
			// cancelled status.
			if(this.chargeCategory == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			
			String dialogErrorMessage = null;
			// Builds the dialog's error message from the error text and the exception message, as
			// in the edit action.
			if(status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
				dialogErrorMessage = errorMessage + reason;
			}
			
			ChargeCategoryEditDialog dialog = new ChargeCategoryEditDialog(Display.getDefault().getActiveShell(),
			        Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.createChargeCategory.dialog.title"),
			        Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.createChargeCategory.dialog.description"),
			        dialogErrorMessage);
			
			dialog.setBlockOnOpen(true);
			dialog.setLockAdministrationUnit(true);
			dialog.setChargeCategory(this.chargeCategory);

			if(dialog.open() == Window.OK) {
				
				SpikeWSClient webserviceClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				
				// Charge-Category mit der entsprechenden Verwaltungseinheit über den WebService speichern
				this.chargeCategory = dialog.getChargeCategory();
				// The object returned by the dialog is sent for creation; a failure here ends the
				// run with an exception.
				webserviceClient.createChargeCategory(this.chargeCategory);
				
			}
			
		}
		
		@Override
		protected void postRepeatableRun(IStatus status) {
			
			if(status != null && status.getSeverity() == IStatus.OK) {
				
				try {
					// A failed reload is reported and the table is still reset to the map as it
					// stood before the call.
					ChargeCategoriesViewDialog.this.loadChargeCategoriesMap(ChargeCategoriesViewDialog.this.uiAdaptor.getAdministrationUnitId());
				} catch (CoreException ce) {
					StatusUtil.handleException(getErrorMessage(), ce);
				}
				ChargeCategoriesViewDialog.this.chargeCategoriesViewer.setInput(ChargeCategoriesViewDialog.this.chargeCategoriesMap.keySet());
			}
		}
	}
	
	/**
	 * Deletes the first selected category after a confirmation, then reloads the current unit's
	 * categories.
	 */
	class DeleteChargeCategoryAction extends Action {
		
		public DeleteChargeCategoryAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.deleteChargeCategory"));
		}
		
		@Override
		public void run() {
			
			// With several rows selected only the first one is deleted; the context menu disables
			// this action in that case.
			Long chargeCategoryId = ChargeCategoriesViewDialog.this.uiAdaptor.getSelectedChargeCategoryId();
			if(chargeCategoryId != null) {
				
				boolean confirmed = MessageDialog.openConfirm(
				        Display.getCurrent().getActiveShell(),
				        Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.deleteChargeCategory.confirm.title"),
				        Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.deleteChargeCategory.confirm.message"));
				
				// Declining the confirmation leaves both the server and the table untouched.
				if(confirmed) {
					
					// Die Charge-Category über die Web Services löschen
					try {
						
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						wsClient.deleteChargeCategory(chargeCategoryId);
						
						//Weiterhin die lokalen Charge-Categories etc. refreshen
						ChargeCategoriesViewDialog.this.loadChargeCategoriesMap(ChargeCategoriesViewDialog.this.uiAdaptor.getAdministrationUnitId());
						
						} catch (CoreException ce) {
							// Covers failures of both the delete and the reload.
							StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.deleteChargeCategory.error"), ce);
						}
						// Runs after success or failure, so the table shows the reloaded map or,
						// after a failure, the previous one.
						ChargeCategoriesViewDialog.this.chargeCategoriesViewer.setInput(ChargeCategoriesViewDialog.this.chargeCategoriesMap.keySet());
					
				}
				
			}
			
		}
	}
	
	/**
	 * Handles events from the select button and the unit combo by identity of the source widget;
	 * table selection events also reach it but match neither check.
	 */
	class ModifyListener implements Listener {
		
		@Override
		public void handleEvent(Event event) {
			
			if(event != null && event.widget.equals(ChargeCategoriesViewDialog.this.selectAdministrationUnitButton)) {
				// The button opens the unit picker; the picker's result then comes back here as a
				// combo Modify event.
				ChargeCategoriesViewDialog.this.selectAdministrationUnitAction.run();
			}
			
			if(event != null && event.widget.equals(ChargeCategoriesViewDialog.this.administrationUnitViewer.getCombo())) {
				
				Long administrationUnitId = ChargeCategoriesViewDialog.this.uiAdaptor.getAdministrationUnitId();
				// A cleared combo keeps the old categories in the table; only a real unit id
				// triggers a reload.
				if(administrationUnitId != null) {
					try {
						ChargeCategoriesViewDialog.this.loadChargeCategoriesMap(administrationUnitId);
					} catch (CoreException ce) {
						// A failed load is reported and the table is reset to the previous map.
						StatusUtil.handleException(ce.getMessage(), ce);
					}

					ChargeCategoriesViewDialog.this.chargeCategoriesViewer.setInput(ChargeCategoriesViewDialog.this.chargeCategoriesMap.keySet());
				}
			}
		}
	}
	
	/**
	 * Wraps all widget reads and writes in terms of Long ids, and fires the SWT events that
	 * programmatic selection changes do not send on their own.
	 */
	class UserInterfaceAdaptor {
		
		private boolean isDifferent(Object oldValue, Object newValue) {
			
			// Two nulls or two equal values count as unchanged; null against a value, or two
			// unequal values, count as changed.
			boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null)
			        || (oldValue != null && newValue != null && !oldValue.equals(newValue));
			return changed;
		}
		
		public void lockAdministrationUnit(boolean locked) {
			
			// Locking disables both the combo and the select button, so the unit can then change
			// only by code.
			ChargeCategoriesViewDialog.this.administrationUnitViewer.getCombo().setEnabled(!locked);
			ChargeCategoriesViewDialog.this.selectAdministrationUnitButton.setEnabled(!locked);
		}
		
		public void showAdministrationUnit(boolean show) {
			
			ChargeCategoriesViewDialog.this.administrationUnitLabel.setVisible(show);
			ChargeCategoriesViewDialog.this.administrationUnitViewer.getControl().setVisible(show);
			ChargeCategoriesViewDialog.this.selectAdministrationUnitButton.setVisible(show);
			ChargeCategoriesViewDialog.this.administrationUnitSeparatorLabel.setVisible(show);
			
			((GridData) ChargeCategoriesViewDialog.this.administrationUnitLabel.getLayoutData()).exclude = !show;
			((GridData) ChargeCategoriesViewDialog.this.administrationUnitViewer.getControl().getLayoutData()).exclude = !show;
			((GridData) ChargeCategoriesViewDialog.this.selectAdministrationUnitButton.getLayoutData()).exclude = !show;
			((GridData) ChargeCategoriesViewDialog.this.selectAdministrationUnitButton.getParent().getLayoutData()).exclude = !show;
			((GridData) ChargeCategoriesViewDialog.this.administrationUnitSeparatorLabel.getLayoutData()).exclude = !show;
			
			// While the dialog area is still being built, getContents() is null and resizing is
			// skipped; after an edit it resizes the shell to the new preferred size.
			if(ChargeCategoriesViewDialog.this.getContents() != null) {
				Point p = ChargeCategoriesViewDialog.this.getInitialSize();
				ChargeCategoriesViewDialog.this.getShell().setSize(p);
				ChargeCategoriesViewDialog.this.getShell().layout(false);
			}
		}
		
		public Long getAdministrationUnitId() {

			Long returnValue = null;
	
			// Verwaltungseinheit der Combo View
			Object selection = ((IStructuredSelection) ChargeCategoriesViewDialog.this.administrationUnitViewer.getSelection()).getFirstElement();
			// Null when the combo has no selection or its first element is not a Long.
			returnValue = (selection != null && selection instanceof Long ? (Long) selection : null);
	
			return returnValue;
		}
		
		public void setAdministrationUnitId(Long newValue) {
			
			// Comparing with the current selection avoids a redundant Modify event and the
			// category reload it would cause.
			Long oldValue = getAdministrationUnitId();
			if(isDifferent(oldValue, newValue)) {
				
				ChargeCategoriesViewDialog.this.administrationUnitViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
				Event event = new Event();
				event.widget = ChargeCategoriesViewDialog.this.administrationUnitViewer.getCombo();
				// Setting the selection in code sends no Modify event, so one is sent by hand with
				// the combo as source, which the shared listener recognises.
				ChargeCategoriesViewDialog.this.administrationUnitViewer.getCombo().notifyListeners(SWT.Modify, event);
			}
		}

		public void setSelectedChargeCategoryIds(Collection<Long> ids) {
			
			if(ids == null) {
				// Null clears the table selection instead of selecting nothing from an empty
				// array.
				ChargeCategoriesViewDialog.this.chargeCategoriesViewer.setSelection(new StructuredSelection());
			} else {
				ChargeCategoriesViewDialog.this.chargeCategoriesViewer.setSelection(new StructuredSelection(ids.toArray()));
			}
			
			Event event = new Event();
			event.widget = ChargeCategoriesViewDialog.this.chargeCategoriesViewer.getTable();
			// A Selection event is sent by hand so listeners see the change made in code.
			ChargeCategoriesViewDialog.this.chargeCategoriesViewer.getTable().notifyListeners(SWT.Selection, event);


		}
		
		public Long getSelectedChargeCategoryId() {

			Long returnValue = null;
	
			Object selectedObject = ((IStructuredSelection)ChargeCategoriesViewDialog.this.chargeCategoriesViewer.getSelection()).getFirstElement();
			// Returns the first selected id, or null when nothing is selected.
			if(selectedObject instanceof Long) {
				returnValue = (Long) selectedObject;
			}
	
			return returnValue;
	
		}
		
		@SuppressWarnings("unchecked")
		public List<Long> getSelectedChargeCategoryIds() {

			// The unchecked cast relies on the table's input holding only Long ids; an empty
			// selection gives an empty list.
			List<Long> returnValue = ((IStructuredSelection)ChargeCategoriesViewDialog.this.chargeCategoriesViewer.getSelection()).toList();
			return returnValue;
	
		}
		
	}
	
	/**
	 * Ein Label-Provider für die Anzeige der Charge Categories.
	 * 
	 * 
	 */
	private class ChargeCategoryIdLabelProvider extends ColumnLabelProvider {
		
		public String getText(Object element) {
			
			// Reads the map current at render time, so after a reload the new descriptions appear
			// once the input is reset.
			Long chargeCategoryId = element instanceof Long ? (Long) element : null;
			ChargeCategoryTO chargeCategory = chargeCategoryId != null ? ChargeCategoriesViewDialog.this.chargeCategoriesMap.get(chargeCategoryId) : null;
			
			// Ids missing from the map, or elements that are not Long, show the localised
			// "unknown" text.
			return (chargeCategory != null ? chargeCategory.getDescription() : Messages.getString("unknown"));
			
		}	
	}
	
	/**
	 * Lets the user pick a unit in a separate dialog instead of the combo, preselecting the
	 * current one.
	 */
	class SelectAdministrationUnitAction extends Action {
		
		public SelectAdministrationUnitAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.selectAdministrationUnit"));
		}
		
		@Override
		public void run() {
			
			Long administrationUnitId = ChargeCategoriesViewDialog.this.uiAdaptor.getAdministrationUnitId();
			// Null when the combo is empty, so the picker then opens with no preselection.
			SimpleAdministrationUnitTOImpl selectedAdministrationUnit = (administrationUnitId == null ? null : ChargeCategoriesViewDialog.this.administrationUnitMap.get(administrationUnitId));
			
			// Verwaltungseinheit wählen
			
			SelectAdministrationUnitDialog dialog = new SelectAdministrationUnitDialog(
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.selectAdministrationUnit.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.chargeCategories.viewDialog.action.selectAdministrationUnit.dialog.description"),
			        null);
			
			// Fills the picker with every loaded unit from the map.
			dialog.getAdministrationUnits().addAll(ChargeCategoriesViewDialog.this.administrationUnitMap.values());
			dialog.setSelectedAdministrationUnit(selectedAdministrationUnit);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Window.OK) {
				selectedAdministrationUnit = dialog.getSelectedAdministrationUnit();
				administrationUnitId = (selectedAdministrationUnit != null ? selectedAdministrationUnit.getId() : null);
				// Goes through the adaptor, so a different choice fires a Modify event and reloads
				// the categories; picking the same unit does nothing.
				ChargeCategoriesViewDialog.this.uiAdaptor.setAdministrationUnitId(administrationUnitId);
			}
			
		}
		
	} 

}
