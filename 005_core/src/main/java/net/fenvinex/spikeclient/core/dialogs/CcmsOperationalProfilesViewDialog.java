/*
 * Shows, in a modal title-area dialog, the operational profiles of one CCB approval picked from a
 * combo or a picker dialog, and lets the user create, edit, delete, copy and paste them through a
 * table context menu. The constructor loads approvals, service types and profile statuses from the
 * web service client. createDialogArea builds the widgets, and display() applies the lock and show
 * flags and the preset approval. The table is virtual: its rows are profile pk ids fetched in
 * pages of 40 by ContentProvider, whose LRU cache is shared as operationalProfileMap with the
 * column label providers. Changing the approval fires ModifyListener, which drops any copied
 * profile and reloads the table; closing stores the chosen approval in ccbApprovalPkId.
 */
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
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalHourTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfilePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.providers.CcmsCcbApprovalPkIdLabelProvider;
import net.fenvinex.spikeclient.core.wizards.CcmsOperationalProfileEditWizard;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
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
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Font;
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
 * The show and lock flags and the initial approval must be set before open(), because display()
 * reads them once while the dialog area is built; the chosen approval is read back through
 * getCcbApprovalPkId after the dialog closes.
 */
public class CcmsOperationalProfilesViewDialog extends TitleAreaDialog {
    
    /**
     * Applied to the title area in create(), after super.create() has built it.
     */
    private String title;
    private String message;
    
    /**
     * Defaults: the approval row is shown and can be changed.
     */
    private boolean showCcbApproval = true;
    private boolean lockCcbApproval = false;
    
    /**
     * Approval and service-type maps keyed by pk id; the load methods replace them and hand them
     * to the combo's label provider, and the approval key set becomes the combo input.
     */
    private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
    private Map<Long, CcmsServiceTypeTO> serviceTypeMap;
    /**
     * Status lookup by status id for the status column; never null after construction, and empty
     * when the service returned no list.
     */
    private Map<Long, CcmsOperationalProfileStatusTO> operationalProfileStatusMap;
    /**
     * Profile lookup by pk id for both column label providers; from createDialogArea on it is the
     * same LRU map the ContentProvider fills, so entries come and go with the page cache.
     */
    private Map<Long, CcmsOperationalProfileTO> operationalProfileMap;
    /**
     * Pk id remembered by the Copy action for Paste; null disables Paste, and it is reset whenever
     * the approval combo fires a Modify event.
     */
    private Long copiedOperationalProfilePkId;
    
    /**
     * Input and output of the dialog: selected in the combo by display() and overwritten from the
     * combo in okPressed when Close is pressed.
     */
    private Long ccbApprovalPkId;
    
    private Label ccbApprovalLabel;
    private ComboViewer ccbApprovalViewer;
	private CcmsCcbApprovalPkIdLabelProvider ccbApprovalPkIdLabelProvider;
	
    private Button selectCcbApprovalButton;
    private final Action selectCcbApprovalAction;

    private TableViewer operationalProfilesViewer;
    private final CreateOperationalProfileAction createOperationalProfileAction;
    private final EditOperationalProfileAction editOperationalProfileAction;
    private final DeleteOperationalProfileAction deleteOperationalProfileAction;
    private final CopyOperationalProfileAction copyOperationalProfileAction;
    private final PasteOperationalProfileAction pasteOperationalProfileAction;
    
    private final Listener modifyListener;
    /**
     * Tracks whether Alt was held on the last mouse press over the table; the context menu and
     * double-click pass it on to enable the calculated hours-per-week override in the wizard.
     */
    private final AltActionMouseListener altActionMouseListener;
    private final UserInterfaceAdaptor uiAdaptor;
    /**
     * Sorts the approval combo by label text with a case-insensitive string comparator.
     */
    private final ViewerComparator viewerComparator;
    
    /**
     * Content provider for the approval combo, whose input is the approval map's key set;
     * getCcbApprovalPkId only accepts Long selections.
     */
    private final IStructuredContentProvider contentProvider;

	private boolean performedColumnResizeHack = false;
	
    /**
     * Helpers and actions are built first. The empty maps and the label provider must exist before
     * the three load calls, because the approval and service-type loads push their maps into
     * ccbApprovalPkIdLabelProvider. Each load calls the web service, and a CoreException from any
     * of them aborts construction.
     */
    public CcmsOperationalProfilesViewDialog(Shell parentshell, String title, String message) throws CoreException {
        super(parentshell);

        this.title = title;
        this.message = message;
        
        modifyListener = new ModifyListener();
        altActionMouseListener = new AltActionMouseListener();
        viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        uiAdaptor = new UserInterfaceAdaptor();
        
        contentProvider = new TOListContentProvider();

        selectCcbApprovalAction = new SelectCcbApprovalAction();
        
        createOperationalProfileAction = new CreateOperationalProfileAction();
        editOperationalProfileAction = new EditOperationalProfileAction();
        deleteOperationalProfileAction = new DeleteOperationalProfileAction();
        copyOperationalProfileAction = new CopyOperationalProfileAction();
        pasteOperationalProfileAction = new PasteOperationalProfileAction();
        
        operationalProfileMap = new HashMap<Long, CcmsOperationalProfileTO>();
        
        ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
        serviceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
        ccbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(ccbApprovalMap, serviceTypeMap);

        operationalProfileStatusMap = new HashMap<Long, CcmsOperationalProfileStatusTO>();

        loadCcbApprovalsMap();
        loadServiceTypeMap();
        loadOperationalProfileStatusMap();
    }
    
