/*
 * Shows a dialog for choosing which scheduled EFT transactions to run on a schedule date.
 * setScheduleOptions must be called before the dialog opens: it stores the account IDs and the
 * preset date, and it loads the financial account and processor lookup maps through the web
 * service client. createDialogArea builds a date picker and a checkbox table. Each table row is a
 * transaction schedule ID, and the label providers and the editing support resolve it through the
 * shared scheduledEftTransactionMap. A Modify event on the date picker reloads the rows and
 * pre-checks the confident ones, and every change revalidates and restarts a delayed background
 * job. On OK, save copies the checked transactions into selectedEftTransactionMap, which
 * getSelectedEftTransactions then exposes.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryTO;
import net.fenvinex.spike.spikeclient.jaxws.EftScheduledTransactionConfidenceTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionPlusScheduleConfidenceTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapColumnLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerComparator;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

/**
 * Dialog used to select EFT transactions to schedule
 *
 */
public class ScheduleEftTransactionsDialog extends TitleAreaDialog {
    /**
     * Account IDs sent to the web service whenever the scheduled transactions are reloaded; they
     * are set only through setScheduleOptions, and a null or empty list makes the reload clear the
     * table instead of calling the service.
     */
    private List<Long> financialAccountIds;
    /**
     * Preset date pushed into the picker by display(); save overwrites it with the date read from
     * the picker, so after OK it holds the chosen date.
     */
    private XMLGregorianCalendar scheduleDate;

    /**
     * Label provider for Eft Transaction Processor names. Looks up the Eft Transaction Processor ID on the scheduled
     * transaction's schedule and resolves it using its own transaction processor map.
     */
    private class EftTransactionProcessorLabelProvider extends
            AbstractLookupMapColumnLabelProvider<Long, EftTransactionProcessorTO> {
        /**
         * Keyed by transaction schedule ID, which is the same Long value used as each table row
         * element.
         */
        private Map<Long, EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactionMap;

        /**
         * Turns a row element (a schedule ID) into the processor ID stored on that row's schedule.
         * The result is null when the element is not a Long, the map is unset, the ID has no
         * entry, or the entry has no schedule. For example, row 7 whose schedule names processor 3
         * yields key 3, which is then looked up in the map given to setLookupMap.
         */
        @Override
        protected Long getLookupKey(Object element) {
            Long eftTransactionScheduleId = element instanceof Long ? (Long) element : null;
            EftTransactionPlusScheduleConfidenceTO eftTransactionPlusScheduleConfidence =
                    (eftTransactionScheduleId == null || scheduledEftTransactionMap == null) ? null :
                            scheduledEftTransactionMap.get(eftTransactionScheduleId);
            Long eftTransactionProcessorId =
                    eftTransactionPlusScheduleConfidence == null ||
                            eftTransactionPlusScheduleConfidence.getSchedule() == null ?
                            null : eftTransactionPlusScheduleConfidence.getSchedule().getTransactionProcessorId();
            return eftTransactionProcessorId;
        }

        /**
         * Processor names are shown without an icon.
         */
        @Override
        protected Image getValueImage(EftTransactionProcessorTO value) {
            Image returnValue = null;
            return returnValue;
        }

        /**
         * The cell text is the name of the processor that the key resolved to.
         */
        @Override
        protected String getValueText(EftTransactionProcessorTO value) {
            return value.getName();
        }

        /**
         * Sets the scheduled transaction TO map, requires the EFT transaction Processor Id is saved on the schedule TO
         * of each scheduled transaction TO in the map
         *
         * @param scheduledEftTransactionMap
         *            The scheduled transaction TO map
         */
        public void setScheduledEftTransactionMap(
                Map<Long, EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactionMap) {
            // Stores the reference rather than a copy, so later in-place refills of the dialog's
            // map are seen here without calling this setter again.
            this.scheduledEftTransactionMap = scheduledEftTransactionMap;

        }
    }

    /**
     * Label provider for Financial Account names. Looks up financial account ID using scheduled transaction's Financial
     * Account ID and its own financial account map.
     */
    private class FinancialAccountLabelProvider extends
            AbstractLookupMapColumnLabelProvider<Long, FinancialAccountTO> {
        /**
         * Keyed by transaction schedule ID, the same Long value used as each table row element.
         */
        private Map<Long, EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactionMap;

        /**
         * Same lookup as the processor provider, but it returns the financial account ID on the
         * row's schedule. For example, a schedule naming account 42 yields key 42, which is
         * resolved against the map that loadFinancialAccountsMap fills.
         */
        @Override
        protected Long getLookupKey(Object element) {
            Long eftTransactionScheduleId = element instanceof Long ? (Long) element : null;
            EftTransactionPlusScheduleConfidenceTO eftTransactionPlusScheduleConfidence =
                    (eftTransactionScheduleId == null || scheduledEftTransactionMap == null) ? null :
                            scheduledEftTransactionMap.get(eftTransactionScheduleId);
            Long financialAccountId =
                    eftTransactionPlusScheduleConfidence == null ||
                            eftTransactionPlusScheduleConfidence.getSchedule() == null ?
                            null : eftTransactionPlusScheduleConfidence.getSchedule().getFinancialAccountId();
            return financialAccountId;
        }

        /**
         * The cell text is the account name; this provider is also set as the viewer's default
         * label provider in createDialogArea.
         */
        @Override
        protected String getValueText(FinancialAccountTO value) {
            return value.getName();
        }

        /**
         * Sets the scheduled transaction TO map, requires the financial account ID is saved on the schedule TO of each
         * scheduled transaction TO in the map
         *
         * @param scheduledEftTransactionMap
         *            The scheduled transaction TO map
         */
        public void setScheduledEftTransactionMap(
                Map<Long, EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactionMap) {
            this.scheduledEftTransactionMap = scheduledEftTransactionMap;

        }

        /**
         * Account names are shown without an icon.
         */
        @Override
        protected Image getValueImage(FinancialAccountTO value) {
            return null;
        }
    }

