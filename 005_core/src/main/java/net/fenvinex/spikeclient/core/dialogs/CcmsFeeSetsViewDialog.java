/*
 * Shows the fee sets of one CCB approval, which the user picks from a read-only combo or a picker
 * dialog, and lets them create, edit, delete, copy and paste fee sets from a context menu. The
 * approval and service-type maps that feed the combo are fetched from the web-service client when
 * the dialog is constructed. The fee-set table is virtual: a lazy content provider pages rows from
 * the server 40 at a time. It puts each row's primary key in the table and keeps the fee set
 * objects in a size-bounded cache, which the two column label providers read as well. Changing the
 * approval sends a Modify event whose listener reloads the table, and a successful create, edit,
 * paste or delete also reloads it. The chosen approval key can be set before opening and is read
 * back from the combo when the dialog closes.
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
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.core.providers.CcmsCcbApprovalPkIdLabelProvider;
import net.fenvinex.spikeclient.core.wizards.CcmsFeeSetEditWizard;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapColumnLabelProvider;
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
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;

/**
 * Call the setters before open(): display() applies the show, lock and approval-key options once,
 * while the dialog area is being built.
 */
public class CcmsFeeSetsViewDialog extends TitleAreaDialog {

	private String title;
	private String message;

    /**
     * Renders the comment column. Each row element is a fee-set key (Long) that is looked up in
     * the shared fee-set cache; a non-Long element gives a null key, and a missing fee set gives
     * null text.
     */
    private class CommentLabelProvider extends AbstractLookupMapColumnLabelProvider<Long, CcmsFeeSetTO> {
        @Override
        protected Long getLookupKey(Object element) {
            return ((element instanceof Long) ? (Long) element : null);
        }

        @Override
        protected String getValueText(CcmsFeeSetTO value) {
            return (value == null ? null : value.getAdditionalComments());
        }

        @Override
        protected Image getValueImage(CcmsFeeSetTO value) {
            return null;
        }
    }

	/**
	 * Renders the effective-from column as a medium-style date. The formatter is given the time
	 * zone of the fee set's own calendar value; a missing fee set or date gives an empty string.
	 */
	private class EffectiveFromLabelProvider extends AbstractLookupMapColumnLabelProvider<Long, CcmsFeeSetTO> {
        @Override
        protected Long getLookupKey(Object element) {
            return ((element instanceof Long) ? (Long) element : null);
        }

        @Override
        protected String getValueText(CcmsFeeSetTO value) {
            XMLGregorianCalendar feeSetDate = (value == null ? null : value.getDoe());
            String returnString = (feeSetDate == null ? "" : DateFormatFactory.getDateInstance(DateFormat.MEDIUM, feeSetDate.toGregorianCalendar().getTimeZone()).format(feeSetDate.toGregorianCalendar().getTime()));
            return returnString;
        }

        @Override
        protected Image getValueImage(CcmsFeeSetTO value) {
            return null;
        }
    }

    /**
     * Both flags are read only by display(), so they must be set before the dialog area is
     * created.
     */
    private boolean showCcbApproval = true;
    private boolean lockCcbApproval = false;

    /**
     * Keyed by primary key. The approval map's key set becomes the combo input, so the combo
     * elements are Longs.
     */
    private Map<Long, CcmsCcbApprovalTO> ccbApprovalMap;
    private Map<Long, CcmsServiceTypeTO> serviceTypeMap;
    /**
     * Starts as an empty map, but createDialogArea replaces it with the content provider's LRU
     * cache. fetchData fills that cache through this field, so from then on the provider, the
     * field and both label providers share one map.
     */
    private Map<Long, CcmsFeeSetTO> feeSetMap;

    /**
     * Set by Copy and read by Paste. It is cleared on every Modify event of the approval combo,
     * which disables Paste until a fee set is copied again.
     */
    private Long copiedFeeSetPkId;

    /**
     * In/out value: display() preselects it in the combo, and okPressed() refreshes it from the
     * combo selection.
     */
    private Long ccbApprovalPkId;

    private Label ccbApprovalLabel;
	private ComboViewer ccbApprovalViewer;
	private CcmsCcbApprovalPkIdLabelProvider ccbApprovalPkIdLabelProvider;
	private Button selectCcbApprovalButton;
	private final Action selectCcbApprovalAction;

	private TableViewer feeSetsViewer;
	private final EffectiveFromLabelProvider effectiveFromLabelProvider;
    private final CommentLabelProvider commentLabelProvider;

    /**
     * Each action is created once and reused: the context menu adds the same instances every time
     * it is shown and only updates their enablement and keys.
     */
    private final CreateFeeSetAction createFeeSetAction;
    private final EditFeeSetAction editFeeSetAction;
    private final DeleteFeeSetAction deleteFeeSetAction;
    private final CopyFeeSetAction copyFeeSetAction;
    private final PasteFeeSetAction pasteFeeSetAction;