	/**
	 * Must be called before open(); display() reads the flag once while the dialog area is built.
	 */
	public void setShowCcbApproval(boolean showCcbApproval) {
		this.showCcbApproval = showCcbApproval;
	}
	
	public void setLockCcbApproval(boolean lockCcbApproval) {
		this.lockCcbApproval = lockCcbApproval;
	}
	
    /**
     * @return the ccbApprovalPkId
     */
    public Long getCcbApprovalPkId() {
        // Holds the preset value until Close is pressed; only then is it replaced by the combo's
        // selection, which is null if nothing is selected.
        return ccbApprovalPkId;
    }

    /**
     * @param ccbApprovalPkId the ccbApprovalPkId to set
     */
    public void setCcbApprovalPkId(Long ccbApprovalPkId) {
        // Affects the combo only if called before the dialog area is built, when display() selects
        // it; afterwards it only changes what the getter returns until Close.
        this.ccbApprovalPkId = ccbApprovalPkId;
    }

    /**
     * Replaces the approval map with the service's map and passes the same instance to the label
     * provider so combo labels resolve against it.
     */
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
        // A null service map becomes an empty one so later lookups always have a map to query.
        serviceTypeMap = returnValue == null ? new HashMap<Long, CcmsServiceTypeTO>() : returnValue;
        ccbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(serviceTypeMap);
    }
    
    /**
     * Indexes the status list by id in a map presized to the list length with load factor 1.0; a
     * later status with a duplicate id replaces an earlier one, and a null list yields an empty
     * map.
     */
    private void loadOperationalProfileStatusMap() throws CoreException {
        Map<Long, CcmsOperationalProfileStatusTO> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();

        List<CcmsOperationalProfileStatusTO> statuses = wsClient.getCcmsOperationalProfileStatusList();
        if (statuses != null) {
        	returnValue = new HashMap<Long, CcmsOperationalProfileStatusTO>(statuses.size(), 1.0f);
        	for (CcmsOperationalProfileStatusTO ccmsOperationalProfileStatusTO : statuses) {
				returnValue.put(ccmsOperationalProfileStatusTO.getId(), ccmsOperationalProfileStatusTO);
			}
        }
        this.operationalProfileStatusMap = returnValue == null ? new HashMap<Long, CcmsOperationalProfileStatusTO>() : returnValue;
    }
    
	/**
	 * Reloads the table for the approval currently selected in the combo, carrying the row
	 * selection across the reload by pk id.
	 */
	private void loadOperationalProfilesViewer() {
		final List<Long> selectedOperationalProfilePkIds = uiAdaptor.getSelectedOperationalProfilePkIds();

		// setInput, even with null, makes the viewer call ContentProvider.inputChanged, which
		// clears the page cache and fetches the first page for the combo's approval; the input
		// object itself is ignored.
		operationalProfilesViewer.setInput(null);
 	     
 		// Reapplying the ids also fires SWT.Selection on the table, which ModifyListener ignores
 		// for the table widget.
 		uiAdaptor.setSelectedOperationalProfilePkIds(selectedOperationalProfilePkIds);

		// For example a width of 250 becomes 220; a width of 30 or less is left alone and the
		// shrink is tried again on a later reload.
		if (!performedColumnResizeHack && operationalProfilesViewer.getTable().getColumn(1).getWidth() > 30) {	// One-time shrink of the second column by 30 pixels
			performedColumnResizeHack = true;
            operationalProfilesViewer.getTable().getColumn(1).setWidth(operationalProfilesViewer.getTable().getColumn(1).getWidth() - 30);
		}
	}

	/* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
    	// Lays out a two-column grid: the label, then a composite holding the approval combo and
    	// picker button, then the profile table spanning both columns. Listeners are attached
    	// before display() runs, so the initial approval selection it applies goes through
    	// ModifyListener.
    	parent.getShell().setActive();
    	
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        ccbApprovalLabel = new Label(composite, SWT.NONE);
       
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(ccbApprovalLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.label.ccbApproval"));
        
        // Combo and button share one grid cell through this nested zero-margin composite, which
        // showCcbApproval excludes as a whole.
        Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.horizontalSpan = 1;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        ccbApprovalComposite.setLayoutData(gridData);
        ccbApprovalComposite.setLayout(gridLayout);
        
        ccbApprovalViewer = new ComboViewer(ccbApprovalComposite, SWT.BORDER | SWT.READ_ONLY);
        
        gridData = new GridData();
        UIPreferencesUtil.apply(ccbApprovalViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        ccbApprovalViewer.setContentProvider(contentProvider);
        ccbApprovalViewer.setLabelProvider(ccbApprovalPkIdLabelProvider);
        ccbApprovalViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;
        
        selectCcbApprovalButton = new Button(ccbApprovalComposite, SWT.PUSH);
        selectCcbApprovalButton.setText(selectCcbApprovalAction.getText());
        
        gridData = new GridData();
        UIPreferencesUtil.apply(selectCcbApprovalButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Button width is 1.8 times its computed width, truncated to an int; e.g. a computed 60
        // pixels gives 108.
        gridData.widthHint = Double.valueOf(selectCcbApprovalButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8d).intValue();
        
        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        // The table spans every column of the outer grid, grabs spare space both ways and starts
        // 200 pixels tall.
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalIndent = 10;
        gridData.heightHint = 200;
        viewerComposite.setLayoutData(gridData);
        
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);
        
        // SWT.VIRTUAL with an ILazyContentProvider means rows are filled only as the table needs
        // them; each row element is a Long profile pk id, not a TO.
        operationalProfilesViewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
        operationalProfilesViewer.getTable().setHeaderVisible(true);
        
        TableViewerColumn column = new TableViewerColumn(operationalProfilesViewer, SWT.NONE);
        column.setLabelProvider(new EffectiveFromLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.tableColumn.effectiveFrom"));
        // Weights 20 and 60 split the width 1:3 between the two columns, with minimum widths of 30
        // and 50 pixels.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

        column = new TableViewerColumn(operationalProfilesViewer, SWT.NONE);
        column.setLabelProvider(new OperationalProfileStatusLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.tableColumn.status"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, 50));
        
        ContentProvider provider = new ContentProvider(operationalProfilesViewer);
        // Must follow the provider's construction and come before any fetch: from here the label
        // providers and fetchData share the provider's LRU map instead of the HashMap made in the
        // constructor.
        operationalProfileMap = provider.getCachedOperationalProfileMap();
        operationalProfilesViewer.setContentProvider(provider);

        operationalProfilesViewer.getTable().addMouseListener(altActionMouseListener);
        
        final MenuManager popUpMenuManager = new MenuManager();
        // The menu is emptied each time it is shown and refilled by
        // fillOperationalProfilesViewerContextMenu, so enablement follows the current selection
        // and copy state.
        popUpMenuManager.setRemoveAllWhenShown(true);
        popUpMenuManager.addMenuListener(new IMenuListener2() {
            @Override
            public void menuAboutToShow(IMenuManager menuManager) {
                fillOperationalProfilesViewerContextMenu(menuManager);
            }

            @Override
            public void menuAboutToHide(IMenuManager manager) {
            }
        });
        
        final Menu popUpMenu = popUpMenuManager.createContextMenu(operationalProfilesViewer.getTable());
        operationalProfilesViewer.getTable().setMenu(popUpMenu);
        
        ccbApprovalViewer.getCombo().addListener(SWT.Modify, modifyListener);
        // The button is routed through the same listener, which runs the picker action for it.
        selectCcbApprovalButton.addListener(SWT.Selection, modifyListener);
        operationalProfilesViewer.getTable().addListener(SWT.Selection, modifyListener);

        display();
        
        return composite;
    }
    
    @Override
    public boolean close() {
    	// Listeners are detached before super.close() disposes the shell and its widgets.
    	ccbApprovalViewer.getCombo().removeListener(SWT.Modify, modifyListener);
    	selectCcbApprovalButton.removeListener(SWT.Selection, modifyListener);
        operationalProfilesViewer.getTable().removeListener(SWT.Selection, modifyListener);
        operationalProfilesViewer.getTable().removeMouseListener(altActionMouseListener);
    	
        return super.close();
    }

    /* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#create()
	 */
	@Override
	public void create() {
		super.create();
		// Title and message can only be set once super.create() has built the title area.
		setTitle(title);
        setMessage(message);
	}
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    @Override
    protected Point getInitialSize() {
        // Natural size plus 25 by 40 pixels, widened to at least 600; e.g. 480 by 300 becomes 600
        // by 340.
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x < 600) {
        	point.x = 600;
        }
        return point;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // A single default Close button and no Cancel button.
        createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#buttonPressed(int)
     */
    @Override
    protected void buttonPressed(int buttonId) {
        // Dialog.buttonPressed handles only the OK and Cancel ids, so CLOSE_ID is mapped to
        // okPressed here to store the approval and close with OK.
        super.buttonPressed(buttonId);
        
        if (buttonId == IDialogConstants.CLOSE_ID) {
            okPressed();
        }
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed() {
        // The combo is read before super.okPressed closes the dialog and disposes its widgets.
        this.ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
        super.okPressed();
    }

    /**
     * Lock and visibility come first; the combo input must be set before setCcbApprovalPkId so the
     * id can be selected, and a changed selection fires ModifyListener. The table is then loaded
     * in any case, so it also loads when the preset id matches the combo or is null, the latter
     * giving an empty table.
     */
    private void display() {
        uiAdaptor.lockCcbApproval(lockCcbApproval);
        uiAdaptor.showCcbApproval(showCcbApproval);
        ccbApprovalViewer.setInput(ccbApprovalMap.keySet());
        uiAdaptor.setCcbApprovalPkId(ccbApprovalPkId);

        loadOperationalProfilesViewer();
    }
    
// Viewer Item Action Methods
    private void fillOperationalProfilesViewerContextMenu(IMenuManager menuManager) {
    	List<Long> selectedOperationalProfilePkIds = uiAdaptor.getSelectedOperationalProfilePkIds();
    	
    	boolean isSelected = selectedOperationalProfilePkIds.size() > 0;
    	boolean multipleSelected = selectedOperationalProfilePkIds.size() > 1;
    	boolean altKeySelected = altActionMouseListener.isAltSelected();
    	
    	createOperationalProfileAction.setEnableCalculatedHoursPerWeekOverride(altKeySelected);
    	
    	editOperationalProfileAction.setEnabled(isSelected && !multipleSelected);
    	editOperationalProfileAction.setOperationalProfilePkId(isSelected ? selectedOperationalProfilePkIds.get(0) : null);
    	editOperationalProfileAction.setEnableCalculatedHoursPerWeekOverride(altKeySelected);
    	
    	deleteOperationalProfileAction.setEnabled(isSelected && !multipleSelected);
    	
    	copyOperationalProfileAction.setEnabled(isSelected && !multipleSelected);
    	
    	pasteOperationalProfileAction.setEnabled(copiedOperationalProfilePkId != null);
    	pasteOperationalProfileAction.setOperationalProfilePkId(copiedOperationalProfilePkId);
    	pasteOperationalProfileAction.setEnableCalculatedHoursPerWeekOverride(altKeySelected);
    	
        menuManager.add(createOperationalProfileAction);
        menuManager.add(editOperationalProfileAction);
        menuManager.add(deleteOperationalProfileAction);
        
        menuManager.add(new Separator());
        
        menuManager.add(copyOperationalProfileAction);
        menuManager.add(pasteOperationalProfileAction);
    }
    
// TableViewer Label Providers
    private class EffectiveFromLabelProvider extends ColumnLabelProvider {
        public EffectiveFromLabelProvider() {
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ColumnLabelProvider#getFont(java.lang.Object)
         */
        @Override
        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
        }
        
        @Override
        public String getText(Object element) {
            String returnString = "";
            if (element instanceof Long) {
                Long operationalProfilePkId = (Long) element;
                CcmsOperationalProfileTO operationalProfile = operationalProfileMap.get(operationalProfilePkId);
                
                XMLGregorianCalendar operationalProfileDate = operationalProfile == null ? null : operationalProfile.getFrom();
                returnString = operationalProfileDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, operationalProfileDate.toGregorianCalendar().getTimeZone()).format(operationalProfileDate.toGregorianCalendar().getTime());
            }
            return returnString;
        }
    }

	/**
	 * Resolves row pk id to profile, then profile's status pk id to status description; a miss at
	 * either step leaves the cell empty.
	 */
	private class OperationalProfileStatusLabelProvider extends ColumnLabelProvider {
        public OperationalProfileStatusLabelProvider() {
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ColumnLabelProvider#getFont(java.lang.Object)
         */
        @Override
        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
        }
        
        @Override
        public String getText(Object element) {
            String returnString = "";
            if (element instanceof Long) {
                Long operationalProfilePkId = (Long) element;
                CcmsOperationalProfileTO operationalProfile = operationalProfileMap.get(operationalProfilePkId);
                
                if (operationalProfile != null) {
                	CcmsOperationalProfileStatusTO status = operationalProfileStatusMap.get(operationalProfile.getOperationalProfileStatusPkId());
					if (status != null) {
						returnString = status.getDescription();
					}
                }
            }
            return returnString;
        }
    }