    /**
     * Label provider for scheduled transaction credit amount. Looks up the scheduled transaction credit amount using
     * the DebtorsLedger in the EFT Transaction. If the credit account of the entry matches the scheduled transaction's
     * financial account, it is a credit, if the debit account of the entry matches the scheduled transaction's
     * financial account, it is a debit. The credit amount is increased or decreased by the debtors ledger amount
     * accordingly.
     */
    private class ScheduledEftTransactionCreditAmountLabelProvider extends
            AbstractLookupMapColumnLabelProvider<Long, EftTransactionPlusScheduleConfidenceTO> {
        /**
         * The lookup map for this provider is the scheduled transaction map itself, so the row's
         * schedule ID is the key as is.
         */
        @Override
        protected Long getLookupKey(Object element) {
            return element instanceof Long ? (Long) element : null;
        }

        @Override
        protected String getValueText(EftTransactionPlusScheduleConfidenceTO value) {
            // Net credit in cents as seen from the scheduled account; it stays 0 when the ledger
            // entry, the schedule or its account ID is missing.
            long creditAmount = 0;
            DebtorsLedgerEntryTO debtorsLedger = value.getTransaction() == null ? null : value.getTransaction().getDebtorsLedger();
            long debtorsLedgerAmount = debtorsLedger == null ? 0 : debtorsLedger.getAmount();
            Long scheduledFinancialAccountId = value.getSchedule() == null ? null : value.getSchedule().getFinancialAccountId();
            // The two checks are independent: an entry that credits and debits the same scheduled
            // account adds and subtracts the amount, which nets to 0, and an entry touching
            // neither side also leaves 0.
            if (scheduledFinancialAccountId != null && debtorsLedger != null) {
                if (scheduledFinancialAccountId.equals(debtorsLedger.getCreditFinancialAccountId())) {
                    creditAmount += debtorsLedgerAmount;
                }
                if (scheduledFinancialAccountId.equals(debtorsLedger.getDebitFinancialAccountId())) {
                    creditAmount -= debtorsLedgerAmount;
                }
            }
            // Amounts are held in cents, so dividing by 100.0 gives currency units; for example,
            // 12345 formats as $123.45 in a US locale.
            String returnValue = NumberFormat.getCurrencyInstance().format(creditAmount / 100.0);
            return returnValue;
        }

        /**
         * Credit amounts are shown without an icon.
         */
        @Override
        protected Image getValueImage(EftTransactionPlusScheduleConfidenceTO value) {
            return null;
        }
    }

