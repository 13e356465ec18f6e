/*
 * Shows one debtors ledger entry, seen from a chosen financial account, in a dialog with its date,
 * signed amount, outstanding balance and a table of the offsets that link it to other entries. The
 * caller sets the account and entry ids and calls loadDebtorsLedger, which fetches the entry
 * through the web service client and indexes the related accounts and entries by id. When the
 * dialog area is built, display copies that shared state into the labels and the table. The label
 * provider reads the same maps to render each offset row from the entry on its far side.
 * Context-menu and double-click actions either reverse the selected offset or switch the dialog to
 * the linked entry, reloading and redisplaying in place each time.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusBalanceTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spikeclient.DateFormatFactory;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.statushandlers.StatusManager;

public class DebtorsLedgerViewDialog extends TitleAreaDialog {

	private String						title;
	private String						message;
	private Image						dialogImage			= null;

	private Label						headingLabel;
	private Label						descriptionLabel;
	private Label						dateField;
	private Label						amountField;
	private Label						outstandingDebitBalanceField;
	private TableViewer					viewer;

	/**
	 * Account whose viewpoint decides signs and counterparts: an entry credited to it shows a
	 * negative amount, and the offsets table names the other account of each related entry.
	 */
	private Long						financialAccountId;
	/**
	 * Id of the entry to load; the view action replaces it when the user moves to a linked entry
	 * and puts it back if that reload fails.
	 */
	private Long						debtorsLedgerId;

	/**
	 * Entry set by the last successful loadDebtorsLedger, carrying its offsets, related accounts
	 * and related entries; null until then, and display does nothing while it is null.
	 */
	private DebtorsLedgerEntryPlusTO	debtorsLedgerEntryPlusTO			= null;
	/**
	 * Related accounts keyed by account id, used for the heading name and the counterpart column;
	 * rebuilt on every load.
	 */
	private Map<Long, FinancialAccountTO>	relatedFinancialAccounts		= null;
	/**
	 * Related entries keyed by entry id, so the label provider can find the entry on the far side
	 * of each offset.
	 */
	private Map<Long, DebtorsLedgerEntryPlusBalanceTO>	relatedDebtorsLedgerEntries	= null;

	private ViewDebtorsLedgerEntryAction		viewDebtorsLedgerEntryAction;
	private CreateDebtorsLedgerOffsetAction	createDebtorsLedgerEntryParameterAction;
	private ReverseDebtorsLedgerOffsetAction	reverseDebtorsLedgerOffsetAction;

	public DebtorsLedgerViewDialog(Shell parentshell, String title, String message) {
		super(parentshell);
		this.title = title;
		this.message = message;

		// Each action is created once here and reused; fillContextMenu only changes their
		// enablement each time the menu is shown.
		createDebtorsLedgerEntryParameterAction = new CreateDebtorsLedgerOffsetAction();
		reverseDebtorsLedgerOffsetAction = new ReverseDebtorsLedgerOffsetAction();
		viewDebtorsLedgerEntryAction = new ViewDebtorsLedgerEntryAction();
	}

	public Long getFinancialAccountId() {
		return financialAccountId;
	}

	public void setFinancialAccountId(Long financialAccountId) {
		this.financialAccountId = financialAccountId;
	}

	public Long getDebtorsLedgerId() {
		return debtorsLedgerId;
	}

	public void setDebtorsLedgerId(Long debtorsLedgerId) {
		this.debtorsLedgerId = debtorsLedgerId;
	}

	/**
	 * <p/>
	 * This method adds controls to the dialog which has be shown
	 * 
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		// Brings the dialog's shell to the front and gives it focus before the controls are built.
		parent.getShell().setActive();

		// The first composite is a two-column row holding the heading with the account name and,
		// beside it, the entry description.
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Create the heading label showing the financial account name
		headingLabel = new Label(composite, SWT.NONE);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(headingLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		headingLabel.setFont(UIPreferencesUtil.DIALOG_SUBSECTION_FONT);
		gridData.grabExcessHorizontalSpace = false;

		descriptionLabel = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(descriptionLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// With two columns this span is 1, so the description takes the remaining cell of the
		// heading row.
		gridData.horizontalSpan = layout.numColumns - 1;
		gridData.grabExcessHorizontalSpace = true;

		// A second composite with four columns holds the label and value pairs for date, amount
		// and outstanding balance, then the offsets heading and table across all columns.
		composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		layout = new GridLayout();
		layout.numColumns = 4;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		label.setText("Date");
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		// The date pair spans two rows so the Amount and Outstanding pairs can stack in columns
		// three and four beside it.
		gridData.verticalSpan = 2;
		gridData.verticalAlignment = SWT.TOP;
		gridData.horizontalSpan = 1;
		dateField = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(dateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.verticalSpan = 2;
		gridData.verticalAlignment = SWT.TOP;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 1;

		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		label.setText("Amount");
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		amountField = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(amountField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 1;

		label = new Label(composite, SWT.NONE);
		gridData = new GridData();
		label.setText("Outstanding");
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		outstandingDebitBalanceField = new Label(composite, SWT.NONE);
		gridData = new GridData();
		UIPreferencesUtil.apply(outstandingDebitBalanceField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 1;

		// This layout data is prepared first and handed to apply for the offsets heading label
		// below, so that heading spans all four columns.
		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns;
		gridData.grabExcessHorizontalSpace = true;

		label = new Label(composite, SWT.NONE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.debtorsLedger.label.offsetsHeading"));
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);

		// Create the viewer for the debtorsLedger offsets
		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// A fixed height hint of 200 pixels keeps the table height independent of how many offsets
		// there are.
		gridData.heightHint = 200;
		viewer = new TableViewer(composite);
		viewer.getTable().setLayoutData(gridData);
		viewer.setLabelProvider(new DebtorsLedgerOffsetTOLabelProvider());
		viewer.setContentProvider(new TOListContentProvider());
		// Double-clicking a row opens the linked entry through the same action the context menu
		// offers.
		viewer.addDoubleClickListener(new AccountDebtorsLedgerEntryDoubleClickListener());

		// Add the context menu, refilled on every show so its enablement follows the selection
		MenuManager menuManager = new MenuManager();
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		viewer.getTable().setMenu(menuManager.createContextMenu(viewer.getTable()));

		// Add the table columns

		TableColumn column1 = new TableColumn(viewer.getTable(), SWT.NULL);
		// The five columns match the indices in getColumnText: 0 date, 1 counterpart account, 2
		// description, 3 linked entry amount, 4 offset amount. The width of 1 is only a starting
		// value; display packs each column to its contents.
		column1.setWidth(1);

		TableColumn column2 = new TableColumn(viewer.getTable(), SWT.NULL);
		column2.setWidth(1);

		TableColumn column3 = new TableColumn(viewer.getTable(), SWT.NULL);
		column3.setWidth(1);

		TableColumn column4 = new TableColumn(viewer.getTable(), SWT.NULL);
		column4.setWidth(1);

		TableColumn column5 = new TableColumn(viewer.getTable(), SWT.NULL);
		column5.setWidth(1);

		// Filling the controls here relies on loadDebtorsLedger having run before the dialog is
		// opened; otherwise display returns at once and every field stays empty.
		display();

		return composite;
	}

	@Override
	public void create() {
		// super.create builds the shell and the dialog area, so the title and message can only be
		// set after it.
		super.create();
		setTitle(title);
		setMessage(message);
		// Looks up the account icon in the plug-in's image registry.
		dialogImage = Activator.getDefault().getImageRegistry().get("AccountIcon.png");
	}

	protected Point getInitialSize() {

		// Uses the preferred size of the whole content, padded by 25 pixels across and 40 down,
		// with a minimum width of 400; content of 350 by 300 gives 400 by 340.
		Point point = getContents().computeSize(-1, -1);
		point.x = point.x + 25;
		point.y = point.y + 40;
		if (point.x < 400)
			point.x = 400;
		return point;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create a single Close button
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	/**
	 * Closes the dialog when the Close button is pressed
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		// The base handler acts only on the OK and Cancel ids, so Close is handled here by
		// okPressed, which closes the dialog with an OK return code.
		super.buttonPressed(buttonId);
		if (buttonId == IDialogConstants.CLOSE_ID) {
			okPressed();
		}
	}

	/**
	 * <p/>
	 * This method adds data to all the controls in the dialog
	 * 
	 */
	private void display() {

		// Needs both a loaded entry and an account id; without either, every control keeps its
		// current text.
		if (debtorsLedgerEntryPlusTO == null || financialAccountId == null)
			return;

		// Populate headline and description
		FinancialAccountTO financialAccount = relatedFinancialAccounts.get(financialAccountId);
		DecimalFormat decimalFormat = new DecimalFormat("#,##0.00;-#,##0.00");

		// An account id missing from the related accounts map shows the localized unknown text
		// instead of a name.
		headingLabel.setText(financialAccount == null ? Messages.getString("unknown") : financialAccount.getName());
		descriptionLabel.setText(debtorsLedgerEntryPlusTO.getDebtorsLedgerEntry().getDescription());
		// The date is formatted in medium style using the time zone carried by the entry's own
		// date, so the day shown is the one recorded, not the local one.
		dateField.setText(DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
				debtorsLedgerEntryPlusTO.getDebtorsLedgerEntry().getDate().toGregorianCalendar().getTimeZone()).format(
				debtorsLedgerEntryPlusTO.getDebtorsLedgerEntry().getDate().toGregorianCalendar().getTime()));

		Long amount = debtorsLedgerEntryPlusTO.getDebtorsLedgerEntry().getAmount();
		// Amounts are held in hundredths; an entry of 12345 credited to the viewed account becomes
		// -12345 and shows as -123.45, while a debit to it shows 123.45.
		Long debitAmount = debtorsLedgerEntryPlusTO.getDebtorsLedgerEntry().getCreditFinancialAccountId().equals(
				financialAccountId) ? -(amount) : amount;
		amountField.setText(decimalFormat.format(debitAmount / 100.0));

		Long offsetDebitBalance = debtorsLedgerEntryPlusTO.getOffsetsDebitBalance();
		// The outstanding figure adds the signed entry amount to the balance of its offsets: a
		// debit of 12345 with an offsets balance of -5000 shows 73.45.
		outstandingDebitBalanceField.setText(decimalFormat.format((debitAmount + offsetDebitBalance) / 100.0));

		// Sets the related debtorsLedger to the viewer
		viewer.setInput(debtorsLedgerEntryPlusTO.getDebtorsLedgerOffsets());

		// Pack all the columns
		for (TableColumn tableColumn : viewer.getTable().getColumns()) {

			// Packing after the input is set sizes each column to the new rows, replacing the
			// starting width of 1.
			tableColumn.pack();
		}

	}

	public void loadDebtorsLedger() throws CoreException {

		// Without both ids there is nothing to load, and the dialog's state is left unchanged.
		if (debtorsLedgerId == null || financialAccountId == null)
			return;

		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

		DebtorsLedgerEntryPlusTO debtorsLedgerEntryPlusTO = wsClient.getDebtorsLedgerEntry(debtorsLedgerId);

		Map<Long, FinancialAccountTO> financialAccounts = new HashMap<Long, FinancialAccountTO>();
		for (FinancialAccountTO relatedFinancialAccount : debtorsLedgerEntryPlusTO.getFinancialAccounts()) {
			// A repeated account id keeps the last account returned; the same holds for repeated
			// entry ids in the map below.
			financialAccounts.put(relatedFinancialAccount.getId(), relatedFinancialAccount);
		}

		Map<Long, DebtorsLedgerEntryPlusBalanceTO> relatedDebtorsLedgerEntries = new HashMap<Long, DebtorsLedgerEntryPlusBalanceTO>();
		for (DebtorsLedgerEntryPlusBalanceTO relatedDebtorsLedgerEntry : debtorsLedgerEntryPlusTO
				.getRelatedDebtorsLedgerEntries()) {
			relatedDebtorsLedgerEntries.put(relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getId(),
					relatedDebtorsLedgerEntry);
		}

		// The three fields are assigned together only after the fetch and both maps succeed, so an
		// exception leaves the previously loaded entry and maps intact for the caller to fall back
		// on.
		this.debtorsLedgerEntryPlusTO = debtorsLedgerEntryPlusTO;
		this.relatedFinancialAccounts = financialAccounts;
		this.relatedDebtorsLedgerEntries = relatedDebtorsLedgerEntries;
	}

	/**
	 * <p/>
	 * This method creates the context menu with its menu items
	 * 
	 * @param menuManager
	 *            The parent menu manager to which this context menu is added
	 * 
	 */
	private void fillContextMenu(IMenuManager menuManager) {

		// Both flags fall back to false while no viewer exists, so only the create action would be
		// enabled.
		boolean isSelected = (viewer != null) && !viewer.getSelection().isEmpty();
		boolean multipleSelected = (viewer != null) && (((IStructuredSelection) viewer.getSelection()).size() > 1);

		createDebtorsLedgerEntryParameterAction.setEnabled(true);
		// Reverse and view need exactly one selected offset; create is always offered because it
		// works from the displayed entry, not the selection.
		reverseDebtorsLedgerOffsetAction.setEnabled(isSelected && !multipleSelected);
		viewDebtorsLedgerEntryAction.setEnabled(isSelected && !multipleSelected);

		menuManager.add(createDebtorsLedgerEntryParameterAction);
		menuManager.add(new Separator());
		menuManager.add(viewDebtorsLedgerEntryAction);

		menuManager.add(reverseDebtorsLedgerOffsetAction);
	}

	/**
	 * Offset creation on top of the repeatable action base: preRepeatableRun prepares an offset
	 * for the displayed entry and repeatableRun receives the resulting status.
	 */
	class CreateDebtorsLedgerOffsetAction extends RepeatableAction {

		DebtorsLedgerOffsetTO	debtorsLedgerOffset;

		public CreateDebtorsLedgerOffsetAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.debtorsLedgerOffset.create.action"));

			this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.debtorsLedgerOffset.create.error.description"));
			this.showDialogOnError(false);
		}

		/**
		 * Pre processing.
		 * 
		 * 1. Prepare an offset for the current debtorsLedger entry.
		 */
		@Override
		protected void preRepeatableRun(IStatus status) {

			// 1. Check to make sure that there is a debtorsLedger entry
			// associated
			if (debtorsLedgerEntryPlusTO == null || debtorsLedgerEntryPlusTO.getDebtorsLedgerEntry() == null)
				return;

			// The new offset is debited to the entry on display; its other fields stay unset here.
			Long debtorsLedgerId = debtorsLedgerEntryPlusTO.getDebtorsLedgerEntry().getId();

			debtorsLedgerOffset = new DebtorsLedgerOffsetTO();
			debtorsLedgerOffset.setDebitDebtorsLedgerId(debtorsLedgerId);
		}

		/**
		 * Process the collected debtorsLedgerOffset
		 */
		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// Nothing is processed without a prepared offset or when the status is cancelled.
			if ((debtorsLedgerOffset == null) || (status.getSeverity() == IStatus.CANCEL)) {
				return;
			}

			if (status.getSeverity() == IStatus.ERROR) {
				String description = getErrorMessage();
				// The error text joins the action's error message with the exception message, if
				// there is one: "Failed" with "timeout" gives "Failed, timeout".
				String nestedDescription = status.getException() == null ? "" : ", "
						+ status.getException().getMessage();
				String errorDescription = description + nestedDescription;
				return;
			}


		}

	}

	class AccountDebtorsLedgerEntryDoubleClickListener implements IDoubleClickListener {

		/**
		 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(DoubleClickEvent)
		 */
		public void doubleClick(DoubleClickEvent event) {

			// The action runs directly, whatever its menu enablement; it looks only at the first
			// selected element and ignores anything that is not an offset.
			viewDebtorsLedgerEntryAction.run();
		}
	}

	class ReverseDebtorsLedgerOffsetAction extends Action {

		public ReverseDebtorsLedgerOffsetAction() {

			super(Messages.getString("net.fenvinex.spikeclient.core.debtorsLedgerOffset.reverse.action"));

		}

		/**
		 * 
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {

			// Get the debtorsLedger offset to be reversed
			IStructuredSelection selectedObjects = (IStructuredSelection) viewer.getSelection();
			// Only the first selected element is used; anything other than an offset, including an
			// empty selection, does nothing.
			Object selectedObject = selectedObjects == null ? null : selectedObjects.getFirstElement();
			if (selectedObject instanceof DebtorsLedgerOffsetTO) {
				DebtorsLedgerOffsetTO debtorsLedgerOffset = (DebtorsLedgerOffsetTO) selectedObject;

				// Make sure that the user wants to reverse the debtorsLedger
				// offset

				boolean confirmed = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(),
						Messages.getString("net.fenvinex.spikeclient.core.debtorsLedgerOffset.reverse.confirm.title"),
						Messages.getString("net.fenvinex.spikeclient.core.debtorsLedgerOffset.reverse.confirm.message"));
				// Reversal happens only after the user confirms; declining leaves everything
				// unchanged.
				if (confirmed) {

					try {
						SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
						wsClient.reverseDebtorsLedgerOffset(debtorsLedgerOffset.getId());

						// Reloading and redisplaying after the reversal refreshes the offsets
						// table and the outstanding balance from the server.
						loadDebtorsLedger();
						display();

					} catch (CoreException ce) {
						// A CoreException from the block is reported through StatusUtil with the
						// localized reverse-error message, and the dialog keeps the data it
						// already had.
						StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.debtorsLedgerOffset.reverse.action.error"), ce);
					}
				}

			}
		}

	}

	/**
	 * ViewDebtorsLedgerEntryAction Class
	 */
	class ViewDebtorsLedgerEntryAction extends Action {

		public ViewDebtorsLedgerEntryAction() {
			super(
					Messages.getString("net.fenvinex.spikeclient.core.account.view.debtorsLedger.actions.viewDebtorsLedgerEntry"));
		}

		/**
		 * Main processing
		 */
		@Override
		public void run() {

			// Kept so the id can be restored if loading the linked entry fails.
			Long originalDebtorsLedgerId = debtorsLedgerId;
			try {
				SpikeWSClient client = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

				Object selectedObject = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
				if (selectedObject instanceof DebtorsLedgerOffsetTO) {

					DebtorsLedgerOffsetTO debtorsLedgerOffset = (DebtorsLedgerOffsetTO) selectedObject;

					// The target is the offset side that is not the current entry: with current id
					// 10, an offset credited to 10 and debited to 20 leads to 20, and one debited
					// to 10 leads to its credit side.
					Long targetDebtorsLedgerId = debtorsLedgerOffset.getCreditDebtorsLedgerId().equals(debtorsLedgerId) ? debtorsLedgerOffset.getDebitDebtorsLedgerId()
							: debtorsLedgerOffset.getCreditDebtorsLedgerId();

					// The id must change before loading because loadDebtorsLedger reads it;
					// financialAccountId stays the same, so the new entry is still signed from the
					// same account.
					debtorsLedgerId = targetDebtorsLedgerId;
					loadDebtorsLedger();
					display();

				}
			} catch (CoreException coreException) {

				// A cancelled status is only logged; any other status is also shown to the user.
				if (coreException.getStatus() != null && coreException.getStatus().getSeverity() != IStatus.CANCEL)
					StatusManager.getManager().handle(coreException.getStatus(),
							StatusManager.SHOW);
				StatusManager.getManager().handle(coreException.getStatus(), StatusManager.LOG);

				// Restoring the id keeps it in step with the entry still on display, since the
				// failed load did not replace the loaded data.
				debtorsLedgerId = originalDebtorsLedgerId;
			}
		}
	}

	 /**
     * A class for label providers that provide text and images to the
     * DebtorsLedger offsets view
     */
    public class DebtorsLedgerOffsetTOLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

        /**
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(Object,
         *      int)
         */
        public Image getColumnImage(Object element, int columnIndex) {
            // No images are shown in the offsets table.
            return null;
        }

        /**
         * @see org.eclipse.jface.viewers.LabelProvider#getText(Object)
         */
        public String getText(Object element) {
            // The plain text of an offset is the description of its linked entry, or empty when
            // that entry is not among the loaded related entries.
            String returnValue = "";

            if (element instanceof DebtorsLedgerOffsetTO) {
                DebtorsLedgerOffsetTO debtorsLedgerOffset = (DebtorsLedgerOffsetTO) element;

                DebtorsLedgerEntryPlusBalanceTO relatedDebtorsLedgerEntry = getRelatedDebtorsLedgerEntry(debtorsLedgerOffset);

                if (relatedDebtorsLedgerEntry == null) {
                    returnValue = "";
                } else {
                    returnValue = relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getDescription();
                }

            }

            return returnValue;
        }

        /**
         * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(Object,
         *      int)
         */
        public String getColumnText(Object element, int columnIndex) {
            // Each cell starts empty, so unknown columns, elements that are not offsets and rows
            // without a linked entry show blanks unless a case below sets a fallback.
            String returnValue = "";

            if (element instanceof DebtorsLedgerOffsetTO) {
                DebtorsLedgerOffsetTO debtorsLedgerOffset = (DebtorsLedgerOffsetTO) element;

                DebtorsLedgerEntryPlusBalanceTO relatedDebtorsLedgerEntry = getRelatedDebtorsLedgerEntry(debtorsLedgerOffset);

                switch (columnIndex) {
                case 0:
                    // Date column: shown only when the linked entry and its date exist, formatted
                    // like the header date in that date's own time zone.
                    if (relatedDebtorsLedgerEntry != null && relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getDate() != null)
                        returnValue = DateFormatFactory.getDateInstance(DateFormat.MEDIUM,
                                relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getDate().toGregorianCalendar().getTimeZone()).format(
                                relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getDate().toGregorianCalendar().getTime());
                    break;
                case 1:
                    if (financialAccountId != null && relatedDebtorsLedgerEntry != null) {
                        Long debitFinancialAccountId = relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getDebitFinancialAccountId();
                        Long creditFinancialAccountId = relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getCreditFinancialAccountId();
                        // Counterpart column: if the viewed account is the linked entry's debit
                        // side, the credit account is named, otherwise the debit account.
                        returnValue = (financialAccountId.equals(debitFinancialAccountId)) ? relatedFinancialAccounts.get(creditFinancialAccountId).getName()
                                : relatedFinancialAccounts.get(debitFinancialAccountId).getName();
                    }
                    break;
                case 2:
                    // Description column falls back to the localized unknown text when the linked
                    // entry is missing.
                    returnValue = relatedDebtorsLedgerEntry == null ? Messages.getString("unknown") : relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getDescription();
                    break;
                case 3:
                    if (relatedDebtorsLedgerEntry != null) {
                        // The linked entry's amount is shown unsigned as stored, in hundredths:
                        // 250000 shows as 2,500.00.
                        Long amount = relatedDebtorsLedgerEntry.getDebtorsLedgerEntry().getAmount();
                        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00;-#,##0.00");
                        returnValue = decimalFormat.format(amount / 100.0);
                    }
                    break;
                case 4:
                    if (relatedDebtorsLedgerEntry != null) {
                        // The offset's own amount, not the linked entry's, is shown here, still
                        // only when the linked entry is known.
                        Long offsetAmount = debtorsLedgerOffset.getAmount();
                        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00;-#,##0.00");
                        returnValue = decimalFormat.format(offsetAmount / 100.0);
                    }
                    break;
                default:
                    break;
                }

            }

            return returnValue;
        }

        /**
         * @see ITableColorProvider#getForeground(Object, int index)
         */
        public Color getForeground(Object element, int column) {

            // Returning null for colours and font keeps the table's defaults for every cell.
            return null;
        }

        /**
         * @see ITableColorProvider#getBackground(Object, int index)
         */
        public Color getBackground(Object element, int column) {
            return null;
        }

        public Font getFont(Object element, int columnIndex) {
            return null;
        }

        private DebtorsLedgerEntryPlusBalanceTO getRelatedDebtorsLedgerEntry(DebtorsLedgerOffsetTO debtorsLedgerOffset) {

            DebtorsLedgerEntryPlusBalanceTO debtorsLedgerEntry = null;

            if (debtorsLedgerOffset != null) {

                // The near side is taken from the displayed entry's id; whichever offset side
                // differs from it names the linked entry, which is looked up in the map from the
                // last load.
                Long debtorsLedgerId = debtorsLedgerEntryPlusTO.getDebtorsLedgerEntry().getId();
                Long relatedDebtorsLedgerId = debtorsLedgerOffset.getCreditDebtorsLedgerId().equals(debtorsLedgerId) ? debtorsLedgerOffset.getDebitDebtorsLedgerId()
                        : debtorsLedgerOffset.getCreditDebtorsLedgerId();

                // An id absent from the map yields null, which each column treats as an unknown
                // linked entry.
                debtorsLedgerEntry = relatedDebtorsLedgerEntries.get(relatedDebtorsLedgerId);
            }

            return debtorsLedgerEntry;
        }
    }

}