// Listener Methods
    class ModifyListener implements Listener {
        public void handleEvent(Event event) {
        	if (event != null && event.widget.equals(selectCcbApprovalButton)) {
        		selectCcbApprovalAction.run();
        	}
        	if (event != null && event.widget.equals(ccbApprovalViewer.getCombo())) {
        		// Any approval change drops the copied id, so Paste stays disabled until something
        		// is copied under the new approval; with no approval selected the table is left as
        		// it was.
        		copiedOperationalProfilePkId = null;
			    Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
			    if (ccbApprovalPkId != null) {
	        		loadOperationalProfilesViewer();
			    }
        	}
        }
    }
    
// User Interface Adaptor
    class UserInterfaceAdaptor {
    	/**
    	 * Null-aware inequality: two nulls are equal, exactly one null differs, otherwise equals
    	 * decides.
    	 */
    	private boolean isDifferent(Object oldValue, Object newValue) {
    		boolean changed = (oldValue == null && newValue != null) || (newValue == null && oldValue != null) || (oldValue != null && newValue != null && !oldValue.equals(newValue));
    		return changed;
		}

    	public void lockCcbApproval(boolean locked) {
    		ccbApprovalViewer.getCombo().setEnabled(!locked);
			selectCcbApprovalButton.setEnabled(!locked);
    	}
    	
    	/**
    	 * Hidden controls are also excluded from the grid so they take no space; each cast needs
    	 * that control's layout data to be a GridData. The shell is resized to getInitialSize only
    	 * once the dialog has contents; during createDialogArea getContents() is still null, so
    	 * that step is skipped.
    	 */
    	public void showCcbApproval(boolean show) {
    		ccbApprovalLabel.setVisible(show);
    		ccbApprovalViewer.getControl().setVisible(show);
    		selectCcbApprovalButton.setVisible(show);
    		
    		((GridData) ccbApprovalLabel.getLayoutData()).exclude = !show;
    		((GridData) ccbApprovalViewer.getControl().getLayoutData()).exclude = !show;
    		((GridData) selectCcbApprovalButton.getLayoutData()).exclude = !show;
    		((GridData) selectCcbApprovalButton.getParent().getLayoutData()).exclude = !show;
    		
    		if (getContents() != null) {
	    		final Point point = getInitialSize();
	        	getShell().setSize(point);
	            getShell().layout(false);
    		}
    	}
    	
        public Long getCcbApprovalPkId() {
            Long returnValue = null;
            
            // Only a Long first element counts; anything else, or no selection, yields null.
            Object selection = ((IStructuredSelection) ccbApprovalViewer.getSelection()).getFirstElement();
            returnValue = selection == null || !(selection instanceof Long) ? null : (Long) selection;

            return returnValue;
        }
        /**
         * Acts only when the id differs from the current selection, then sends a Modify event on
         * the combo so ModifyListener clears the copied id and, for a non-null id, reloads the
         * table. Passing the current id again therefore triggers nothing.
         */
        public void setCcbApprovalPkId(Long newValue) {
            Long oldValue = getCcbApprovalPkId();
        	if (isDifferent(oldValue, newValue)) {
        		ccbApprovalViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        		Event event = new Event();
        		event.widget = ccbApprovalViewer.getCombo();
        		ccbApprovalViewer.getCombo().notifyListeners(SWT.Modify, event);
        	}
        }
        
        /**
         * A null collection clears the selection; either way a Selection event is sent to the
         * table's listeners.
         */
        public void setSelectedOperationalProfilePkIds(Collection<Long> ids) {
        	if (ids == null) {
        		operationalProfilesViewer.setSelection(new StructuredSelection());
        	} else {
        		operationalProfilesViewer.setSelection(new StructuredSelection(ids.toArray()));
        	}
    		Event event = new Event();
    		event.widget = operationalProfilesViewer.getTable();
    		operationalProfilesViewer.getTable().notifyListeners(SWT.Selection, event);
        }
        
        /**
         * First selected pk id, or null when nothing is selected; with several rows selected the
         * rest are ignored, so delete and copy act on the first.
         */
        public Long getSelectedOperationalProfilePkId() {
        	Long returnValue = null;
            Object selectedObject = ((IStructuredSelection) operationalProfilesViewer.getSelection()).getFirstElement();
        	if (selectedObject instanceof Long) {
        		returnValue = (Long) selectedObject;
        	}
			return returnValue;
        }
        
        /**
         * Unchecked list view of the whole selection, empty when nothing is selected.
         */
        public List<Long> getSelectedOperationalProfilePkIds() {
        	List<Long> returnValue = ((IStructuredSelection) operationalProfilesViewer.getSelection()).toList();
			return returnValue;
        }
    }