    /**
     * Label provider for scheduled transaction notes based on the confidence of the transaction
     */
    private class ScheduledEftTransactionNotesLabelProvider extends
            AbstractLookupMapColumnLabelProvider<Long, EftTransactionPlusScheduleConfidenceTO> {
        /**
         * The lookup map is the scheduled transaction map, so the row's schedule ID is used
         * directly as the key.
         */
        @Override
        protected Long getLookupKey(Object element) {
            return element instanceof Long ? (Long) element : null;
        }

        @Override
        protected String getValueText(EftTransactionPlusScheduleConfidenceTO value) {
            // Notes are collected in a fixed order and joined with ", "; a row with no confidence
            // data gets an empty string.
            List<String> notes = new ArrayList<>();
            EftScheduledTransactionConfidenceTO confidence = value.getConfidence();
            if (confidence != null) {
                // A null previous ledger ID means there is no earlier scheduled transaction to
                // compare against, so only then is the "no previous" note added, and the
                // difference notes are skipped.
                boolean hasPreviousScheduledTransaction = confidence.getPreviousScheduledDebtorsLedgerId() != null;
                if (!hasPreviousScheduledTransaction) {
                    notes.add(Messages
                            .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.confidence.noPreviousScheduledTransaction"));
                }
                else if (Boolean.TRUE.equals(confidence.isSignificantDifference())) {
                    notes.add(Messages
                            .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.confidence.significantDifference"));
                }
                else if (Boolean.TRUE.equals(confidence.isModerateDifference())) {
                    notes.add(Messages
                            .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.confidence.moderateDifference"));
                }
                // The cap note does not depend on the previous-transaction checks, so it can
                // appear alongside any of them.
                if (Boolean.TRUE.equals(confidence.isMaxCreditCapped())) {
                    notes.add((Messages
                            .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.confidence.maxCreditCapped")));
                }
                // The outcome of the previous transaction is reported only when one exists: a null
                // success flag means it is not yet finalized, false means it failed, and true adds
                // no note.
                if (hasPreviousScheduledTransaction) {
                    if (confidence.isPreviousScheduledTransactionSuccess() == null) {
                        notes.add(Messages
                                .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.confidence.previousScheduledTransactionNotFinalized"));
                    }
                    else if (!confidence.isPreviousScheduledTransactionSuccess()) {
                        notes.add(Messages
                                .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.confidence.previousScheduledTransactionFailed"));
                    }
                }
            }
            // For example, notes [A, B] produce "A, B", and no notes produce an empty string.
            StringBuilder returnValue = new StringBuilder();
            Iterator<String> iterator = notes.iterator();
            while (iterator.hasNext()) {
                returnValue.append(iterator.next());
                if (iterator.hasNext()) {
                    returnValue.append(", ");
                }
            }
            return returnValue.toString();
        }

        /**
         * Rows that lack confidence data, or whose confident flag is not TRUE (null included), get
         * the error icon. Confident rows get the warning icon unless every check is clearly fine,
         * and otherwise get no icon.
         */
        @Override
        protected Image getValueImage(EftTransactionPlusScheduleConfidenceTO value) {
            Image returnValue = null;
            EftScheduledTransactionConfidenceTO confidence = value.getConfidence();
            if (confidence != null && Boolean.TRUE.equals(confidence.isConfident())) {
                // confident, but warn about anything that is not clearly fine
                if ((confidence.getPreviousScheduledDebtorsLedgerId() == null
                        || !Boolean.FALSE.equals(confidence.isMaxCreditCapped())
                        || !Boolean.FALSE.equals(confidence.isModerateDifference())
                        || !Boolean.FALSE.equals(confidence.isSignificantDifference()) || !Boolean.TRUE
                        .equals(confidence.isPreviousScheduledTransactionSuccess()))) {
                    returnValue = warnImage;
                }
            }
            else {
                returnValue = errorImage;
            }
            return returnValue;
        }
    }

    /**
     * When true, createButtonsForButtonBar validates once, sets the OK button state and, if valid,
     * starts the background job.
     */
    private boolean validateOnDisplay = true;
    /**
     * The picker is disabled only when this is set and a preset date also exists (see display).
     */
    private boolean lockScheduleDate = false;
    /**
     * When false, the date label and picker are hidden and excluded from the grid layout.
     */
    private boolean showScheduleDate = true;

    /**
     * Filled in place by loadFinancialAccountsMap; the account label provider holds this same
     * instance from the constructor.
     */
    private final Map<Long, FinancialAccountTO> financialAccountMap;
    /**
     * Filled in place by loadEftTransactionProcessorMap; the processor label provider holds this
     * same instance.
     */
    private final Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;
    /**
     * Keyed by schedule ID, and its key set view is the viewer's input. The label providers and
     * the editing support all hold this instance, so it is always refilled in place and never
     * replaced.
     */
    private final Map<Long, EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactionMap;
    /**
     * Keyed by schedule ID in insertion order. After a load it holds the confident rows to
     * pre-check, and after save it holds the checked rows, whose values getSelectedEftTransactions
     * returns.
     */
    private final LinkedHashMap<Long, EftTransactionTO> selectedEftTransactionMap;
    /**
     * Filled with the registry's Blank.png image in create when it is still null.
     */
    private Image dialogImage = null;

    /**
     * Title, message and error texts are applied in create; message is also restored after each
     * successful validation and job run.
     */
    private String title;
    private String message;
    private String errorMessage;

    /**
     * The label and the picker are shown or hidden together by UIAdaptor.showScheduleDate.
     */
    private Label scheduleDateLabel;
    private DatePickerCombo scheduleField;
    private Composite viewerComposite;
    /**
     * Rows are schedule IDs, and checked rows are the user's selection.
     */
    private CheckboxTableViewer viewer;
    private final FinancialAccountLabelProvider financialAccountLabelProvider;
    private final EftTransactionProcessorLabelProvider eftTransactionProcessorLabelProvider;
    private final ScheduledEftTransactionCreditAmountLabelProvider scheduledEftTransactionCreditAmountLabelProvider;
    private final ScheduledEftTransactionNotesLabelProvider scheduledEftTransactionNotesLabelProvider;
    /**
     * Null until createButtonsForButtonBar runs, which is why ModifyListener checks it before use.
     */
    private Button okButton;

    /**
     * One instance serves as both the picker's SWT Modify listener and the viewer's selection
     * listener; it is added in createDialogArea and removed in close.
     */
    private final ModifyListener modifyListener;
    /**
     * Inner adaptor that reads and writes the widgets, so the rest of the dialog does not touch
     * them directly.
     */
    private final UIAdaptor userInterfaceAdaptor;
    private final IStructuredContentProvider contentProvider;
    private final ViewerComparator viewerComparator;
    /**
     * Scheduled 2000 ms after the dialog reaches a valid state, and cancelled on each change and
     * on close.
     */
    private final ValidateEftTransactionJob validateEftTransactionJob;
    private final Image warnImage = Activator.getDefault().getImageRegistry().get("status_yellow_16.png");
    private final Image errorImage = Activator.getDefault().getImageRegistry().get("status_red_16.png");

    /**
     * Constructor creates the dialog. When the window is opened the controls are populated from the schedule options
     * and the scheduled transactions.
     *
     * @param parentshell
     * @param title
     *            Title shown on the dialog
     * @param message
     *            Message shown on the dialog
     * @param errorMessage
     *            Error message field
     */
    public ScheduleEftTransactionsDialog(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);

        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;

        modifyListener = new ModifyListener();
        contentProvider = new TOListContentProvider();
        userInterfaceAdaptor = new UIAdaptor();
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        this.selectedEftTransactionMap = new LinkedHashMap<Long, EftTransactionTO>();
        this.financialAccountMap = new HashMap<>();
        this.scheduledEftTransactionMap = new HashMap<>();

        // Each provider receives references to the dialog's maps, not copies, so later in-place
        // refills appear in the table without any rewiring.
        this.financialAccountLabelProvider = new FinancialAccountLabelProvider();
        this.financialAccountLabelProvider.setLookupMap(financialAccountMap);
        this.financialAccountLabelProvider.setScheduledEftTransactionMap(scheduledEftTransactionMap);
        this.eftTransactionProcessorMap = new HashMap<>();
        this.eftTransactionProcessorLabelProvider = new EftTransactionProcessorLabelProvider();
        this.eftTransactionProcessorLabelProvider.setLookupMap(eftTransactionProcessorMap);
        this.eftTransactionProcessorLabelProvider.setScheduledEftTransactionMap(scheduledEftTransactionMap);
        this.scheduledEftTransactionCreditAmountLabelProvider = new ScheduledEftTransactionCreditAmountLabelProvider();
        this.scheduledEftTransactionCreditAmountLabelProvider.setLookupMap(scheduledEftTransactionMap);
        this.scheduledEftTransactionNotesLabelProvider = new ScheduledEftTransactionNotesLabelProvider();
        this.scheduledEftTransactionNotesLabelProvider.setLookupMap(scheduledEftTransactionMap);

        validateEftTransactionJob = new ValidateEftTransactionJob();
        // The job can finish on a worker thread, so the message update runs synchronously on the
        // display thread. An exception on the result is shown as a warning, preferring its cause's
        // message; otherwise the normal message is restored.
        validateEftTransactionJob.addJobChangeListener(new JobChangeAdapter() {
            @Override
            public void done(IJobChangeEvent event) {
                final IStatus status = event.getResult();

                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        if (status.getException() != null) {
                            if (status.getException().getCause() != null) {
                                setMessage(status.getException().getCause().getMessage(), IMessageProvider.WARNING);
                            }
                            else {
                                setMessage(status.getException().getMessage(), IMessageProvider.WARNING);
                            }
                        }
                        else {
                            setMessage(message);
                        }
                    }
                });

                super.done(event);
            }
        });
    }

    @Override
    public void create() {
        // JFace's create builds the contents, which include createDialogArea and
        // createButtonsForButtonBar, so the title area texts below are set after the controls and
        // the first validation exist.
        super.create();

        setTitle(title);
        setMessage(message);
        // This runs after the validation in createButtonsForButtonBar, so a non-empty preset error
        // replaces any message that validation set.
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

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        // Three columns: the date label, the date picker and a spare cell; the table below spans
        // all three.
        layout.numColumns = 3;
        composite.setLayout(layout);

        // schedule date label
        this.scheduleDateLabel = new Label(composite, SWT.NONE);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(this.scheduleDateLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.scheduleDateLabel.setText(Messages
                .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.label.scheduleDate"));

        // schedule date field
        this.scheduleField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        // UIPreferencesUtil.apply is relied on to attach layout data, and showScheduleDate later
        // casts the label's and picker's layout data to GridData.
        UIPreferencesUtil.apply(this.scheduleField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;

        // table viewer setup
        this.viewerComposite = new Composite(composite, SWT.BORDER);
        this.viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns;
        gridData.horizontalIndent = 10;
        this.viewerComposite.setLayoutData(gridData);

        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        this.viewerComposite.setLayout(tableColumnLayout);

        // SWT.CHECK gives each row a checkbox; UIAdaptor reads the checked rows as the selection.
        this.viewer = new CheckboxTableViewer(new Table(this.viewerComposite, SWT.FULL_SELECTION | SWT.CHECK));
        // Asks for room for about 15 rows; gridData is already attached to viewerComposite, so
        // changing this field on the same object still applies at layout time.
        gridData.heightHint = this.viewer.getTable().getItemHeight() * 15;
        this.viewer.setContentProvider(this.contentProvider);
        // Default provider for the viewer; each column sets its own provider below.
        this.viewer.setLabelProvider(financialAccountLabelProvider);
        this.viewer.getTable().setHeaderVisible(true);
        // Rows are ordered by comparing their label strings case-insensitively.
        this.viewer.setComparator(this.viewerComparator);

        TableViewerColumn column = new TableViewerColumn(this.viewer, SWT.NONE);
        column.getColumn().setText(
                Messages
                        .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.scheduledTransactions.column.financialAccount"));
        column.setLabelProvider(financialAccountLabelProvider);
        // Column weights are 30, 20 and 50, totalling 100, so spare width is split 30%/20%/50%,
        // with minimum widths of 180, 120 and 300 pixels.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(30, 180));
        column = new TableViewerColumn(this.viewer, SWT.NONE);
        column.getColumn().setText(
                Messages
                        .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.scheduledTransactions.column.creditAmount"));
        column.setLabelProvider(scheduledEftTransactionCreditAmountLabelProvider);

        // The credit amount column is the only editable one.
        ScheduledEftTransactionCreditAmountEditingSupport columnEditor =
                new ScheduledEftTransactionCreditAmountEditingSupport(this.viewer);
        columnEditor.setScheduledEftTransactionMap(scheduledEftTransactionMap);
        column.setEditingSupport(columnEditor);

        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(20, 120));
        column = new TableViewerColumn(this.viewer, SWT.NONE);
        column.getColumn().setText(
                Messages
                        .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.scheduledTransactions.column.notes"));
        column.setLabelProvider(scheduledEftTransactionNotesLabelProvider);
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(50, 300));

        // Listeners are attached before display() runs, so any Modify or selection event raised
        // while presets are pushed into the controls goes through ModifyListener, which reloads
        // and revalidates.
        this.scheduleField.addListener(SWT.Modify, this.modifyListener);
        this.viewer.addSelectionChangedListener(this.modifyListener);

        // prepare screen for display
        display();

        return composite;
    }

    @Override
    public boolean close() {
        // Detaching the listeners and cancelling the job keeps widget teardown and a pending run
        // from triggering reloads or messages on a closing dialog.
        this.scheduleField.removeListener(SWT.Modify, this.modifyListener);
        this.viewer.removeSelectionChangedListener(this.modifyListener);
        this.validateEftTransactionJob.cancel();

        return super.close();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // OK starts disabled and is enabled only when validate passes.
        this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        this.okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // Cancelling before scheduling restarts the 2000 ms delay rather than leaving an earlier
        // run queued.
        if (this.validateOnDisplay) {
            boolean valid = validate();
            this.okButton.setEnabled(valid);
            if (valid) {
                this.validateEftTransactionJob.cancel();
                this.validateEftTransactionJob.schedule(2000);
            }
        }
    }

    @Override
    protected Point getInitialSize() {
        // The size is the preferred content size plus a 25 by 40 pixel margin, with a minimum
        // width of 200; for example, content of 150x300 gives 200x340.
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x += 25;
        point.y += 40;

        if (point.x < 200) {
            point.x = 200;
        }

        return point;
    }

    @Override
    protected void okPressed() {
        // save reads the checked rows and the date while the widgets still exist, before
        // super.okPressed closes the dialog.
        save(new EftTransactionTO());
        super.okPressed();
    }

    /**
     * Save the schedule date and the checked transactions on the screen
     */
    private void save(EftTransactionTO eftTransaction) {
        // Null when the picker has no date.
        this.scheduleDate = this.userInterfaceAdaptor.getScheduleDate();

        // Clearing first means rows that were pre-checked but later unchecked drop out.
        this.selectedEftTransactionMap.clear();

        // IDs missing from the map, or rows without a transaction, are skipped. Each entry is
        // keyed by its schedule's ID, which matches the row ID because the load keys rows by
        // schedule ID.
        for (Long transactionScheduleId : this.userInterfaceAdaptor.getSelectedEftTransactionScheduleIds()) {
            EftTransactionPlusScheduleConfidenceTO transactionPlusScheduleConfidence =
                    this.scheduledEftTransactionMap.get(transactionScheduleId);
            if (transactionPlusScheduleConfidence != null && transactionPlusScheduleConfidence.getTransaction() != null) {
                this.selectedEftTransactionMap.put(transactionPlusScheduleConfidence.getSchedule().getId(),
                        transactionPlusScheduleConfidence.getTransaction());
            }
        }
    }

    /**
     * putAll followed by retainAll swaps the contents in place: returned accounts are added or
     * updated, and IDs the service no longer returns are removed, while the same map instance is
     * kept for the label provider.
     */
    private void loadFinancialAccountsMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        Map<Long, FinancialAccountTO> financialAccountMap = wsClient.getFinancialAccountMap();
        this.financialAccountMap.putAll(financialAccountMap);
        this.financialAccountMap.keySet().retainAll(financialAccountMap.keySet());
    }

    /**
     * Same in-place refill as the account map; the set of returned IDs is used to drop processors
     * that are no longer returned.
     */
    private void loadEftTransactionProcessorMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        List<EftTransactionProcessorTO> eftTransactionProcessors = wsClient.getEftTransactionProcessors();
        Set<Long> eftTransactionProcessorIds = new HashSet<>(eftTransactionProcessors.size());
        for (EftTransactionProcessorTO eftTransactionProcessor : eftTransactionProcessors) {
            eftTransactionProcessorIds.add(eftTransactionProcessor.getId());
            this.eftTransactionProcessorMap.put(eftTransactionProcessor.getId(), eftTransactionProcessor);
        }
        this.eftTransactionProcessorMap.putAll(this.eftTransactionProcessorMap);
        this.eftTransactionProcessorMap.keySet().retainAll(eftTransactionProcessorIds);
    }

    /**
     * Reloads the rows for the given accounts and date, then rebuilds the pre-checked selection
     * from the result; a null or empty account list just empties the table.
     */
    private void loadScheduledEftTransactionMap(List<Long> financialAccountIds, XMLGregorianCalendar scheduleDate)
            throws CoreException {
        if (financialAccountIds == null || financialAccountIds.isEmpty()) {
            scheduledEftTransactionMap.clear();
        }
        else {
            try {
                SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
                List<EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactions =
                        wsClient.getScheduledEftTransactionsPlusConfidence(financialAccountIds, scheduleDate);
                Map<Long, EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactionMap =
                        new LinkedHashMap<>(scheduledEftTransactions.size(), 1.0f);
                for (EftTransactionPlusScheduleConfidenceTO scheduledEftTransaction : scheduledEftTransactions) {
                    Long transactionScheduleId =
                            scheduledEftTransaction.getSchedule() == null ? null : scheduledEftTransaction
                                    .getSchedule().getId();
                    // Results without a schedule or schedule ID are dropped; if two share a
                    // schedule ID, the later one wins.
                    if (transactionScheduleId != null) {
                        scheduledEftTransactionMap.put(scheduledEftTransaction.getSchedule().getId(),
                                scheduledEftTransaction);
                    }
                }
                // The shared map is refilled in place, so the viewer input and all providers see
                // the new rows.
                this.scheduledEftTransactionMap.putAll(scheduledEftTransactionMap);
                this.scheduledEftTransactionMap.keySet().retainAll(scheduledEftTransactionMap.keySet());
            }
            catch (CoreException ce) {
                // A failed load empties the rows so the table does not keep showing the previous
                // date's data; the exception still reaches the caller.
                this.scheduledEftTransactionMap.clear();
                throw ce;
            }
        }

        // The selection is rebuilt from confident rows only, discarding earlier checks. For
        // example, rows whose confident flag is TRUE, null and FALSE leave only the first
        // pre-checked.
        selectedEftTransactionMap.clear();
        for (EftTransactionPlusScheduleConfidenceTO scheduledEftTransaction : scheduledEftTransactionMap.values()) {
            if (scheduledEftTransaction.getConfidence() != null
                    && Boolean.TRUE.equals(scheduledEftTransaction.getConfidence().isConfident())) {
                selectedEftTransactionMap.put(scheduledEftTransaction.getSchedule().getId(),
                        scheduledEftTransaction.getTransaction());
            }
        }
    }

    /**
     * Prepare the dialog for display.
     */
    private void display() {
        // The input is the live key set view, so each row element is a schedule ID.
        viewer.setInput(scheduledEftTransactionMap.keySet());

        // A lock without a preset date would leave an empty picker that cannot be edited, so the
        // lock also requires a date.
        userInterfaceAdaptor.lockScheduleDate(lockScheduleDate && scheduleDate != null);
        userInterfaceAdaptor.showScheduleDate(showScheduleDate);

        // update the screen values using the presets.
        userInterfaceAdaptor.setScheduleDate(scheduleDate);
        // Checks the rows that the last load pre-selected; checks on IDs not in the table have no
        // effect.
        userInterfaceAdaptor.setSelectedEftTransactionScheduleIds(selectedEftTransactionMap.keySet());
    }

    /**
     * Validate the data on the screen is correct.
     *
     * @return true if it is correct
     */
    private boolean validate() {
        // The only rule is that at least one row must be checked; callers set the OK button and
        // message from the result.
        if (userInterfaceAdaptor.getSelectedEftTransactionScheduleIds().isEmpty()) {
            setErrorMessage(Messages
                    .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.check.scheduledTransactions"));
            return false;
        }

        // all checks out
        setErrorMessage(null);
        return true;
    }

    /**
     * Modify Listener for the Schedule Eft transactions dialog, provides ISelectionChangedListener support by
     * extracting the widget field from the event and reusing the event handling code.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
        /**
         * Stores if validation is in progress, used to prevent an infinite loop if triggering the listener in the
         * background causes the dialog to force the UI to update
         */
        boolean performingValidation = false;

        /**
         * Turns a viewer selection event into an SWT Selection event on the viewer's widget and
         * feeds it to handleEvent. For a ComboViewer it tries getCCombo first, then getCombo.
         * Sources that are neither a combo nor a table viewer, or that yield no widget, are
         * ignored.
         */
        @Override
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            Object eventSource = selectionChangedEvent == null ? null : selectionChangedEvent.getSource();
            Object widget = null;
            if (eventSource instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) eventSource;
                try {
                    widget = viewer.getCCombo();
                }
                catch (Exception e) {
                    try {
                        widget = viewer.getCombo();
                    }
                    catch (Exception ex) {}
                }
            }
            else if (eventSource instanceof TableViewer) {
                TableViewer viewer = (TableViewer) eventSource;
                widget = viewer.getTable();
            }
            if (widget != null) {
                Event event = new Event();
                event.widget = (Widget) widget;
                event.type = SWT.Selection;
                this.handleEvent(event);
            }
        }

        @Override
        public void handleEvent(Event event) {
            // Re-entry guard: only the outermost call cancels the job and validates at the end.
            // Nested calls raised while it runs, for example by setInput or setCheckedElements, do
            // only the reload part.
            boolean performValidation = !performingValidation;
            if (performValidation) {
                performingValidation = true;
                validateEftTransactionJob.cancel();
            }

            // Only picker events reload the rows; check changes in the table only revalidate.
            if (event != null && event.widget.equals(scheduleField)) {
                try {
                    loadScheduledEftTransactionMap(financialAccountIds, userInterfaceAdaptor.getScheduleDate());
                }
                catch (CoreException ce) {
                    // The failure is reported through StatusUtil, and the code continues so the
                    // table is reset to the cleared map.
                    StatusUtil.handleException(ce.getMessage(), ce);
                }
                // Resetting the input and the checks replaces whatever the user had checked with
                // the confident rows from the new load.
                viewer.setInput(scheduledEftTransactionMap.keySet());
                userInterfaceAdaptor.setSelectedEftTransactionScheduleIds(selectedEftTransactionMap.keySet());
            }

            if (performValidation) {
                performingValidation = false;
                boolean valid = validate();
                // okButton is null when an event arrives before createButtonsForButtonBar has run.
                if (okButton != null) {
                    okButton.setEnabled(valid);
                }
                if (valid) {
                    setMessage(message);
                    // The job was already cancelled at the start of the outermost call, so this
                    // schedules a fresh 2000 ms run.
                    validateEftTransactionJob.schedule(2000);
                }
            }
        }
    }

    /**
     * Adaptor class used to get and set values on the UI controls without directly exposing the controls.
     *
     */
    class UIAdaptor {
        /**
         * Null-safe inequality: null against null is unchanged, and null against a date is
         * changed.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
            return changed;
        }

        public void showScheduleDate(boolean show) {
            scheduleDateLabel.setVisible(show);
            ((GridData) scheduleDateLabel.getLayoutData()).exclude = !show;
            scheduleField.setVisible(show);
            ((GridData) scheduleField.getLayoutData()).exclude = !show;
        }

        public void lockScheduleDate(boolean locked) {
            scheduleField.setEnabled(!locked);
        }

        public XMLGregorianCalendar getScheduleDate() {
            XMLGregorianCalendar dateTime = null;
            if (scheduleField.getDate() != null) {
                // A clone of the picker's Calendar is converted, so the widget's own instance is
                // never passed to CommonUtil.
                Calendar date = (Calendar) scheduleField.getDate().clone();
                dateTime = (CommonUtil.toXmlCalendar(date));
            }
            return dateTime;
        }

        public void setScheduleDate(XMLGregorianCalendar value) {
            XMLGregorianCalendar oldValue = getScheduleDate();
            // Leaves the picker untouched when the date is unchanged, including null set over
            // null.
            if (isDifferent(oldValue, value)) {
                Calendar dateTime = value == null ? null : value.toGregorianCalendar();
                scheduleField.setDate(dateTime);
            }
        }

        /**
         * Gets the IDs of the selected EFT Transaction schedule IDs
         *
         * @return Returns a collection of the IDs checked in the table
         */
        public List<Long> getSelectedEftTransactionScheduleIds() {
            List<Long> returnValue = new ArrayList<>();
            // Only Long elements count, in the order the viewer reports the checked elements.
            for (Object checkedElement : viewer.getCheckedElements()) {
                if (checkedElement instanceof Long) {
                    returnValue.add((Long) checkedElement);
                }
            }
            return returnValue;
        }

        /**
         * Updates the selected EFT Transaction schedule IDs
         *
         * @param ids
         *            Collection of the IDs to check
         */
        public void setSelectedEftTransactionScheduleIds(Collection<Long> ids) {
            // Null unchecks every row; otherwise the checked set becomes exactly these IDs.
            if (ids == null) {
                viewer.setAllChecked(false);
            }
            else {
                viewer.setCheckedElements(ids.toArray());
            }
        }
    }

    /**
     * Must be called before the dialog opens. It stores the account IDs and preset date and loads
     * the account and processor maps, and any CoreException from the service reaches the caller.
     * It does not load the scheduled transactions.
     */
    public void setScheduleOptions(List<Long> financialAccountIds, XMLGregorianCalendar scheduleDate)
            throws CoreException {
        this.financialAccountIds = financialAccountIds;
        this.scheduleDate = scheduleDate;
        loadFinancialAccountsMap();
        loadEftTransactionProcessorMap();
    }

    /**
     * System job, hidden from the progress UI, that snapshots the screen state after a valid
     * change.
     */
    class ValidateEftTransactionJob extends Job {
        private EftTransactionTO potentialEftTransaction;

        public ValidateEftTransactionJob() {
            super(
                    Messages
                            .getString("net.fenvinex.spikeclient.core.scheduleEftTransactions.dialog.job.validateEftTransactions"));
            this.setSystem(true);
        }

        /**
         * Unless cancelled first, it runs save synchronously on the UI thread, which refreshes
         * scheduleDate and selectedEftTransactionMap from the controls. It returns CANCEL_STATUS
         * if cancelled by the end and OK_STATUS otherwise, and the done listener then updates the
         * message.
         */
        @Override
        protected IStatus run(IProgressMonitor monitor) {
            IStatus status = null;
            if (!monitor.isCanceled()) {
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        potentialEftTransaction = new EftTransactionTO();
                        save(potentialEftTransaction);
                    }
                });
            }

            if (monitor.isCanceled()) {
                status = Status.CANCEL_STATUS;
            }
            return status == null ? Status.OK_STATUS : status;
        }
    }