	private final Listener modifyListener;

	private final UserInterfaceAdaptor uiAdaptor;
	private final ViewerComparator viewerComparator;

	private final IStructuredContentProvider contentProvider;

	private boolean performedColumnResizeHack = false;


	/**
	 * Builds the helpers and actions first, then fetches the approval and service-type maps. The
	 * label provider is created with the placeholder maps and receives the fetched maps through
	 * its setters. A failing web-service call propagates as a CoreException, so no dialog is
	 * constructed.
	 */
	public CcmsFeeSetsViewDialog(Shell parentshell, String title, String message) throws CoreException {
		super(parentshell);

		this.title = title;
		this.message = message;

		modifyListener = new ModifyListener();
		// Compares combo entries by their label text, ignoring case.
		viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		uiAdaptor = new UserInterfaceAdaptor();
		contentProvider = new TOListContentProvider();

		selectCcbApprovalAction = new SelectCcbApprovalAction();

		createFeeSetAction = new CreateFeeSetAction();
		editFeeSetAction = new EditFeeSetAction();
		deleteFeeSetAction = new DeleteFeeSetAction();
		copyFeeSetAction = new CopyFeeSetAction();
		pasteFeeSetAction = new PasteFeeSetAction();

		feeSetMap = new HashMap<Long, CcmsFeeSetTO>();
        ccbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>();
        serviceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
        ccbApprovalPkIdLabelProvider = new CcmsCcbApprovalPkIdLabelProvider(ccbApprovalMap, serviceTypeMap);

        effectiveFromLabelProvider = new EffectiveFromLabelProvider();
        commentLabelProvider = new CommentLabelProvider();

		// Both loaders must run after the label provider exists, because each one pushes its
		// result into it.
		loadCcbApprovalsMap();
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
	    // The fetched map replaces the placeholder, both in the field and in the label provider;
	    // display() later uses its key set as the combo input.
	    Map<Long, CcmsCcbApprovalTO> ccbApprovalMap = wsClient.getCcmsCcbApprovalMap();
	    this.ccbApprovalMap = ccbApprovalMap;
	    this.ccbApprovalPkIdLabelProvider.setCcmsCcbApprovalMap(ccbApprovalMap);
	}

    private void loadServiceTypeMap() throws CoreException {
        Map<Long, CcmsServiceTypeTO> returnValue = null;
        SpikeWSClient wsClient = Activator.getDefault().getClient();
        returnValue = wsClient.getCcmsServiceTypeMap();
        // A null result becomes an empty map, so the label provider always receives a non-null
        // service-type map.
        serviceTypeMap = (returnValue == null ? new HashMap<Long, CcmsServiceTypeTO>() : returnValue);
        ccbApprovalPkIdLabelProvider.setCcmsServiceTypeMap(serviceTypeMap);
    }


    /**
     * Reloads the table for the current approval while keeping the selection. setInput(null) makes
     * the lazy provider clear its caches and fetch the first page again, and the remembered keys
     * are then reselected.
     */
    private void loadFeeSetsViewer() {
	    // The selection is captured before the reset so it can be restored after it.
	    List<Long> selectedFeeSetPkIds = uiAdaptor.getSelectedFeeSetPkIds();
        feeSetsViewer.setInput(null);
        uiAdaptor.setSelectedFeeSetPkIds(selectedFeeSetPkIds);

        // Shrink the comment column once so it fits inside the table
        if (!performedColumnResizeHack) {
            // The flag is set only when a shrink actually happens. If the column is still 30
            // pixels or narrower, for example before layout has sized it, the check runs again on
            // the next reload. A 250-pixel column becomes 220.
            if (feeSetsViewer.getTable().getColumn(1).getWidth() > 30) {
                performedColumnResizeHack = true;
                feeSetsViewer.getTable().getColumn(1).setWidth(feeSetsViewer.getTable().getColumn(1).getWidth() - 30);
            }
        }
    }

