package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseEmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCasePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.providers.CcmsCcbApprovalPkIdLabelProvider;
import net.fenvinex.spikeclient.core.wizards.CcmsIsCaseEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

public class CcmsIsCasesViewDialog extends TitleAreaDialog {

	private String title;
	private String message;
	private boolean showCcbApproval = true;
	private boolean lockCcbApproval = false;
	private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
	private Map<Long, CcmsServiceTypeTO> serviceTypeMap;
	private Map<Long, CcmsIsCaseTO> isCaseMap;
	private Long copiedIsCasePkId;
	private Long ccbApprovalPkId;
	private Label ccbApprovalLabel;
	private ComboViewer ccbApprovalViewer;
	private CcmsCcbApprovalPkIdLabelProvider ccbApprovalPkIdLabelProvider;
	private Button selectCcbApprovalButton;
	private Action selectCcbApprovalAction;
	private TableViewer isCasesViewer;
	private CreateIsCaseAction createIsCaseAction;
	private EditIsCaseAction editIsCaseAction;
	private DeleteIsCaseAction deleteIsCaseAction;
	private CopyIsCaseAction copyIsCaseAction;
	private PasteIsCaseAction pasteIsCaseAction;
	
	private final Listener modifyListener;
	private final UserInterfaceAdaptor uiAdaptor;
	private final ViewerComparator viewerComparator;
	private final IStructuredContentProvider contentProvider;
	
	private boolean performedColumnResizeHack = false;
	
	/**
	 * Creates the dialog and loads the CCB Approval and service type maps.
	 * 
	 * @param parentshell
	 * @param title
	 * @param message
	 */
	public CcmsIsCasesViewDialog(Shell parentshell, String title, String message) throws CoreException {
		super(parentshell);
		this.title = title;
		this.message = message;
		modifyListener = new ModifyListener();
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		uiAdaptor = new UserInterfaceAdaptor();
		contentProvider = new TOListContentProvider();
		selectCcbApprovalAction = new SelectCcbApprovalAction();
		createIsCaseAction = new CreateIsCaseAction();
		editIsCaseAction = new EditIsCaseAction();
		deleteIsCaseAction = new DeleteIsCaseAction();
		copyIsCaseAction = new CopyIsCaseAction();
		pasteIsCaseAction = new PasteIsCaseAction();
		isCaseMap = new HashMap<Long, CcmsIsCaseTO>();
		// setup the LabelProviders
		ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
		serviceTypeMap  = new HashMap<Long, CcmsServiceTypeTO>();
		// The label provider starts with empty maps. The load calls below replace them with the
		// service's maps through its setters.
		ccbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(ccbApprovalMap, serviceTypeMap);
		// now load the maps
		loadCcbApprovalsMap();
		// A failing service call makes the constructor throw CoreException before any widgets
		// exist.
		loadServiceTypeMap();
	}
	
	public void setShowCcbApproval(boolean showCcbApproval) {
		this.showCcbApproval = showCcbApproval;
	}

	public void setLockCcbApproval(boolean lockCcbApproval) {
		this.lockCcbApproval = lockCcbApproval;
	}
	
	public Long getCcbApprovalPkId() {
		return ccbApprovalPkId;
	}

	public void setCcbApprovalPkId(Long ccbApprovalPkId) {
		this.ccbApprovalPkId = ccbApprovalPkId;
	}

	private void loadCcbApprovalsMap() throws CoreException {
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();
		this.ccbApprovalMap = ccbApprovalMap;
		ccbApprovalPkIdLabelProvider.setCcmsCcbApprovalMap(ccbApprovalMap);
	}

	private void loadServiceTypeMap() throws CoreException {
		Map<Long, CcmsServiceTypeTO> returnValue = null;
		SpikeWSClient wsClient = Activator.getDefault().getClient();
		returnValue = wsClient.getCcmsServiceTypeMap();
		// A null service result becomes an empty map so the label provider never receives null.
		serviceTypeMap = (returnValue == null) ? new HashMap<Long, CcmsServiceTypeTO>() : returnValue;
		ccbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(serviceTypeMap);
	}
	
	private void loadIsCasesViewer() {
		List<Long> selectedIsCasePkIds = uiAdaptor.getSelectedIsCasePkIds();
		// setInput(null) clears the table selection. The selected ids are captured first so they
		// can be reselected after page 0 is reloaded. Ids not on that page simply stay unselected.
		isCasesViewer.setInput(null);
		// attempt to reselect any IS Cases if they exist
		uiAdaptor.setSelectedIsCasePkIds(selectedIsCasePkIds);
		// Runs at most once, and only after the table layout has given the IS Case column more
		// than 30 pixels. That space is taken back so the vertical scroll bar fits.
		if (!performedColumnResizeHack && isCasesViewer.getTable().getColumn(2).getWidth() > 30) {
			// This hack exists so that the third column has sufficient room to show the vertical scroll bar but also have enough room to be fully utilized. 
			performedColumnResizeHack = true;
			isCasesViewer.getTable().getColumn(2).setWidth(isCasesViewer.getTable().getColumn(2).getWidth() - 30); 
		}
	}
	