    /**
     * Read in createButtonsForButtonBar, so it must be set before the dialog is created.
     */
    public void setValidateOnDisplay(boolean validateOnDisplay) {
        this.validateOnDisplay = validateOnDisplay;
    }

    /**
     * Read in display(), which runs while the dialog area is built, so it must be set before
     * opening.
     */
    public void setLockScheduleDate(boolean lockScheduleDate) {
        this.lockScheduleDate = lockScheduleDate;
    }

    /**
     * Read in display(), so it must be set before the dialog opens.
     */
    public void setShowScheduleDate(boolean showScheduleDate) {
        this.showScheduleDate = showScheduleDate;
    }

    /**
     * A live values view of the selection map in insertion order, reflecting the last load or
     * save.
     */
    public Collection<EftTransactionTO> getSelectedEftTransactions() {
        return this.selectedEftTransactionMap.values();
    }

    /**
     * EditingSupport for the credit amount column, allows the user to change the amount in the panel and maps the
     * change to the credit amount
     */
    private class ScheduledEftTransactionCreditAmountEditingSupport extends EditingSupport {
        /**
         * Assigned through the setter; until it is set, no cell can be edited.
         */
        private Map<Long, EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactionMap;

        private TextCellEditor cellEditor;

        public ScheduledEftTransactionCreditAmountEditingSupport(TableViewer viewer) {
            super(viewer);
            // One text editor is shared by every row of the table.
            this.cellEditor = new TextCellEditor((viewer).getTable());
        }