    /**
     * Builds a two-column grid: the approval label, then a flush combo-and-button composite, then
     * the fee-set table spanning both columns. Listeners are attached before display() runs.
     * display() selects the approval through a synthetic Modify event, and that event must reach
     * modifyListener to load the table.
     */
    @Override
	protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);

        ccbApprovalLabel = new Label(composite, SWT.NONE);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(ccbApprovalLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        ccbApprovalLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.label.ccbApproval")); //$NON-NLS-1$

        Composite ccbApprovalComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        GridLayout gridLayout = new GridLayout();
        // No spacing and no margins, so the combo and the button sit flush against each other in
        // their grid cell.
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
        // Sets the width hint to 1.8 times the button's preferred width; a preferred width of 50
        // pixels gives a hint of 90. The fresh GridData's hints are SWT.DEFAULT, so computeSize
        // returns the preferred size.
        gridData.widthHint = Double.valueOf(selectCcbApprovalButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
        
        // The table gets its own bordered holder because a TableColumnLayout must be the layout of
        // the table's direct parent.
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
        
        // With SWT.VIRTUAL and a lazy content provider, rows are filled on demand through
        // updateElement. MULTI allows several selected rows, and the context menu uses that to
        // disable single-row actions.
        feeSetsViewer = new TableViewer(viewerComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL);
        feeSetsViewer.getTable().setHeaderVisible(true);

        // Core Columns
        TableViewerColumn column = new TableViewerColumn(feeSetsViewer, SWT.NONE);
        // This first column (index 0) shows the effective-from date. The comment column created
        // next is index 1, the one loadFeeSetsViewer narrows.
        column.setLabelProvider(effectiveFromLabelProvider);
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.tableColumn.effectiveFrom"));
        // Weights 20 and 60 give the date column a quarter of the width and the comment column
        // three quarters; a 400-pixel table splits 100 and 300. The second argument is each
        // column's minimum width in pixels.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 30));

        column = new TableViewerColumn(feeSetsViewer, SWT.NONE);
        column.setLabelProvider(commentLabelProvider);
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.tableColumn.comment"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(60, 50));

        // The provider owns the LRU cache. Handing that same map to the field and to both label
        // providers lets them render rows as soon as the provider has fetched them.
        ContentProvider provider = new ContentProvider(feeSetsViewer);
        feeSetMap = provider.getCachedFeeSetMap();
        effectiveFromLabelProvider.setLookupMap(feeSetMap);
        commentLabelProvider.setLookupMap(feeSetMap);

        feeSetsViewer.setContentProvider(provider);

        feeSetsViewer.addDoubleClickListener(new FeeSetDoubleClickListener());

        MenuManager popUpMenuManager = new MenuManager();
        // The menu is emptied before each show and rebuilt by fillFeeSetsViewerContextMenu, so its
        // enablement follows the selection at that moment.
        popUpMenuManager.setRemoveAllWhenShown(true);

        popUpMenuManager.addMenuListener(new IMenuListener2() {
            public void menuAboutToShow(IMenuManager menuManager) {
                fillFeeSetsViewerContextMenu(menuManager);
            }

            public void menuAboutToHide(IMenuManager manager) {
                // Do nothing
            }

        });
        Menu popUpMenu = popUpMenuManager.createContextMenu(feeSetsViewer.getTable());
        feeSetsViewer.getTable().setMenu(popUpMenu);

        // These listeners are registered before display(), which relies on them to load the table
        // when it selects the initial approval.
        ccbApprovalViewer.getCombo().addListener(SWT.Modify, modifyListener);
        selectCcbApprovalButton.addListener(SWT.Selection, modifyListener);
        feeSetsViewer.getTable().addListener(SWT.Selection, modifyListener);

		display();

		return composite;
	}

	/**
	 * Detaches the listeners before super.close() disposes the widgets. The widget fields are
	 * dereferenced directly, so createDialogArea must have run first.
	 */
	@Override
	public boolean close() {
	    ccbApprovalViewer.getCombo().removeListener(SWT.Modify, modifyListener);
	    selectCcbApprovalButton.removeListener(SWT.Selection, modifyListener);
	    feeSetsViewer.getTable().removeListener(SWT.Selection, modifyListener);
		return super.close();
	}

	/**
	 * The title and message are applied after super.create(), because the title area they write to
	 * exists only once the dialog has been created.
	 */
	@Override
	public void create() {
		super.create();

		setTitle(title);
		setMessage(message);
	}

	/**
	 * Measures the built contents, adds 25 by 40 pixels of padding and enforces a 600-pixel
	 * minimum width. Contents of 500 by 300 give 600 by 340; contents of 700 by 300 give 725 by
	 * 340.
	 */
	@Override
	protected Point getInitialSize() {
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;
        if (point.x < 600) {
            point.x = 600;
        }
        return point;
	}

	/**
	 * Only a default Close button is shown; there is no Cancel button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	/**
	 * The base handling reacts only to the OK and Cancel ids, so Close is routed to okPressed
	 * here. Closing with this button therefore returns OK and captures the approval selection.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		super.buttonPressed(buttonId);

		if (buttonId == IDialogConstants.CLOSE_ID) {
		    okPressed();
		}
	}

	/**
	 * Reads the combo before super.okPressed() closes the dialog and disposes its widgets, so
	 * getCcbApprovalPkId() still returns the choice afterwards.
	 */
	@Override
	protected void okPressed() {
	    ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();

		super.okPressed();
	}

	/**
	 * Applies the lock and visibility options, fills the combo with the approval keys, then
	 * selects the requested key. The input must be set before the selection, or the key would not
	 * be among the combo's elements. A changed, non-null key already reloads the table through the
	 * Modify event; the final reload covers an unchanged or null key.
	 */
	private void display() {
	    uiAdaptor.lockCcbApproval(lockCcbApproval);
	    uiAdaptor.showCcbApproval(showCcbApproval);

	    ccbApprovalViewer.setInput(ccbApprovalMap.keySet());
	    uiAdaptor.setCcbApprovalPkId(ccbApprovalPkId);

		loadFeeSetsViewer();
	}

    /**
     * Edit, Delete and Copy are enabled only when exactly one row is selected, and Paste only
     * while a copied key is held. With two rows selected, Edit still receives the first key but
     * stays disabled. Create is added enabled.
     */
    private void fillFeeSetsViewerContextMenu(IMenuManager menuManager) {
        List<Long> selectedFeeSetPkIds = uiAdaptor.getSelectedFeeSetPkIds();
        boolean isSelected = (selectedFeeSetPkIds.size() > 0);
        boolean multipleSelected = selectedFeeSetPkIds.size() > 1;

        editFeeSetAction.setEnabled(isSelected && !multipleSelected);
        editFeeSetAction.setFeeSetPkId(isSelected ? selectedFeeSetPkIds.get(0) : null);
        deleteFeeSetAction.setEnabled(isSelected && !multipleSelected);
        copyFeeSetAction.setEnabled(isSelected && !multipleSelected);
        pasteFeeSetAction.setEnabled(copiedFeeSetPkId != null);
        pasteFeeSetAction.setFeeSetPkId(copiedFeeSetPkId);

        menuManager.add(createFeeSetAction);
        menuManager.add(editFeeSetAction);
        menuManager.add(deleteFeeSetAction);
        menuManager.add(new Separator()); // Divider
        menuManager.add(copyFeeSetAction);
        menuManager.add(pasteFeeSetAction);
    }


	/**
	 * Edits the first selected fee set. run() is called directly, so the enablement the context
	 * menu sets plays no part here.
	 */
	class FeeSetDoubleClickListener implements IDoubleClickListener {
        public void doubleClick(DoubleClickEvent event) {
            editFeeSetAction.setFeeSetPkId(uiAdaptor.getSelectedFeeSetPkId());
            editFeeSetAction.run();
        }
	}

    /**
     * Shared by the approval button, the approval combo and the table. The button opens the
     * approval picker. A combo change drops the copied key and reloads the table when an approval
     * is selected. Table Selection events match neither check.
     */
    class ModifyListener implements Listener {

        public void handleEvent(Event event) {
            if (event != null && event.widget.equals(selectCcbApprovalButton)) {
                selectCcbApprovalAction.run();
            }
            if (event != null && event.widget.equals(ccbApprovalViewer.getCombo())) {
                copiedFeeSetPkId = null;
            	Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
                // A combo with no selection leaves the previous rows in place; only a non-null key
                // triggers a reload.
                if (ccbApprovalPkId != null) {
                    loadFeeSetsViewer();
                }
            }
        }
    }

    /**
     * Wraps widget access so callers deal in primary keys rather than selections. It also sends
     * the synthetic events that SWT does not fire for programmatic selection changes.
     */
    class UserInterfaceAdaptor {

        private boolean isDifferent(Object oldValue, Object newValue) {
            // Null-safe comparison: null/null gives false, null/7 gives true, 7/7 gives false.
            boolean changed = (oldValue == null ? newValue != null : !oldValue.equals(newValue));
            return changed;
        }

        /**
         * Disables the approval combo and its button, so the approval shown cannot be changed.
         */
        public void lockCcbApproval(boolean locked) {
            ccbApprovalViewer.getCombo().setEnabled(!locked);
            selectCcbApprovalButton.setEnabled(!locked);
        }

        /**
         * Besides hiding the approval controls, it sets GridData.exclude on them and on the
         * composite holding the combo and button, so the grid reserves no space for them. Each of
         * these controls must have a GridData as its layout data for the casts to succeed.
         */
        public void showCcbApproval(boolean show) {
            ccbApprovalLabel.setVisible(show);
            ccbApprovalViewer.getControl().setVisible(show);
            selectCcbApprovalButton.setVisible(show);
            ((GridData) ccbApprovalLabel.getLayoutData()).exclude = !show;
            ((GridData) ccbApprovalViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectCcbApprovalButton.getLayoutData()).exclude = !show;
            ((GridData) selectCcbApprovalButton.getParent().getLayoutData()).exclude = !show;

            // getContents() is still null while createDialogArea runs, so the first display()
            // skips the resize. Any later call resizes the shell to the recomputed initial size.
            if (getContents() != null) {
                final Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        /**
         * Returns the first combo element if it is a Long key; otherwise null, including when
         * nothing is selected.
         */
        public Long getCcbApprovalPkId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) ccbApprovalViewer.getSelection()).getFirstElement();
            returnValue = (selection == null || !(selection instanceof Long) ? null : (Long) selection);
            return returnValue;
        }

        /**
         * Does nothing when the key is unchanged. Otherwise it selects and reveals the key and
         * sends a synthetic Modify event, which a programmatic selection does not fire. Example:
         * with 7 selected, passing 7 does nothing; passing 9 makes ModifyListener clear the copied
         * key and reload the table.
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
         * A null collection clears the selection. The synthetic Selection event stands in for the
         * one SWT does not send when the selection is set programmatically.
         */
        public void setSelectedFeeSetPkIds(Collection<Long> ids) {
        	if (ids == null) {
        		feeSetsViewer.setSelection(new StructuredSelection());
        	} else {
        		feeSetsViewer.setSelection(new StructuredSelection(ids.toArray()));
        	}

        	Event event = new Event();
        	event.widget = feeSetsViewer.getTable();
        	feeSetsViewer.getTable().notifyListeners(SWT.Selection, event);
        }

        /**
         * Returns the first selected row's key, or null when no row is selected.
         */
        public Long getSelectedFeeSetPkId() {
        	Long returnValue = null;

        	Object selectedObject = ((IStructuredSelection) feeSetsViewer.getSelection()).getFirstElement();

        	if (selectedObject instanceof Long) {
        		returnValue = (Long) selectedObject;
        	}

        	return returnValue;
        }

        /**
         * The unchecked cast holds because every row element ContentProvider places is a Long key.
         * Callers call size() on the result, relying on an empty list when nothing is selected.
         */
        @SuppressWarnings("unchecked")
		public List<Long> getSelectedFeeSetPkIds() {
        	List<Long> returnValue = ((IStructuredSelection) feeSetsViewer.getSelection()).toList();
            return returnValue;
        }

    }

    /**
     * Opens a modal picker that lists every loaded approval, with the current one preselected. On
     * OK the chosen key goes through setCcbApprovalPkId, which reloads the table only if the key
     * changed. Confirming with nothing chosen passes null and clears the combo selection.
     */
    class SelectCcbApprovalAction extends Action {

        public SelectCcbApprovalAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.selectCcbApproval")); //$NON-NLS-1$
        }

        @Override
        public void run() {
            Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
            CcmsCcbApprovalTO selectedCcbApproval = (ccbApprovalPkId == null ? null : ccbApprovalMap.get(ccbApprovalPkId));

            SelectCcmsCcbApprovalDialog dialog = new SelectCcmsCcbApprovalDialog(
                    Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.selectCcbApproval.dialog.title"), //$NON-NLS-1$
                    Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.selectCcbApproval.dialog.description"), //$NON-NLS-1$
                    null);
            dialog.getCcbApprovals().addAll(ccbApprovalMap.values());
            dialog.setSelectedCcbApproval(selectedCcbApproval);
            dialog.setBlockOnOpen(true);

            if (dialog.open() == Window.OK) {
            	selectedCcbApproval = dialog.getSelectedCcbApproval();
                ccbApprovalPkId = (selectedCcbApproval == null ? null : selectedCcbApproval.getId());
            	uiAdaptor.setCcbApprovalPkId(ccbApprovalPkId);
            }
        }
    }

    /**
     * Splits the work across RepeatableAction's phases. preRepeatableRun prepares the fee set and
     * fees, repeatableRun shows the edit wizard and saves, and postRepeatableRun reloads the table
     * after an OK status. The fields carry state between the phases; the subclasses override only
     * the preparation phase.
     */
    class CreateFeeSetAction extends RepeatableAction {
        boolean enableCalculatedHoursPerWeekOverride = false;
        CcmsFeeSetTO feeSet;
        List<CcmsFeeTO> fees;
        /**
         * Keys of fees that already existed on the server before editing; any of them absent from
         * the saved result are sent as deletions. This set is empty for a new fee set.
         */
        Set<Long> originalFeesPkIds;

        public CreateFeeSetAction(String name) {
            super(name);
        }

        public CreateFeeSetAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.createFeeSet"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.createFeeSet.error"));
        }

        @Override
        protected void preRepeatableRun(IStatus status) {
            // The proposed effective date is tomorrow, taken from the local clock.
            Calendar tommorrow = Calendar.getInstance();
            tommorrow.add(Calendar.DAY_OF_MONTH, 1);
            Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();

            feeSet = null;
            try {
                if (ccbApprovalPkId != null) {
                    SpikeWSClient wsClient = Activator.getDefault().getClient();
                    // Asks the server for a recommended fee set for this approval, dated tomorrow.
                    // A failed call is reported and falls through to the blank fee set below.
                    CcmsFeeSetSetRequestTO recommendedFeeSet = wsClient.getRecommendedCcmsFeeSet(ccbApprovalPkId, CommonUtil.toXmlCalendar(tommorrow));
                    feeSet = (recommendedFeeSet == null ? null : recommendedFeeSet.getFeeSet());
                    fees = (recommendedFeeSet == null ? null : recommendedFeeSet.getFees());
                }
            } catch (CoreException ce) {
                StatusUtil.handleException(ce.getMessage(), ce);
            }
            // Used when there is no approval, no recommendation or a failed call: a blank fee set
            // for the selected approval (which may be null), dated tomorrow, with an empty fee
            // list.
            if (feeSet == null) {
                feeSet = new CcmsFeeSetTO();
                feeSet.setCcbApprovalPkId(ccbApprovalPkId);
                feeSet.setDoe(CommonUtil.toXmlCalendar(tommorrow));
                fees = new ArrayList<CcmsFeeTO>(5);
            }

            originalFeesPkIds = Collections.<Long>emptySet();
        }

        @Override
        protected void repeatableRun(IStatus status) throws Exception {
            showDialogOnError(true);

            // Nothing is opened when there is no fee set or the incoming status is CANCEL.
            if (feeSet == null || status.getSeverity() == IStatus.CANCEL) {
                return;
            } else {
                String dialogErrorMessage = null;
                // For an ERROR status, the exception message, when present, is appended to this
                // action's error message after a comma, and the result is shown inside the wizard.
                if (status.getSeverity() == IStatus.ERROR) {
                    String errorMessage = getErrorMessage();
                    String reason = (status.getException() == null ? "" : ", " + status.getException().getMessage());
                    dialogErrorMessage = errorMessage + reason;
                }
                CcmsFeeSetEditWizard wizard = new CcmsFeeSetEditWizard();
                wizard.setErrorMessage(dialogErrorMessage);
                wizard.setFeeSet(feeSet);
                wizard.setFees(fees);
                // The wizard lets the user choose the approval only when the fee set does not have
                // one yet.
                wizard.setLockCcbApproval(feeSet.getCcbApprovalPkId() != null);
                WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
                wizardDialog.create();

                if (wizardDialog.open() == Window.OK) {
                    showDialogOnError(false);

                    feeSet = wizard.getFeeSet();
                    fees = wizard.getFees();
                    SpikeWSClient wsClient = Activator.getDefault().getClient();
                    CcmsFeeSetSetRequestTO wsRequest = new CcmsFeeSetSetRequestTO();
                    wsRequest.setFeeSet(feeSet);
                    if (fees != null) {
                        for (CcmsFeeTO fee : fees) {
                            // A fee with neither a minimum nor a maximum rate counts as a blank
                            // row and is not sent.
                            if (fee.getRateMin() == null && fee.getRateMax() == null) {
                                continue;
                            } else {
                                wsRequest.getFees().add(fee);
                            }
                        }
                    }
                    // Deletions are computed only when fees existed before. Example: originals {1,
                    // 2, 3}; the wizard returns fees 1 and 3 with rates and fee 2 with both rates
                    // empty. Fee 2 is skipped, so the deleted set is {2}. If the wizard returns no
                    // fees, every original key is deleted.
                    if (originalFeesPkIds.size() > 0) {
                        Set<Long> deletedFeesPkIds;
                        if (fees != null && fees.size() > 0) {
                            Set<Long> feesPkIds = new HashSet<Long>(fees.size(), 1.0f);
                            for (CcmsFeeTO fee : fees) {
                                if (fee.getRateMin() == null && fee.getRateMax() == null) {
                                    continue;
                                } else {
                                    feesPkIds.add(fee.getId());
                                }
                            }
                            // Works on a copy, so originalFeesPkIds itself is not changed by the
                            // removal.
                            deletedFeesPkIds = new HashSet<Long>(originalFeesPkIds);
                            deletedFeesPkIds.removeAll(feesPkIds);
                        } else {
                            deletedFeesPkIds = originalFeesPkIds;
                        }
                        wsRequest.getDeletedFeePkIds().addAll(deletedFeesPkIds);
                    }
                    // A failing save propagates out of repeatableRun as an exception, and the OK
                    // status below is then not set.
                    wsClient.setCcmsFeeSet(wsRequest);

                    getStatusAdapter().setStatus(Status.OK_STATUS);
                } else {
                    getStatusAdapter().setStatus(Status.CANCEL_STATUS);
                }
            }
        }

        @Override
        protected void postRepeatableRun(IStatus status) {
            // Reloads only after an OK status, so a cancelled or failed run leaves the table as it
            // was.
            if (status != null
                    && status.getSeverity() == IStatus.OK) {
                loadFeeSetsViewer();
            }
        }

        public boolean isEnableCalculatedHoursPerWeekOverride() {
            return enableCalculatedHoursPerWeekOverride;
        }

        public void setEnableCalculatedHoursPerWeekOverride(boolean enableCalculatedHoursPerWeekOverride) {
            this.enableCalculatedHoursPerWeekOverride = enableCalculatedHoursPerWeekOverride;
        }
    }

    /**
     * Uses the same save path as Create, but the fee set and fees come from the server by
     * feeSetPkId. That key must be set before the action runs, which the context menu and
     * double-click do.
     */
    class EditFeeSetAction extends CreateFeeSetAction {
        Long feeSetPkId = null;

        public EditFeeSetAction(String name) {
            super(name);
        }

        public EditFeeSetAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.editFeeSet"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.editFeeSet.error"));
        }

        @Override
        protected void preRepeatableRun(IStatus status) {
            CcmsFeeSetPlusTO feeSetPlus = null;
            try {
                SpikeWSClient wsClient = Activator.getDefault().getClient();
                // A failed fetch leaves feeSet null, so repeatableRun opens no wizard.
                feeSetPlus = wsClient.getCcmsFeeSet(feeSetPkId);
            } catch (CoreException ce) {
                StatusUtil.handleException(ce.getMessage(), ce);
            }
            feeSet = (feeSetPlus == null ? null : feeSetPlus.getFeeSet());
            // A missing response gives an empty fee list; otherwise the response's own fee list is
            // used as returned.
            fees = (feeSetPlus == null ? new ArrayList<CcmsFeeTO>(0) : feeSetPlus.getFees());
            // Only fees that have a key are recorded; they are the candidates for deletion when
            // saving.
            if (fees != null && fees.size() > 0) {
                originalFeesPkIds = new HashSet<Long>(fees.size(), 1.0f);
                for (CcmsFeeTO fee : fees) {
                    if (fee.getId() != null) {
                        originalFeesPkIds.add(fee.getId());
                    }
                }
            } else {
                originalFeesPkIds = Collections.<Long>emptySet();
            }
        }

        public Long getFeeSetPkId() {
            return feeSetPkId;
        }

        public void setFeeSetPkId(Long feeSetPkId) {
            this.feeSetPkId = feeSetPkId;
        }
    }

    class DeleteFeeSetAction extends Action {

        public DeleteFeeSetAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.deleteFeeSet"));
        }

        @Override
        public void run() {
            Long feeSetPkId = uiAdaptor.getSelectedFeeSetPkId();
            if (feeSetPkId != null) {
                boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
                        Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.deleteFeeSet.confirm.title"),
                        Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.deleteFeeSet.confirm.message"));
                if (confirmed) {
                    try {
                        SpikeWSClient wsClient = Activator.getDefault().getClient();
                        wsClient.deleteCcmsFeeSet(feeSetPkId);
                        loadFeeSetsViewer();
                    } catch (CoreException ce) {
                        StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.deleteFeeSet.error"), ce);
                    }
                }
            }
        }
    }

    class CopyFeeSetAction extends Action {
        public CopyFeeSetAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.copy"));
        }

        @Override
        public void run() {
            copiedFeeSetPkId = uiAdaptor.getSelectedFeeSetPkId();
        }
    }

    /**
     * Loads the copied fee set through the edit preparation, then strips every key and resets the
     * date to tomorrow, so the save sends a fee set with no id and copies of its fees. The
     * approval key is kept, so the wizard locks it. The create error message replaces the edit
     * one.
     */
    class PasteFeeSetAction extends EditFeeSetAction {

        public PasteFeeSetAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.paste"));
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.feeSets.viewDialog.action.createFeeSet.error"));
        }

        @Override
        protected void preRepeatableRun(IStatus status) {
            super.preRepeatableRun(status);

            if (feeSet != null) {
                Calendar tommorow = Calendar.getInstance();
                tommorow.add(Calendar.DAY_OF_MONTH, 1);
                feeSet.setId(null);
                feeSet.setDoe(CommonUtil.toXmlCalendar(tommorow));
            }
            if (fees != null) {
                for (CcmsFeeTO fee : fees) {
                    // Fee keys and their parent key are both cleared, so the copies do not refer
                    // to the source fee set's records.
                    fee.setId(null);
                    fee.setFeeSetPkId(null);
                }
            }
            // No deletions are sent, which keeps the source fee set's fees untouched.
            originalFeesPkIds.clear();
        }
    }

	/**
	 * Lazy provider for the virtual table. It maps each table index to a fee-set key and keeps the
	 * fee set objects in an LRU cache. A row whose key or object is missing triggers a fetch of
	 * PAGING_SIZE rows starting at that row's index. The item count is an estimate that runs one
	 * past each full page, so scrolling reaches the next page.
	 */
	class ContentProvider implements ILazyContentProvider {
		private final static int PAGING_SIZE = 40;

		private final TableViewer viewer;
		/**
		 * This index map is cleared only when the input changes, while cachedFeeSetMap evicts
		 * entries. A row can therefore keep its key after its fee set is gone, and updateElement
		 * then fetches it again.
		 */
		private final Map<Integer, Long> viewerIndexFeeSetIdMap;
		private final Map<Long, CcmsFeeSetTO> cachedFeeSetMap;

		private int estimatedTableItems;

		public ContentProvider(TableViewer viewer) {
			this.viewer = viewer;
			this.viewerIndexFeeSetIdMap = new HashMap<Integer, Long>();
            // The map evicts once its size reaches ten pages (400), so it holds at most 399 fee
            // sets.
            this.cachedFeeSetMap = new LRUMap<Long, CcmsFeeSetTO>(PAGING_SIZE, 0.1f, PAGING_SIZE * 10);
			this.estimatedTableItems = 0;
		}

		/**
		 * Example: the table asks for index 45 with nothing cached, so fetchData(45) loads rows 45
		 * to 84 and row 45 gets its key. replace receives the Long key, not the fee set, and the
		 * label providers resolve it from the cache. The item count is reapplied because the fetch
		 * may have changed the estimate.
		 */
		public void updateElement(int index) {
            Long feeSetPkId = viewerIndexFeeSetIdMap.get(index);
            CcmsFeeSetTO feeSet = (feeSetPkId == null ? null : cachedFeeSetMap.get(feeSetPkId));
            if (feeSetPkId == null || feeSet == null) {
                fetchData(index);
                feeSetPkId = viewerIndexFeeSetIdMap.get(index);
                feeSet = (feeSetPkId == null ? null : cachedFeeSetMap.get(feeSetPkId));
            }

            if (feeSetPkId != null) {
                viewer.replace(feeSetPkId, index);
            }
			viewer.setItemCount(estimatedTableItems);
		}

        public Map<Long, CcmsFeeSetTO> getCachedFeeSetMap() {
            return cachedFeeSetMap;
        }

        public int getEstimatedTableItems() {
			return estimatedTableItems;
		}

		/**
		 * The viewer calls this on each setInput. The input value is ignored: rows come from the
		 * approval currently selected in the combo.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			clearCache();
			fetchData(0);
			this.viewer.setItemCount(estimatedTableItems);
		}

		public void dispose() {
		}

		private void clearCache() {
			viewerIndexFeeSetIdMap.clear();
			cachedFeeSetMap.clear();
			estimatedTableItems = 0;
		}

		/**
		 * Loads one page for the selected approval; with no approval selected nothing is fetched
		 * and the estimate stays as it was. Fee sets go into the cache through feeSetMap, which is
		 * the same map once createDialogArea has run.
		 */
		private void fetchData(final int index) {
			try {
			    Long ccbApprovalPkId = uiAdaptor.getCcbApprovalPkId();
				if (ccbApprovalPkId != null) {
					SpikeWSClient wsClient = Activator.getDefault().getClient();
		            List<CcmsFeeSetTO> feeSets = wsClient.getCcmsCcbApprovalFeeSets(ccbApprovalPkId, index, PAGING_SIZE, true);
	                Iterator<CcmsFeeSetTO> feeSetIterator = feeSets.iterator();
					int count = 0;
					while (feeSetIterator.hasNext()) {
					    CcmsFeeSetTO currentFeeSet = feeSetIterator.next();
					    Long currentFeeSetId = currentFeeSet.getId();
						// Rows are placed at consecutive indexes from the requested one,
						// overwriting any keys already there.
						viewerIndexFeeSetIdMap.put(index + count, currentFeeSetId);
	                    feeSetMap.put(currentFeeSetId, currentFeeSet);
						count++;
					}

					int numDebtorLedgers = feeSets.size();
					int highestIndex = index + numDebtorLedgers;

					// An empty page lowers the estimate to index when it is above index. A short
					// page fixes the count exactly: index 40 with 15 rows gives 55.
					if (numDebtorLedgers == 0) {
						if (estimatedTableItems > index) {
							estimatedTableItems = index;
						}
					} else if (numDebtorLedgers < PAGING_SIZE) {
						estimatedTableItems = highestIndex;
					} else {
						// a full page came back, so allow for one more row to trigger the next fetch
						if (estimatedTableItems < highestIndex) {
							// Example: a first page of 40 rows from index 0 sets the estimate to
							// 41. The extra row makes the table ask for index 40, which fetches
							// the next page. An estimate already at or above 40 is left as it is.
							estimatedTableItems = highestIndex + 1;
						}
					}
				}
			} catch (CoreException ce) {
				// A failed call is reported and leaves both maps and the estimate unchanged, so
				// the requested rows stay empty.
				StatusUtil.handleException(ce.getMessage(), ce);
			}
		}
	}

    /**
     * A LinkedHashMap in access order (the third constructor argument), so get() moves an entry to
     * the end and the eldest entry is the least recently used.
     */
    class LRUMap<K, V> extends LinkedHashMap<K, V> {

        private static final long serialVersionUID = 1L;

        private int maxCapacity;

        public LRUMap(int initialCapacity, float loadFactor, int maxCapacity) {
            super(initialCapacity, loadFactor, true);
            this.maxCapacity = maxCapacity;
        }

        /**
         * Called after each insertion. Returning true drops the least recently used entry; with
         * maxCapacity 400, the 400th entry brings the size back to 399.
         */
        @Override
        protected boolean removeEldestEntry(java.util.Map.Entry<K, V> arg0) {
            if (this.size() >= this.maxCapacity) {
                return true;
            }
            return false;
        }
    }


}