	/*
	 * @see Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		parent.getShell().setActive();
		Composite composite =  new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		// CCB Approval Grids
		ccbApprovalLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(ccbApprovalLabel , new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.label.ccbApproval"));
		Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = 1;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// we want no spacing between the two items, but the grid data on the individual items will mitigate this for ComboViewer
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		ccbApprovalComposite.setLayoutData(gridData);
		ccbApprovalComposite.setLayout(gridLayout);
		// Combo Viewer
		ccbApprovalViewer = new ComboViewer(ccbApprovalComposite, SWT.READ_ONLY | SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(ccbApprovalViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		ccbApprovalViewer.setContentProvider(contentProvider);
		ccbApprovalViewer.setLabelProvider(ccbApprovalPkIdLabelProvider);
		ccbApprovalViewer.setComparator(viewerComparator);
		gridData.widthHint = 200;
		// Create Select CCB Approval Button
		selectCcbApprovalButton = new Button(ccbApprovalComposite, SWT.PUSH);
		selectCcbApprovalButton.setText (selectCcbApprovalAction.getText());
		gridData = new GridData ();
		UIPreferencesUtil.apply(selectCcbApprovalButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = false;
		// Widens the button to 1.8 times its preferred width. For example, 60 pixels becomes 108.
		gridData.widthHint = Double.valueOf(selectCcbApprovalButton.computeSize(gridData.widthHint, gridData.heightHint).x *1.8).intValue();
		Composite viewerComposite = new Composite(composite, SWT.BORDER);
		viewerComposite.setBackground(composite.getBackground());
		gridData = new GridData ();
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
		// create the table itself
		isCasesViewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
		// SWT.VIRTUAL makes the table pull rows through ContentProvider.updateElement, which needs
		// an ILazyContentProvider.
		isCasesViewer.getTable().setHeaderVisible(true);
		// Effective From Table Column
		TableViewerColumn column = new TableViewerColumn(isCasesViewer, SWT.NONE);
		column.setLabelProvider(new EffectiveFromLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.tableColumn.effectiveFrom"));
		tableColumnLayout.setColumnData (column.getColumn(), new ColumnWeightData(20, 30));
		// Effective To Table Column			
		column = new TableViewerColumn(isCasesViewer, SWT.NONE);
		column.setLabelProvider(new EffectiveToLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.tableColumn.effectiveTo"));
		tableColumnLayout.setColumnData (column.getColumn(), new ColumnWeightData(20, 50));
		// IS Case Table Column			
		column = new TableViewerColumn(isCasesViewer, SWT.NONE);
		column.setLabelProvider(new IsCaseTextLabelProvider());
		column.getColumn().setMoveable(true);
		column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.tableColumn.isCase"));
		// The weights are 20, 20 and 60. The IS Case column is index 2, the one loadIsCasesViewer
		// shrinks once.
		tableColumnLayout.setColumnData (column.getColumn(), new ColumnWeightData(60, 50));
		// content provider
		ContentProvider provider = new ContentProvider(isCasesViewer);
		// From here on isCaseMap is the content provider's LRU cache, not the HashMap made in the
		// constructor. Label providers look cases up by primary key in whatever map this field
		// holds when they run.
		isCaseMap = provider.getCachedIsCaseMap();
		isCasesViewer.setContentProvider(provider);
		isCasesViewer.addDoubleClickListener(new IsCaseDoubleClickListener());		
	    // create the pop up menu 
		MenuManager popUpMenuManager = new MenuManager();
		popUpMenuManager.setRemoveAllWhenShown(true);
		// add listeners
		popUpMenuManager.addMenuListener(new IMenuListener2() {
			public void menuAboutToShow(IMenuManager menuManager) {
				fillIsCasesViewerContextMenu(menuManager);
			}

			public void menuAboutToHide(IMenuManager manager) {
			}
		});
		// now attach the context menu to the table
		Menu popUpMenu = popUpMenuManager.createContextMenu(isCasesViewer.getTable());
		isCasesViewer.getTable().setMenu(popUpMenu);
		// add modify listeners to the UI items so that when UI items are modified we can update our cache
		ccbApprovalViewer.getCombo().addListener(SWT.Modify, modifyListener);
		selectCcbApprovalButton.addListener(SWT.Selection, modifyListener);
		isCasesViewer.getTable().addListener(SWT.Selection, modifyListener);
		// now put the values into the Dialog controls
		display();			
		return composite;
	}
	
	/*
	 * @see Dialog#createButtonsForButtonBar(Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	/**
	 * Handle button selection.
	 * 
	 * @param buttonId The id of button that was selected.
	 */
	protected void buttonPressed(int buttonId) {
		// Dialog.buttonPressed only acts on OK and Cancel ids. The Close button is routed through
		// okPressed, so the dialog returns OK and stores the selected CCB Approval.
		super.buttonPressed(buttonId);
		if (buttonId == IDialogConstants.CLOSE_ID) {
			okPressed();
		}
	}

	@Override
	protected void okPressed() {
		// since we will remove the listeners, we need to ensure that the selected items gets updated
		ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
		super.okPressed();
	}