        @Override
        protected boolean canEdit(Object element) {
            // Any schedule ID row can be edited once the map is set.
            if (!(element instanceof Long) || scheduledEftTransactionMap == null) {
                return false;
            }
            return true;
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return cellEditor;
        }

        @Override
        protected Object getValue(Object element) {
            EftTransactionPlusScheduleConfidenceTO eftTransactionPlusScheduleConfidence =
                    !(element instanceof Long) || scheduledEftTransactionMap == null ? null : scheduledEftTransactionMap
                            .get(element);
            Long creditAmount = getValue(eftTransactionPlusScheduleConfidence);
            // Shows cents as a plain decimal string without currency formatting; for example,
            // 12345 becomes "123.45" and -500 becomes "-5.0".
            String returnValue = String.valueOf(creditAmount / 100.0);
            return returnValue;
        }

        /**
         * Uses the same sign rule as the credit label provider: positive when the scheduled
         * account is the ledger's credit side and negative when it is the debit side.
         */
        Long getValue(EftTransactionPlusScheduleConfidenceTO eftTransactionPlusScheduleConfidence) {
            long creditAmount = 0;
            DebtorsLedgerEntryTO debtorsLedger =
                    eftTransactionPlusScheduleConfidence == null
                            || eftTransactionPlusScheduleConfidence.getTransaction() == null ? null :
                            eftTransactionPlusScheduleConfidence.getTransaction().getDebtorsLedger();
            long debtorsLedgerAmount = debtorsLedger == null ? 0 : debtorsLedger.getAmount();
            Long scheduledFinancialAccountId =
                    eftTransactionPlusScheduleConfidence.getSchedule() == null ? null
                            : eftTransactionPlusScheduleConfidence.getSchedule().getFinancialAccountId();
            if (scheduledFinancialAccountId != null && debtorsLedger != null) {
                if (scheduledFinancialAccountId.equals(debtorsLedger.getCreditFinancialAccountId())) {
                    creditAmount += debtorsLedgerAmount;
                }
                if (scheduledFinancialAccountId.equals(debtorsLedger.getDebitFinancialAccountId())) {
                    creditAmount -= debtorsLedgerAmount;
                }
            }
            return creditAmount;
        }