// Action Methods
   class SelectCcbApprovalAction extends Action {
        public SelectCcbApprovalAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.selectCcbApproval"));
        }
        
        @Override
        public void run() {
            Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
            CcmsCcbApprovalTO selectedCcbApproval = ccbApprovalPkId == null ? null : ccbApprovalMap.get(ccbApprovalPkId);
			SelectCcmsCcbApprovalDialog dialog = new SelectCcmsCcbApprovalDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.selectCcbApproval.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.selectCcbApproval.dialog.description"), null);
			dialog.getCcbApprovals().addAll(ccbApprovalMap.values());
			dialog.setSelectedCcbApproval(selectedCcbApproval);
			dialog.setBlockOnOpen(true);
			final int openReturn = dialog.open();
			
			if (openReturn == Window.OK ) {
				selectedCcbApproval = dialog.getSelectedCcbApproval();
				ccbApprovalPkId = selectedCcbApproval == null ? null : selectedCcbApproval.getId();
				uiAdaptor.setCcbApprovalPkId(ccbApprovalPkId);
			}
        }
    }
   
    /**
     * Base of the create, edit and paste flows on RepeatableAction's hooks: preRepeatableRun
     * prepares the profile, hours and original hour ids, repeatableRun shows the wizard and saves,
     * postRepeatableRun reloads the table. These fields carry state between the hooks, and the
     * subclasses replace only preRepeatableRun.
     */
    class CreateOperationalProfileAction extends RepeatableAction {
    	boolean enableCalculatedHoursPerWeekOverride = false;
    	CcmsOperationalProfileTO operationalProfile;
    	List<CcmsOperationalHourTO> operationalHours;
    	/**
    	 * Hour pk ids the profile had when loaded; ids absent from the wizard's result are sent as
    	 * deletions. Empty for a new profile.
    	 */
    	Set<Long> originalOperationalHoursPkIds;
    	
    	/**
    	 * Lets subclasses pass their own label; they then set their own error message.
    	 */
    	public CreateOperationalProfileAction(String name) {
            super(name);
        }
    	
		public CreateOperationalProfileAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.createOperationalProfile"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.createOperationalProfile.error"));
        }
		
		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
			operationalProfile = null;
			try {
				if (ccbApprovalPkId != null) {
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					CcmsOperationalProfileSetRequestTO recommendedOperationalProfile = wsClient.getCcmsCcbApprovalRecommendedOperationalProfile(ccbApprovalPkId);
					operationalProfile = recommendedOperationalProfile == null ? null : recommendedOperationalProfile.getOperationalProfile();
					operationalHours = recommendedOperationalProfile == null ? null : recommendedOperationalProfile.getOperationalHours();
				}
			} catch (CoreException ce) {
	    		StatusUtil.handleException(ce.getMessage(), ce);
	    	}
			if (operationalProfile == null) {
				operationalProfile = new CcmsOperationalProfileTO();
				operationalProfile.setCcbApprovalPkId(ccbApprovalPkId);
				operationalProfile.setFrom(CommonUtil.toXmlCalendar(Calendar.getInstance()));
				operationalHours = new ArrayList<CcmsOperationalHourTO>(5);
			}
			
			// A new profile has no stored hours, so no deletions can be sent.
			originalOperationalHoursPkIds = Collections.emptySet();
		}
    	
		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#repeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
 		    showDialogOnError(true);
	        // Does nothing if there is no profile or the incoming status is CANCEL.
	        if (!(operationalProfile == null) && status.getSeverity() != IStatus.CANCEL) {
	        	String dialogErrorMessage = null;
	        	// An ERROR status is shown in the wizard as the action's error message followed by
	        	// the exception text, e.g. message M and exception text T give "M, T". The fields
	        	// then still hold what the previous wizard returned, so that input is shown again.
	        	if (status.getSeverity() == IStatus.ERROR) {
	        		String errorMessage = getErrorMessage();
	        		String reason = status.getException() == null ? "" : ", " + status.getException().getMessage();
	        		dialogErrorMessage = errorMessage + reason;
	        	}
	        	CcmsOperationalProfileEditWizard wizard = new CcmsOperationalProfileEditWizard();
	        	wizard.setEnableCalculatedHoursPerWeekOverride(enableCalculatedHoursPerWeekOverride);
	        	wizard.setErrorMessage(dialogErrorMessage);
				wizard.setOperationalProfile(operationalProfile);
				wizard.setOperationalHours(operationalHours);
				// The approval field is locked in the wizard whenever the profile already has an
				// approval.
				wizard.setLockCcbApproval(operationalProfile.getCcbApprovalPkId() != null);
				WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
				wizardDialog.create();
				if (wizardDialog.open() == Window.OK) {
					showDialogOnError(false);

					// The wizard's results replace the fields before the save is attempted, so
					// they survive a failed save.
					operationalProfile = wizard.getOperationalProfile();
					operationalHours = wizard.getOperationalHours();

					SpikeWSClient wsClient = Activator.getDefault().getClient();
					CcmsOperationalProfileSetRequestTO wsRequest = new CcmsOperationalProfileSetRequestTO();

					wsRequest.setOperationalProfile(operationalProfile);
					if (operationalHours != null) {
						wsRequest.getOperationalHours().addAll(operationalHours);
					}
					// Deleted hours are the original ids minus the ids still returned; e.g.
					// originals {1,2,3} and returned hours with ids 2, 3 and a new null id give
					// {1}. If no hours come back, every original id is sent as deleted.
					if (originalOperationalHoursPkIds.size() > 0) {
						Set<Long> deletedOperationalHoursPkIds;
						if (operationalHours != null && operationalHours.size() > 0) {
							Set<Long> operationalHoursPkIds = new HashSet<Long>(
									operationalHours.size(), 1.0f);
							for (CcmsOperationalHourTO operationalHour : operationalHours) {
								operationalHoursPkIds.add(operationalHour.getId());
							}
							deletedOperationalHoursPkIds = new HashSet<Long>(
									originalOperationalHoursPkIds);
							deletedOperationalHoursPkIds.removeAll(operationalHoursPkIds);
						} else {
							deletedOperationalHoursPkIds = originalOperationalHoursPkIds;
						}
						wsRequest.getDeletedOperationalHourPkIds().addAll(deletedOperationalHoursPkIds);
					}
					
					// An exception from the save leaves repeatableRun before the OK status is set.
					wsClient.setCcmsOperationalProfile(wsRequest);
					getStatusAdapter().setStatus(Status.OK_STATUS);
				} else {
					// Wizard was cancelled
					getStatusAdapter().setStatus(Status.CANCEL_STATUS);
				}
	        }
		}
		
		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#postRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void postRepeatableRun(IStatus status) {
			// Reloads the table only for an OK status, so a cancelled wizard leaves it as it was.
			if (status != null && status.getSeverity() == IStatus.OK) {
				loadOperationalProfilesViewer();
			}
		}
		
		public boolean isEnableCalculatedHoursPerWeekOverride() {
			return enableCalculatedHoursPerWeekOverride;
		}

		public void setEnableCalculatedHoursPerWeekOverride(
				boolean enableCalculatedHoursPerWeekOverride) {
			this.enableCalculatedHoursPerWeekOverride = enableCalculatedHoursPerWeekOverride;
		}
    }

    /**
     * Edits the stored profile whose pk id is set before run, by the context menu or a
     * double-click; the wizard and save come from the parent, only the loading differs.
     */
    class EditOperationalProfileAction extends CreateOperationalProfileAction {
    	Long operationalProfilePkId = null;
    	
    	public EditOperationalProfileAction(String name) {
    		super(name);
    	}
    	
    	public EditOperationalProfileAction() {
    		super(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.editOperationalProfile"));
    		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.editOperationalProfile.error"));
    	}
    	
		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			CcmsOperationalProfilePlusTO operationalProfilePlus= null;
			try {
				SpikeWSClient wsClient = Activator.getDefault().getClient();
				operationalProfilePlus = wsClient.getCcmsOperationalProfile(operationalProfilePkId);
			} catch (CoreException ce) {
	    		StatusUtil.handleException(ce.getMessage(), ce);
	    	}
			operationalProfile = operationalProfilePlus == null ? null : operationalProfilePlus.getOperationalProfile();
			operationalHours = operationalProfilePlus == null ? new ArrayList<CcmsOperationalHourTO>(0) : operationalProfilePlus.getOperationalHours();
			if (operationalHours != null && operationalHours.size() > 0) {
				originalOperationalHoursPkIds = new HashSet<Long>(operationalHours.size(), 1.0f);
				for (CcmsOperationalHourTO operationalHour : operationalHours) {
					originalOperationalHoursPkIds.add(operationalHour.getId());
				}
			} else {
				originalOperationalHoursPkIds = Collections.emptySet();
			}
		}

		/**
		 * @return the operationalProfilePkId
		 */
		public Long getOperationalProfilePkId() {
			return operationalProfilePkId;
		}

		/**
		 * @param operationalProfilePkId the operationalProfilePkId to set
		 */
		public void setOperationalProfilePkId(Long operationalProfilePkId) {
			this.operationalProfilePkId = operationalProfilePkId;
		}
    }
    
    /**
     * Asks for confirmation, deletes the first selected profile, then reloads the table; a service
     * failure is reported with the delete error message and skips the reload.
     */
    class DeleteOperationalProfileAction extends Action {
    	public DeleteOperationalProfileAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.deleteOperationalProfile"));
        }
    	
    	/* (non-Javadoc)
    	 * @see org.eclipse.jface.action.Action#run()
    	 */
    	@Override
    	public void run() {
    		Long operationalProfilePkId = uiAdaptor.getSelectedOperationalProfilePkId();
			if (operationalProfilePkId != null) {
				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.deleteOperationalProfile.confirm.title"), Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.deleteOperationalProfile.confirm.message"));
				if (confirmed) {
					try {
						SpikeWSClient wsClient = Activator.getDefault().getClient();
						wsClient.deleteCcmsOperationalProfile(operationalProfilePkId);
						loadOperationalProfilesViewer();
					} catch (CoreException ce) {
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.deleteOperationalProfile.error"), ce);
					}
				}
			}
    	}
    }
    
    /**
     * Only records the first selected pk id; nothing is fetched until Paste runs.
     */
    class CopyOperationalProfileAction extends Action {
    	public CopyOperationalProfileAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
        }
    	
    	/* (non-Javadoc)
    	 * @see org.eclipse.jface.action.Action#run()
    	 */
    	@Override
    	public void run() {
    		copiedOperationalProfilePkId = uiAdaptor.getSelectedOperationalProfilePkId();
    	}
    }

	/**
	 * Loads the copied profile through the edit path, its pk id being set to the copied id when
	 * the menu is filled, and turns it into a new profile to save.
	 */
	class PasteOperationalProfileAction extends EditOperationalProfileAction {
		public PasteOperationalProfileAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
    		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.operationalProfiles.viewDialog.action.createOperationalProfile.error"));
        }
    	
		/* (non-Javadoc)
		 * @see net.fenvinex.spikeclient.core.actions.RepeatableAction#preRepeatableRun(org.eclipse.core.runtime.IStatus)
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {
			super.preRepeatableRun(status);
			
			// Clearing the profile and hour ids makes the save create new records, and the
			// effective date moves to this time tomorrow. The approval id is kept, which is the
			// approval in view because the copied id is cleared whenever the combo changes.
			if (operationalProfile != null) {
				Calendar tommorow = Calendar.getInstance();
				tommorow.add(Calendar.DATE, 1);
				operationalProfile.setId(null);
				operationalProfile.setFrom(CommonUtil.toXmlCalendar(tommorow));
			}
			if (operationalHours != null) {
				for (CcmsOperationalHourTO operationalHour : operationalHours) {
					operationalHour.setId(null);
					operationalHour.setOperationalProfilePkId(null);
				}
			}
			// No original ids means none of the source profile's hours are sent as deleted.
			originalOperationalHoursPkIds.clear();
		}
    }
    
	/**
	 * Rows are filled on demand from pages of PAGING_SIZE profiles, requested starting at the
	 * first missing row. The index map ties a row to a pk id, the cache holds the profiles, and
	 * estimatedTableItems is the row count given to the table, grown one row past each full page
	 * so reaching that row triggers the next fetch.
	 */
	class ContentProvider implements ILazyContentProvider {
		private static final int PAGING_SIZE = 40;
        private final TableViewer viewer;
        private final Map<Integer,Long> viewerIndexOperationalProfileIdMap;
        private final Map<Long,CcmsOperationalProfileTO> cachedOperationalProfileMap;

        private int estimatedTableItems;

        public ContentProvider(TableViewer viewer) {
            this.viewer = viewer;
            
            this.viewerIndexOperationalProfileIdMap = new HashMap<Integer, Long>();
            // The limit is PAGING_SIZE * 10 = 400; with LRUMap's eviction test the cache keeps at
            // most 399 profiles. The index map is not trimmed, so a row whose profile was evicted
            // is simply fetched again.
            this.cachedOperationalProfileMap = new LRUMap<Long,CcmsOperationalProfileTO>(PAGING_SIZE, 0.1f, PAGING_SIZE * 10);

            this.estimatedTableItems = 0;
        }

        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
         */
        @Override
        public void updateElement(int index) {
            Long operationalProfilePkId = viewerIndexOperationalProfileIdMap.get(index);
            CcmsOperationalProfileTO operationalProfile = operationalProfilePkId == null ? null : cachedOperationalProfileMap.get(operationalProfilePkId);
            
            if (operationalProfilePkId == null || operationalProfile == null) {
                fetchData(index);
                operationalProfilePkId = viewerIndexOperationalProfileIdMap.get(index);
                operationalProfile = operationalProfilePkId == null ? null : cachedOperationalProfileMap.get(operationalProfilePkId);
            }
            
            if (operationalProfilePkId != null) {
                viewer.replace(operationalProfilePkId, index);
            }
            viewer.setItemCount(estimatedTableItems);
        }
        
        public Map<Long, CcmsOperationalProfileTO> getCachedOperationalProfileMap() {
			return cachedOperationalProfileMap;
		}

		/**
         * @return the estimatedTableItems
         */
        public int getEstimatedTableItems() {
            return estimatedTableItems;
        }

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // The input object is ignored; data always comes from the approval selected in the
            // combo.
            clearCache();
            fetchData(0);
            this.viewer.setItemCount(estimatedTableItems);
        }

        @Override
        public void dispose() {
        }
        
        /**
         * Clear all cached data, index maps and reset other properties 
         */
        private void clearCache() {
            this.viewerIndexOperationalProfileIdMap.clear();
            this.cachedOperationalProfileMap.clear();
            this.estimatedTableItems = 0;
        }
        
        /**
         * Fetch data from the service starting from the supplied index 
         * @param index
         */
        private void fetchData(int index) {
        	// Without a selected approval nothing is fetched, which after clearCache leaves an
        	// empty table. Profiles are written to operationalProfileMap, which after
        	// createDialogArea is this provider's cachedOperationalProfileMap.
        	try {
	            Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
				if (ccbApprovalPkId != null) {
					SpikeWSClient wsClient = Activator.getDefault().getClient();
					
					List<CcmsOperationalProfileTO> operationalProfiles = wsClient.getCcmsCcbApprovalOperationalProfiles(ccbApprovalPkId, index, PAGING_SIZE, true);
		            Iterator<CcmsOperationalProfileTO> operationalProfileIterator = operationalProfiles.iterator();
		            int count = 0;
		            while (operationalProfileIterator.hasNext()) {
		            	CcmsOperationalProfileTO currentOperationalProfile = operationalProfileIterator.next();
		                Long currentOperationalProfileId = currentOperationalProfile.getId();
		                viewerIndexOperationalProfileIdMap.put(index + count, currentOperationalProfileId);
		                operationalProfileMap.put(currentOperationalProfileId, currentOperationalProfile);
		                count++;
		            }
		            // A short page ends the table exactly, e.g. 15 profiles at index 40 give 55
		            // rows; a full page raises the estimate to one past its end, e.g. 40 profiles
		            // at index 0 give 41, so row 40 triggers the next fetch.
		            int numDebtorLedgers = operationalProfiles.size();
		            int highestIndex = index + numDebtorLedgers; 
		            if (numDebtorLedgers == 0) {
		                // An empty page means the table is shorter than estimated. E.g. an
		                // estimate of 81 with nothing found at index 60 drops to 60; at index 0 it
		                // drops to 0.
		                if (estimatedTableItems > index) {
		                    estimatedTableItems = index;   
		                }
		            } else if (numDebtorLedgers < PAGING_SIZE) {
		                estimatedTableItems =  highestIndex;
		            } else if (estimatedTableItems < highestIndex) {
		                estimatedTableItems =  highestIndex + 1;
		            }
				}
			} catch (CoreException ce) {
				// Service errors are reported, and the maps and estimate keep whatever was set
				// before the failure.
				StatusUtil.handleException(ce.getMessage(), ce);
			}
        }
    }

    /**
     * class LRUMap creates a simple LRU map by overriding LinkedHashMap to
     * provide LRU access order and setting max capacity. 
     *
     */
    class LRUMap<K, V> extends LinkedHashMap<K, V> {
       private static final long serialVersionUID = 1L;

       private int maxCapacity;

       public LRUMap(int initialCapacity, float loadFactor, int maxCapacity) {
           // The true argument selects access order, so each get moves an entry to the newest end
           // and eviction takes the least recently read profile.
           super(initialCapacity, loadFactor, true);

           this.maxCapacity = maxCapacity;
       }

       @Override
       protected boolean removeEldestEntry(java.util.Map.Entry<K, V> eldest) {
           // Checked after each insertion: once size reaches maxCapacity the eldest entry is
           // dropped, so with 400 the map holds at most 399.
           if (this.size() >= maxCapacity) {
               return true;
           } else {
               return false;
           }
       }
   }

   /**
    * Records whether Alt was down on the last mouse press over the table and clears it on release;
    * a double-click runs the edit action directly for the first selected row.
    */
   class AltActionMouseListener implements MouseListener {
	   boolean altSelected = false;
	   
	   /* (non-Javadoc)
       * @see org.eclipse.swt.events.MouseListener#mouseUp(org.eclipse.swt.events.MouseEvent)
       */
	   @Override
	   public void mouseUp(MouseEvent event) {
		   if (altSelected) {
			   altSelected = false;
		   }
	   }
	   
	   /* (non-Javadoc)
	    * @see org.eclipse.swt.events.MouseListener#mouseDown(org.eclipse.swt.events.MouseEvent)
	    */
	   @Override
	   public void mouseDown(MouseEvent event) {
		   if ((event.stateMask & SWT.ALT) != 0) {
			   altSelected = true;
		   }
	   }
	   
	   /* (non-Javadoc)
       * @see org.eclipse.swt.events.MouseListener#mouseDoubleClick(org.eclipse.swt.events.MouseEvent)
       */
	   @Override
	   public void mouseDoubleClick(MouseEvent event) {
		   Long selectedOperationalProfilePkId = uiAdaptor.getSelectedOperationalProfilePkId();
		   if (selectedOperationalProfilePkId != null) {
			   // Double-click skips the context menu, so the edit action's pk id and override flag
			   // are set here before run().
			   editOperationalProfileAction.setOperationalProfilePkId(selectedOperationalProfilePkId);
			   editOperationalProfileAction.setEnableCalculatedHoursPerWeekOverride(altActionMouseListener.isAltSelected());
			   editOperationalProfileAction.run();
		   }
	   }
	   
	   public boolean isAltSelected() {
		   return altSelected;
	   }
   }
}