	/**
	 * Removes the listeners from the UI items and closes the dialog.
	 */
	public boolean close() {
		ccbApprovalViewer.getCombo().removeListener(SWT.Modify, modifyListener);
		selectCcbApprovalButton.removeListener(SWT.Selection, modifyListener);
		isCasesViewer.getTable().removeListener(SWT.Selection, modifyListener);
		return super.close();
	}

	/**
	 * Sets the title and message in the title area of this dialog.
	 */
	public void create() {
		super.create();
		setTitle(title);
		setMessage(message);
	}
	
	protected Point getInitialSize() {
		// Adds 25 by 40 pixels of padding around the preferred size and enforces a minimum width
		// of 600. For example, a preferred 540 by 300 becomes 600 by 340.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		if (point.x < 600) {
			point.x = 600;
		}
		return point;
	}

	/**
	 * private class that reacts to the CCB Approval controls and reloads the IS Cases viewer
	 * 
	 *
	 */
	class ModifyListener implements Listener {
		
		public void handleEvent(org.eclipse.swt.widgets.Event event) {
			// The button's Selection event opens the picker, which may then set the combo and fire
			// Modify itself.
			if (event != null && event.widget.equals(selectCcbApprovalButton)) {
				selectCcbApprovalAction.run();
			}
			// upon changing the CCB Approal Combo, we will populate the IS Case Viewer
			if (event != null && event.widget.equals(ccbApprovalViewer.getCombo())) {
				// clear the copied Is Case Record
				copiedIsCasePkId = null;
				// now determine if we need to load the IS Cases Viewer
				Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
				// With no CCB Approval selected the table keeps its old rows. The copied IS Case
				// is cleared on every combo change, so a paste can only target the approval it was
				// copied under.
				if (ccbApprovalPkId != null) {
					loadIsCasesViewer();
				}
			}
		}
	} // end class ModifyListener
	
	/**
	 * This class serves as a facade to set and get values in the view
	 *
	 */
	class UserInterfaceAdaptor {
	
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = (((oldValue == null) && (newValue != null))
							 || ((newValue == null) && (oldValue != null))
							 || ((oldValue != null) && (newValue != null) && !oldValue.equals(newValue)));
			return changed;
		}
		
		public void lockCcbApproval(boolean locked) {
			ccbApprovalViewer.getCombo().setEnabled(!locked);
			selectCcbApprovalButton.setEnabled(!locked);
		}
		
		public void showCcbApproval(boolean show) {
			ccbApprovalLabel.setVisible(show);
			ccbApprovalViewer.getControl().setVisible(show);
			selectCcbApprovalButton.setVisible(show);
			// need to also include this to exclude from layout
			((GridData)ccbApprovalLabel.getLayoutData()).exclude = !show;
			((GridData)ccbApprovalViewer.getControl().getLayoutData()).exclude = !show;
			((GridData)selectCcbApprovalButton.getLayoutData()).exclude = !show;
			((GridData)selectCcbApprovalButton.getParent().getLayoutData()).exclude = !show;
			// if it is showing then let's set the size otherwise this will be set in the create() method
			if (getContents() != null) {
				// During createDialogArea, getContents() is still null, so the resize is skipped
				// and getInitialSize applies when the window opens.
				Point point = getInitialSize(); 
				getShell().setSize(point);
				getShell().layout(false);
			}
		}
		
		public Long getCcbApprovalPkId() {
			Long returnValue = null;
			// Assumption: we have only included visible elements in the viewer and therefore we have no additional filter criteria
			Object selection = ((IStructuredSelection)ccbApprovalViewer.getSelection()).getFirstElement();
			// Anything other than a Long key in the selection is treated as no approval.
			returnValue = ((selection == null) || !(selection instanceof Long)) ? null  : (Long)selection;
			return returnValue;
		}

		public void setCcbApprovalPkId(Long newValue) {
			Long oldValue = getCcbApprovalPkId();
            if (isDifferent(oldValue, newValue)) {
            	// ComboViewer.setSelection does not fire SWT.Modify, so the event is sent by hand
            	// to run ModifyListener. It is only sent when the value actually changes, which
            	// avoids a redundant reload.
            	ccbApprovalViewer.setSelection((newValue == null) ? null : new StructuredSelection(newValue), true);
				// we need to do this because the listeners are not notified when we manually set the selection
				org.eclipse.swt.widgets.Event event = new org.eclipse.swt.widgets.Event();
				event.widget = ccbApprovalViewer.getCombo();
				ccbApprovalViewer.getCombo().notifyListeners(SWT.Modify, event);            	
            }
		}
		
		public void setSelectedIsCasePkIds(Collection<Long> ids) {
			if (ids == null) {
				isCasesViewer.setSelection(new StructuredSelection());
			} else {
				isCasesViewer.setSelection(new StructuredSelection(ids.toArray()));
			}
			// The Selection event is raised by hand because a programmatic selection does not
			// notify listeners. ModifyListener ignores events from the table.
			org.eclipse.swt.widgets.Event event = new org.eclipse.swt.widgets.Event();
			event.widget = isCasesViewer.getTable();
			isCasesViewer.getTable().notifyListeners(SWT.Selection, event);  	
		}

		public Long getSelectedIsCasePkId() {
			Long returnValue = null;
			Object selectedObject = ((IStructuredSelection)isCasesViewer.getSelection()).getFirstElement();
			if (selectedObject instanceof Long) {
				returnValue = (Long)selectedObject;
			}
			return returnValue;
		}
		
		@SuppressWarnings("unchecked")
		public List<Long> getSelectedIsCasePkIds() {
			// Elements are Long keys, which the unchecked cast relies on. An empty selection
			// yields an empty list, never null.
			List<Long> returnValue = ((IStructuredSelection)isCasesViewer.getSelection()).toList();
			return returnValue;
		}
	} // end class UserInterfaceAdaptor

	/**
	 * display populates the dialog with values that we loaded from the database
	 */
	private void display() {
		uiAdaptor.lockCcbApproval(lockCcbApproval);
		uiAdaptor.showCcbApproval(showCcbApproval);
		// The input must be set before the selection, because a ComboViewer can only select
		// elements present in its input. The elements are the Long keys of the approval map.
		ccbApprovalViewer.setInput(ccbApprovalMap.keySet());
		// now set the CCB Approval PK ID
		uiAdaptor.setCcbApprovalPkId(ccbApprovalPkId);
		// let's load the IS Cases Viewer
		loadIsCasesViewer();
	}

	private void fillIsCasesViewerContextMenu(IMenuManager menuManager) {
		List<Long> selectedIsCasePkIds = uiAdaptor.getSelectedIsCasePkIds();
		boolean isSelected = selectedIsCasePkIds.size() > 0;
		boolean multipleSelected = selectedIsCasePkIds.size() > 1;
		// set the properties for the Edit Is Case Action
		editIsCaseAction.setEnabled(isSelected && !multipleSelected);
		// The menu is rebuilt on each show because setRemoveAllWhenShown is set. Enablement is
		// computed from the selection at that moment. Create is always enabled.
		editIsCaseAction.setIsCasePkId (isSelected ? selectedIsCasePkIds.get(0) : null);
		// set the properties for the Delete Is Case Action
		deleteIsCaseAction.setEnabled(isSelected && !multipleSelected);
		// set the properties for the Copy Is Case Action
		copyIsCaseAction.setEnabled(isSelected && !multipleSelected);
		// set the properties for the Paste Is Case Action
		pasteIsCaseAction.setEnabled(copiedIsCasePkId != null);
		// A null copied id keeps Paste disabled.
		pasteIsCaseAction.setIsCasePkId (copiedIsCasePkId);
		// add the actions to the menu manager
		menuManager.add(createIsCaseAction);
		menuManager.add(editIsCaseAction);
		menuManager.add(deleteIsCaseAction);
		menuManager.add(new Separator());
		menuManager.add(copyIsCaseAction);
		menuManager.add(pasteIsCaseAction);
	}
	
	class IsCaseDoubleClickListener implements IDoubleClickListener {

		/**
		 * Edits the first selected row, whichever context menu state applies.
		 */
		public void doubleClick(DoubleClickEvent event) {
			// set the properties for the Edit Is Case Action
			editIsCaseAction.setIsCasePkId(uiAdaptor.getSelectedIsCasePkId());
			// then run
			editIsCaseAction.run();
		}
		
	}
	
	/**
	 * This action is used to select a CCB Approval
	 *
	 */
	class SelectCcbApprovalAction extends Action {

		/**
		 * default constructor
		 */
		public SelectCcbApprovalAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.selectCcbApproval"));
		}
		
		/*
		 * @see Action#run()
		 */
		public void run() {		
			Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
			CcmsCcbApprovalTO selectedCcbApproval = (ccbApprovalPkId == null) ? null : ccbApprovalMap.get(ccbApprovalPkId);
			SelectCcmsCcbApprovalDialog dialog = 
				new SelectCcmsCcbApprovalDialog(Display.getDefault().getActiveShell(), 
									Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.selectCcbApproval.dialog.title"),
					 			    Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.selectCcbApproval.dialog.description"), 
									null);
			dialog.getCcbApprovals().addAll(ccbApprovalMap.values());
			dialog.setSelectedCcbApproval(selectedCcbApproval);
			dialog.setBlockOnOpen(true);
			// this is included given it is a modal dialog
			if (dialog.open() == Dialog.OK) {
				// get the selected item
				selectedCcbApproval = dialog.getSelectedCcbApproval(); 
				ccbApprovalPkId = (selectedCcbApproval == null) ? null : selectedCcbApproval.getId();
				// now set the value
				uiAdaptor.setCcbApprovalPkId(ccbApprovalPkId);
			}
		}
	}
	
	/**
	 * This action is used to create an IS Case
	 *
	 */
	class CreateIsCaseAction extends RepeatableAction {

		CcmsIsCaseTO isCase;
		List<CcmsIsCaseEmployeeTO> isCaseEmployees;
		List<CcmsIsCaseChildTO> isCaseChildren;
		Set<Long> originalIsCaseEmployeeIds;
		Set<Long> originalIsCaseChildIds;
		/**
		 * @param name
		 */
		public CreateIsCaseAction(String name) {
			super(name);
		}
	
		/**
		 * default constructor
		 */
		public CreateIsCaseAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.createIsCase"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.createIsCase.error"));
		}

		/*
		 * @see RepeatableAction#preRepeatableRun(IStatus)
		 */
		protected void preRepeatableRun(IStatus status) {
			Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
			// A new case gets the selected CCB Approval, which may be null, and today's date as
			// its effective-from date. It starts with no employees or children.
			isCase = new CcmsIsCaseTO();
			isCase.setCcbApprovalPkId(ccbApprovalPkId);
			isCase.setFrom (CommonUtil.toXmlCalendar(Calendar.getInstance()));
			// now load the Is Case employees
			isCaseEmployees = new ArrayList<CcmsIsCaseEmployeeTO>(0);
			// now load the Is Case Children
			isCaseChildren = new ArrayList<CcmsIsCaseChildTO>(0);
			originalIsCaseEmployeeIds = Collections.<Long> emptySet();
			originalIsCaseChildIds = Collections.<Long> emptySet();
		}
		
		/*
		 * @see RepeatableAction#repeatableRun(IStatus)
		 */
		protected void repeatableRun(IStatus status) throws Exception {
			showDialogOnError(true);
			// isCase is null when the edit load failed, and that ends the run without opening the
			// wizard. A CANCEL status also ends it.
			if (isCase == null || status.getSeverity() == IStatus.CANCEL) {
				return;
			}
			String dialogErrorMessage = null;
			if (status.getSeverity() == IStatus.ERROR) {
				String errorMessage = getErrorMessage();
				// On ERROR the wizard opens with the action's message plus the exception text. For
				// example, "Save failed" and "timeout" become "Save failed, timeout".
				String reason = (status.getException() == null) ? "" : ", " + status.getException().getMessage(); 
				dialogErrorMessage = errorMessage + reason;
			}
			// else it is okay to edit the IS Case
        	CcmsIsCaseEditWizard wizard = new CcmsIsCaseEditWizard();
        	wizard.setErrorMessage(dialogErrorMessage);
        	wizard.setIsCase(isCase);
        	wizard.setIsCaseEmployees(isCaseEmployees);
        	wizard.setIsCaseChildren(isCaseChildren);
        	// The approval can only be changed in the wizard when the case has none.
        	wizard.setLockCcbApproval (isCase.getCcbApprovalPkId() != null);
            WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(),wizard);
            wizardDialog.create();
            if (wizardDialog.open() == Window.OK) {
            	showDialogOnError(false);
				isCase = wizard.getIsCase();
				isCaseEmployees = wizard.getIsCaseEmployees();
				isCaseChildren = wizard.getIsCaseChildren();
				// now save data
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				// we need to determine which Is Case Employees and Children should be deleted
				CcmsIsCaseUpdateRequestTO updateRequest = new CcmsIsCaseUpdateRequestTO();
				updateRequest.setIsCase(isCase);
				if (isCaseEmployees != null) {
					updateRequest.getIsCaseEmployees().addAll(isCaseEmployees);
				}
				if (isCaseChildren != null) {
					updateRequest.getIsCaseChildren().addAll(isCaseChildren);
				}
				// For a create the originals are empty sets, so no deletions are ever sent.
				if (originalIsCaseEmployeeIds.size() > 0) {
					// now determine which to delete
					Set<Long> deletedIsCaseEmployeeIds;
					// Deletions are the original ids minus those still present. For example,
					// originals {1, 2, 3} and returned employees with ids 2 and null (a new entry)
					// give {1, 3}. With no returned employees, every original is deleted.
					if (isCaseEmployees == null || isCaseEmployees.size() <= 0) {
						deletedIsCaseEmployeeIds = originalIsCaseEmployeeIds;
					} else {
						// A load factor of 1 sizes the set to hold exactly the list's ids without
						// rehashing.
						Set<Long> isCaseEmployeeIds = new HashSet<Long>(isCaseEmployees.size(), 1);
						for (CcmsIsCaseEmployeeTO isCaseEmployee : isCaseEmployees) {
							isCaseEmployeeIds.add(isCaseEmployee.getId());
						}
						// get all items in originalisCaseEmployeeIds that are not in isCaseEmployeeIds
						deletedIsCaseEmployeeIds = new HashSet<Long>(originalIsCaseEmployeeIds);
						deletedIsCaseEmployeeIds.removeAll(isCaseEmployeeIds);
					}
					updateRequest.getDeletedIsCaseEmployeeIds().addAll(deletedIsCaseEmployeeIds);
				}
				if (originalIsCaseChildIds.size() > 0) {
					// now determine which to delete
					Set<Long> deletedIsCaseChildIds;
					if (isCaseChildren == null || isCaseChildren.size() <= 0) {
						deletedIsCaseChildIds = originalIsCaseChildIds;
					} else {
						Set<Long> isCaseChildIds = new HashSet<Long>(isCaseChildren.size(), 1);
						for (CcmsIsCaseChildTO isCaseChild : isCaseChildren) {
							isCaseChildIds.add(isCaseChild.getId());
						}
						// get all items in originalIsCaseChildIds that are not in isCaseChildIds
						deletedIsCaseChildIds = new HashSet<Long>(originalIsCaseChildIds);
						deletedIsCaseChildIds.removeAll(isCaseChildIds);
					}
					updateRequest.getDeletedIsCaseChildIds().addAll(deletedIsCaseChildIds);
				}
				wsClient.setCcmsIsCase(updateRequest);
				// A status of OK is what postRepeatableRun checks before reloading the table.
				getStatusAdapter().setStatus (Status.OK_STATUS);
            } else {
            	getStatusAdapter().setStatus(Status.CANCEL_STATUS);
            }
		}
	
		/*
		 * @see RepeatableAction#postRepeatableRun(IStatus)
		 */
		protected void postRepeatableRun(IStatus status) {
			// The table is reloaded only after a successful save. Cancel and error leave it as it
			// was.
			if (status == null || status.getSeverity() != IStatus.OK) {
				; // do nothing
			} else {
				// okay, lets reload the IS Cases
				loadIsCasesViewer();
			}
		}
	}
	
	/**
	 * This action is used to edit an IS Case
	 *
	 */
	class EditIsCaseAction extends CreateIsCaseAction {

		Long isCasePkId = null;
		
		/**
		 * @param name
		 */
		public EditIsCaseAction(String name) {
			super(name);
		}
		
		/**
		 * default constructor
		 */
		public EditIsCaseAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.editIsCase"));
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.editIsCase.error"));
		}

		/*
		 * @see CreateIsCaseAction#preRepeatableRun(IStatus)
		 */
		protected void preRepeatableRun(IStatus status) {
			// first populate the IS Case
			CcmsIsCasePlusTO	isCasePlus = null;
			try {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				isCasePlus = wsClient.getCcmsIsCase(isCasePkId);			
			} catch (CoreException ce) {
				StatusUtil.handleException(ce.getMessage(), ce);
			}
			// If the fetch failed, isCase becomes null, which makes repeatableRun return early.
			// The employee and child lists fall back to empty lists.
			isCase = (isCasePlus == null) ? null : isCasePlus.getIsCase();
			isCaseEmployees = (isCasePlus == null) ? new ArrayList<CcmsIsCaseEmployeeTO>(0) : isCasePlus.getIsCaseEmployees();
			isCaseChildren = (isCasePlus == null) ? new ArrayList<CcmsIsCaseChildTO>(0) : isCasePlus.getIsCaseChildren();
			// create IDs for all known to get deleted
			if (isCaseEmployees != null && isCaseEmployees.size() > 0) {
				originalIsCaseEmployeeIds = new HashSet<Long>(isCaseEmployees.size(),1);
				for (CcmsIsCaseEmployeeTO isCaseEmployee : isCaseEmployees) {
					originalIsCaseEmployeeIds.add(isCaseEmployee.getId());
				}
			} else {
				// nothing can get deleted
				originalIsCaseEmployeeIds = Collections.<Long> emptySet();
			}
			if (isCaseChildren != null && isCaseChildren.size() > 0) {
				originalIsCaseChildIds = new HashSet<Long>(isCaseChildren.size(),1);
				for (CcmsIsCaseChildTO isCaseChild : isCaseChildren) {
					originalIsCaseChildIds.add(isCaseChild.getId());
				}
			} else {
				// nothing can get deleted
				originalIsCaseChildIds = Collections.<Long> emptySet();
			}
		}
		
		public Long getIsCasePkId() {
			return isCasePkId;
		}

		public void setIsCasePkId(Long isCasePkId) {
			this.isCasePkId = isCasePkId;
		}
	}

	class DeleteIsCaseAction extends Action {

		/**
		 * default constructor
		 */
		public DeleteIsCaseAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.deleteIsCase"));
		}
		
		/*
		 * @see Action#run()
		 */
		public void run() {		
			// Acts on the first selected row only, although the menu enables it just for single
			// selections.
			Long isCasePkId = uiAdaptor.getSelectedIsCasePkId();
			if (isCasePkId != null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
								Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.deleteIsCase.confirm.title"),
								Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.deleteIsCase.confirm.message")
							);
				// The table is reloaded only after a successful delete. A service failure is
				// reported and the rows stay.
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						wsClient.deleteCcmsIsCase(isCasePkId);
						loadIsCasesViewer();
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.deleteIsCase.error"),ce);
					}
				}
			}
		}
	}

	class CopyIsCaseAction extends Action {

		/**
		 * default constructor
		 */
		public CopyIsCaseAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
		}
		
		/*
		 * @see Action#run()
		 */
		public void run() {		
			// Stores only the first selected key. It is cleared again whenever the CCB Approval
			// combo changes.
			copiedIsCasePkId = uiAdaptor.getSelectedIsCasePkId();
		}
	}
	
	
	class PasteIsCaseAction extends EditIsCaseAction {

		/**
	 * default constructor
	 */
	public PasteIsCaseAction() {
		super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.isCases.viewDialog.action.createIsCase.error"));
	}

	/*
	 * @see RepeatableAction#preRepeatableRun(IStatus)
	 */
	protected void preRepeatableRun(IStatus status) {
		// Loads the copied case through EditIsCaseAction, using the id set from copiedIsCasePkId
		// when the menu was filled.
		super.preRepeatableRun(status);
		// clear the IDs for all items, since we will be creating a net new completely
		if (isCase != null) {
			isCase.setId(null);
		}
		if (isCaseEmployees != null) {
			for (CcmsIsCaseEmployeeTO isCaseEmployee : isCaseEmployees) {
				isCaseEmployee.setId(null);
				isCaseEmployee.setIsCasePkId(null);
			}
		}
		if (isCaseChildren != null) {
			for (CcmsIsCaseChildTO isCaseChild : isCaseChildren) {
				isCaseChild.setId(null);
				isCaseChild.setIsCasePkId(null);
			}
		}
		// clear the Sets to ensure nothing can get deleted
		originalIsCaseEmployeeIds.clear();
		originalIsCaseChildIds.clear();
	}
	
	}
	
	/**
	 * This class provides lazy content for viewing objects
	 *
	 */
	class ContentProvider implements ILazyContentProvider {

		// we set the paging size to be decent size (i.e. larger than the number of rows visible for a table)
		private static final int PAGING_SIZE = 40;
		// fields
		private final TableViewer viewer;
        private final Map<Integer, Long> viewerIndexIsCaseIdMap;
        private final Map<Long, CcmsIsCaseTO> cachedIsCaseMap;
        private int estimatedTableItems;

        /**
		 * Default constructor
		 * 
		 * @param viewer
		 */
		public ContentProvider(TableViewer viewer) {
			this.viewer = viewer;
            viewerIndexIsCaseIdMap = new HashMap<Integer, Long>();
            // The cache is the same map object that becomes the dialog's isCaseMap, so fetchData
            // fills it and the label providers read from it. It is access-ordered and holds at
            // most PAGING_SIZE * 10 - 1 = 399 cases. Older pages drop out as the user scrolls, and
            // those rows render blank until updateElement fetches them again.
            cachedIsCaseMap = new LRUMap<Long, CcmsIsCaseTO>(PAGING_SIZE, 0.10f, PAGING_SIZE * 10);
            estimatedTableItems = 0;
		}

		/*
		 * @see ILazyContentProvider#updateElement(int)
		 */
		public void updateElement(int index) {
			// this is the value that we wish to update
			Long isCasePkId = viewerIndexIsCaseIdMap.get(index);
			// A row is re-fetched when either its id mapping or its cached case is missing, which
			// covers LRU eviction as well as never-loaded indices.
			CcmsIsCaseTO isCase = isCasePkId == null ? null : cachedIsCaseMap.get(isCasePkId);
			if (isCasePkId == null || isCase == null) {
				// populate the cache
				fetchData(index);
				// attempt to retrieve the IS Case again
				isCasePkId = viewerIndexIsCaseIdMap.get(index);
				isCase = isCasePkId == null ? null : cachedIsCaseMap.get(isCasePkId);
			}
			// now update the viewer
			if (isCasePkId != null) {
				// Viewer elements are IS Case primary keys, not transfer objects. If the fetch
				// still yields no id, the row is left as is.
				viewer.replace (isCasePkId, index);
			}
			// The count is re-applied on every call because fetchData may have grown or shrunk the
			// estimate.
			viewer.setItemCount(estimatedTableItems);
		}
		
		public Map<Long, CcmsIsCaseTO> getCachedIsCaseMap() {
			return cachedIsCaseMap;
		}
		
		public int getEstimatedTableItems() {
			return estimatedTableItems;
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The viewer input is ignored. Any setInput, including null, clears the caches and
			// reloads page 0 for the CCB Approval currently selected in the combo.
			clearCache();
			fetchData(0);
			// this method call is important
			this.viewer.setItemCount(estimatedTableItems);
		}

		public void dispose() {
		}
		
		/**
		 * private method that clears the caches
		 */
		private void clearCache() {
			viewerIndexIsCaseIdMap.clear();
			cachedIsCaseMap.clear();
			estimatedTableItems = 0;
		}

		/**
		 *
		 * private method to populate the caches with a page of IS Cases starting at the given index
		 */
		private void fetchData(int index) {
			try {
				Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
				if (ccbApprovalPkId != null) {
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					// Pages start at the requested index and are not aligned to PAGING_SIZE. Each
					// returned case is mapped to index + count, so overlapping fetches just
					// overwrite the same slots.
					List<CcmsIsCaseTO> isCases = wsClient.getCcmsCcbApprovalIsCases(ccbApprovalPkId, index, PAGING_SIZE, true);				
		            Iterator<CcmsIsCaseTO> isCaseIterator = isCases.iterator(); 
		            int count = 0;
		            while (isCaseIterator.hasNext()) {
		            	CcmsIsCaseTO currentIsCase = isCaseIterator.next();
		            	Long currentIsCaseId = currentIsCase.getId();
		                viewerIndexIsCaseIdMap.put(index + count, currentIsCaseId);
		                // add to the main map
		                isCaseMap.put(currentIsCaseId, currentIsCase);
		                // increment count
		                count++;
		            }
		            // The virtual table only asks for rows below its item count, so the estimate
		            // must stay one past the last known row while full pages keep coming. For
		            // example, a full page of 40 at index 40 gives 81, so scrolling to row 80
		            // triggers the next fetch. A short page of 15 at index 80 fixes the count at
		            // 95. An empty page at index 81 with an estimate of 200 lowers it to 81. An
		            // empty page at index 0 gives 0.
		            int numIsCases = isCases.size();
		            int highestIndex = (index + numIsCases);
		            // adjust the estimated number of table items
		            if(numIsCases == 0) {
		                if(estimatedTableItems > index){
		                	estimatedTableItems = index;
		                }
		            } else if (numIsCases < PAGING_SIZE) {
		                estimatedTableItems = highestIndex;
		            } else if(estimatedTableItems < highestIndex) {
		            	estimatedTableItems = highestIndex + 1;
		            }
				} // end if ccbApproval != null
			} catch (CoreException ce) {
				// On failure the maps and estimate keep their previous values, and the error is
				// only reported.
				StatusUtil.handleException(ce.getMessage(), ce);
			}
		}
	} // end class ContentProvider

	/**
	 * A class that provides the Effective From Date label for the Is Cases viewer.
	 * Since a Viewer is LAZY, we can query the map to get this date.
	 *
	 */
	private class EffectiveFromLabelProvider extends ColumnLabelProvider {
		/**
		 * Default constructor
		 */
		public EffectiveFromLabelProvider() {
			super();
		}

		/*
		 * @see ColumnLabelProvider#getFont(Object)
		 */
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		/*
		 * @see ColumnLabelProvider#getText(Object)
		 */
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof Long) {
				Long isCasePkId = (Long)element;
				CcmsIsCaseTO isCase = isCaseMap.get(isCasePkId);
				XMLGregorianCalendar isCaseDate = (isCase == null) ? null : isCase.getFrom();
				// Dates are formatted in the calendar's own time zone in MEDIUM style. A missing
				// case or date gives an empty string.
				returnString = (isCaseDate == null) ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, isCaseDate.toGregorianCalendar().getTimeZone()).format(isCaseDate.toGregorianCalendar().getTime());
			}
			return returnString;
		}

	} // end private class EffectiveFromLabelProvider

	/**
	 * A class that provides the Effective To Date label for the Is Cases viewer.
	 * Since a Viewer is LAZY, we can query the map to get this date.
	 *
	 */
	private class EffectiveToLabelProvider extends ColumnLabelProvider {
		/**
		 * Default constructor
		 */
		public EffectiveToLabelProvider() {
			super();
		}

		/*
		 * @see ColumnLabelProvider#getFont(Object)
		 */
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		/*
		 * @see ColumnLabelProvider#getText(Object)
		 */
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof Long) {
				Long isCasePkId = (Long)element;
				CcmsIsCaseTO isCase = isCaseMap.get(isCasePkId);
				XMLGregorianCalendar isCaseDate = (isCase == null) ? null : isCase.getTo();
				// only return a value if it exist
				returnString = (isCaseDate == null) ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, isCaseDate.toGregorianCalendar().getTimeZone()).format(isCaseDate.toGregorianCalendar().getTime());
			}
			return returnString;
		}

	} // end private class EffectiveToLabelProvider

	/**
	 * A class that provides the IS Case text label for the IS Cases viewer.
	 * Since a Viewer is LAZY, we can query the map to get this text.
	 *
	 */
	private class IsCaseTextLabelProvider extends ColumnLabelProvider {
		/**
		 * Default constructor
		 */
		public IsCaseTextLabelProvider() {
			super();
		}

		/*
		 * @see ColumnLabelProvider#getFont(Object)
		 */
		public Font getFont(Object element) {
			return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
		}

		/*
		 * @see ColumnLabelProvider#getText(Object)
		 */
		public String getText(Object element) {
			String returnString = "";
			if (element instanceof Long) {
				Long isCasePkId = (Long)element;
				CcmsIsCaseTO isCase = isCaseMap.get(isCasePkId);
				if (isCase != null) {
					// Rows whose case was evicted from the cache show an empty string here.
					returnString = isCase.getIsCaseId();
				}
			}
			return returnString;
		}

	} // end private class IsCaseTextLabelProvider
	
    /**
     * Extends the LinkedHashMap to implement a LRU Map.<br>
     * <br>
     * PRECONDITION: This does *not* support concurrency since it extends a HashMap.
     * @param K
     */
    class LRUMap<K, V> extends LinkedHashMap<K, V>
    {
		private static final long serialVersionUID = 1L;
		private int maxCapacity;

		/**
         * Default constructor
         * @param initialCapacity
         * @param loadFactor
         * @param maxCapacity
         */
        public LRUMap(int initialCapacity, float loadFactor, int maxCapacity)
        {
            // Pass 'true' for accessOrder.
        	super(initialCapacity, loadFactor, true);
            // Construction passes accessOrder true, so get() also counts as use. Entries read by
            // the label providers stay; untouched ones are evicted first.
            this.maxCapacity = maxCapacity;
        }

		@Override
        protected boolean removeEldestEntry(Map.Entry<K,V> eldest)
        {
            // This runs after each put. Once size reaches maxCapacity the least recently accessed
            // entry is removed, so with maxCapacity 400 the map never holds more than 399 entries.
            if (size() >= maxCapacity)
            {
                return true;
            }
            return false;
        }
    }


} // end class CcmsIsCasesViewDialog