        /**
         * Only String values for known rows are applied. It then fires SWT.Modify on the table
         * control with the new text as data and refreshes that row so the credit label shows the
         * new amount.
         */
        @Override
        protected void setValue(Object element, Object value) {
            EftTransactionPlusScheduleConfidenceTO eftTransactionPlusScheduleConfidence =
                    !(element instanceof Long) || scheduledEftTransactionMap == null ? null : scheduledEftTransactionMap
                            .get(element);
            if (eftTransactionPlusScheduleConfidence != null && value instanceof String) {
                setValue(eftTransactionPlusScheduleConfidence, (String) value);

                Event event = new Event();
                event.widget = cellEditor.getControl();
                event.type = SWT.Modify;
                event.data = value;
                getViewer().getControl().notifyListeners(event.type, event);

                getViewer().update(element, null);
            }
        }

        /**
         * Writes the typed credit back into the ledger amount in cents, reversing the sign rule
         * used for display.
         */
        protected void setValue(EftTransactionPlusScheduleConfidenceTO eftTransactionPlusScheduleConfidence,
                String creditAmountString) {
            DebtorsLedgerEntryTO debtorsLedger =
                    eftTransactionPlusScheduleConfidence == null
                            || eftTransactionPlusScheduleConfidence.getTransaction() == null ? null :
                            eftTransactionPlusScheduleConfidence.getTransaction().getDebtorsLedger();
            Long scheduledFinancialAccountId =
                    eftTransactionPlusScheduleConfidence.getSchedule() == null ? null
                            : eftTransactionPlusScheduleConfidence.getSchedule().getFinancialAccountId();
            long creditAmount = 0;
            long debtorsLedgerAmount = 0;
            try {
                Double value = Double.valueOf(creditAmountString);
                value = value * 100.0;
                // Rounds half away from zero before truncating; for example, "0.125" gives 12.5,
                // then 13.0 and 13 cents, and "-0.125" gives -13.
                value = value >= 0 ? value + 0.5 : value - 0.5;
                creditAmount = value.longValue();
            }
            catch (Exception e) {
            }

            // If the scheduled account is the debit side, entering 10 stores -1000, which the
            // label shows as +10.00 again. If the account is on neither side, 0 is stored.
            if (scheduledFinancialAccountId != null && debtorsLedger != null) {
                if (scheduledFinancialAccountId.equals(debtorsLedger.getCreditFinancialAccountId())) {
                    debtorsLedgerAmount += creditAmount;
                }
                if (scheduledFinancialAccountId.equals(debtorsLedger.getDebitFinancialAccountId())) {
                    debtorsLedgerAmount -= creditAmount;
                }
            }
            if (debtorsLedger != null) {
                debtorsLedger.setAmount(debtorsLedgerAmount);
            }
        }

        public void setScheduledEftTransactionMap(
                Map<Long, EftTransactionPlusScheduleConfidenceTO> scheduledEftTransactionMap) {
            this.scheduledEftTransactionMap = scheduledEftTransactionMap;
        }
    }
}
