/*
 * Presents a modal dialog for entering an electronic funds transfer payment against a debtors
 * ledger entry: description, credited financial account, effective date, amount, transaction
 * processor and cost centre. setEftTransaction must run before the dialog opens, because it fills
 * the shared lookup maps from the web service client, and the combo viewers, label providers and
 * filters all read those maps by reference. When the dialog area is built, display copies the
 * transaction into the widgets through EftUIAdaptor. Every widget change then flows through
 * ModifyListener, which reloads credentials, updates the filters, validates and, once the form is
 * valid, schedules a background job two seconds later. On OK, save writes the widgets back into
 * the same transaction object, and the chosen processor and cost centre are remembered in dialog
 * settings.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialCostCentreTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectFinancialAccountDialog;
import net.fenvinex.spikeclient.webservices.filters.EftTransactionProcessorAdminUnitFilter;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.FinancialAccountIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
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

/**
 * A title-area dialog whose message area shows validation errors from validate and warnings
 * derived from the validation job's result.
 */
public class EftTransactionDialog extends TitleAreaDialog {
    /**
     * Renders a processor combo entry, whose element is a Long id, as the processor's name looked
     * up in eftTransactionProcessorMap.
     */
    private class EftTransactionProcessorLabelProvider extends AbstractLookupMapLabelProvider<Long, EftTransactionProcessorTO> {
        @Override
        protected Long getLookupKey(Object element) {
            // Only Long elements yield a lookup key; any other element gets a null key.
            return element instanceof Long ? (Long) element : null;
        }

        @Override
        protected String getValueText(EftTransactionProcessorTO value) {
            return value.getName();
        }
    }

    /**
     * Follows the same lookup pattern as the processor label provider, resolving cost centre ids
     * against financialCostCentreMap.
     */
    private class FinancialCostCentreLabelProvider extends AbstractLookupMapLabelProvider<Long, FinancialCostCentreTO> {
        @Override
        protected Long getLookupKey(Object element) {
            return element instanceof Long ? (Long) element : null;
        }

        @Override
        protected String getValueText(FinancialCostCentreTO value) {
            return value.getName();
        }
    }

    /**
     * When true and the transaction already has a credit account, display limits the account combo
     * to that one id and disables both the combo and the picker button; it is read only in
     * display, so set it before the dialog opens.
     */
    private boolean lockFinancialAccount = false;
    /**
     * Read in createButtonsForButtonBar; when false, the OK button stays disabled until the first
     * widget event triggers validation.
     */
    private boolean validateOnDisplay = true;

    /**
     * These maps are final and are handed by reference to label providers and filters in the
     * constructor, so the load methods refresh their contents in place instead of replacing them.
     */
    private final Map<Long, FinancialAccountTO> financialAccountMap;
    private final Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;
    /**
     * Credentials of the currently selected financial account, keyed by credential id; they decide
     * which processors the credentials filter lets through.
     */
    private final Map<Long, EftCredentialPlusTO> financialAccountEftCredentials;

    private final Map<Long, FinancialCostCentreTO> financialCostCentreMap;
    /**
     * Maps a financial cost centre id to its cost centre, whose administration unit drives the
     * cost centre filter.
     */
    private final Map<Long, CostCentreTOImpl> financialCostCentreIdCostCentreMap;

    /**
     * The transaction being shown and edited; display creates one if it is null, save writes the
     * widget values back into this same instance, and getEftTransaction returns it.
     */
    private EftTransactionTO eftTransaction;

    private Image dialogImage = null;
    private String title;
    private String message;
    private String errorMessage;

    private Label eftDescriptionLabel;
    private Text eftDescriptionField;

    private Label financialAccountLabel;
    private ComboViewer financialAccountViewer;
    private final FinancialAccountIdLabelProvider financialAccountIdLabelProvider;
    private Button selectFinancialAccountButton;
    private final Action selectFinancialAccountAction;

    private DatePickerCombo eftEffectiveField;
    private Label eftAmountLabel;
    private Text eftAmountField;

    private Label eftTransactionProcessorLabel;
    private ComboViewer eftTransactionProcessorViewer;
    private final EftTransactionProcessorLabelProvider eftTransactionProcessorLabelProvider;
    private final EftTransactionProcessorCredentialsFilter eftTransactionProcessorCredentialsFilter;

    private Label financialCostCentreLabel;
    private ComboViewer financialCostCentreViewer;
    private final FinancialCostCentreLabelProvider financialCostCentreLabelProvider;
    private final FinancialCostCentreAdministrationUnitFilter financialCostCentreAdministrationUnitFilter;
    private final EftTransactionProcessorAdminUnitFilter eftTransactionProcessorAdminUnitFilter;

    private Button okButton;

    /**
     * One listener instance handles both SWT events and viewer selection changes, so close can
     * remove it again from every widget.
     */
    private final ModifyListener modifyListener;
    private final EftUIAdaptor eftUIAdaptor;
    private final IStructuredContentProvider contentProvider;
    private final ViewerComparator viewerComparator;

    /**
     * A debounced background check: it is cancelled on every edit and rescheduled two seconds
     * after the input becomes valid.
     */
    private final ValidateEftTransactionJob validateEftTransactionJob;

    /**
     * Builds the helpers in dependency order, so that each map exists before any provider or
     * filter that is given it. No widgets are created here; they are built only when the dialog
     * opens.
     */
    public EftTransactionDialog(Shell parentshell, String title, String message, String errorMessage) {
        super(parentshell);

        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;

        modifyListener = new ModifyListener();

        contentProvider = new TOListContentProvider();

        eftUIAdaptor = new EftUIAdaptor();

        // Sorts each combo by its entries' label texts using the given comparator, so entries are
        // ordered by the names shown rather than by id.
        viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());

        financialAccountMap = new HashMap<>();
        selectFinancialAccountAction = new SelectFinancialAccountAction();
        financialAccountIdLabelProvider = new FinancialAccountIdLabelProvider(financialAccountMap);

        eftTransactionProcessorMap = new HashMap<>();

        eftTransactionProcessorLabelProvider = new EftTransactionProcessorLabelProvider();
        eftTransactionProcessorLabelProvider.setLookupMap(eftTransactionProcessorMap);

        eftTransactionProcessorAdminUnitFilter = new EftTransactionProcessorAdminUnitFilter(eftTransactionProcessorMap);
        eftTransactionProcessorAdminUnitFilter.setStrictFiltering(false);

        financialAccountEftCredentials = new HashMap<>();

        eftTransactionProcessorCredentialsFilter = new EftTransactionProcessorCredentialsFilter();
        eftTransactionProcessorCredentialsFilter.setEftCredentialMap(financialAccountEftCredentials);
        eftTransactionProcessorCredentialsFilter.setEftTransactionProcessorMap(eftTransactionProcessorMap);

        financialCostCentreIdCostCentreMap = new HashMap<>();

        financialCostCentreAdministrationUnitFilter = new FinancialCostCentreAdministrationUnitFilter();
        financialCostCentreAdministrationUnitFilter.setFinancialCostCentreIdCostCentreMap(financialCostCentreIdCostCentreMap);

        financialCostCentreMap = new HashMap<>();

        financialCostCentreLabelProvider = new FinancialCostCentreLabelProvider();
        financialCostCentreLabelProvider.setLookupMap(financialCostCentreMap);

        validateEftTransactionJob = new ValidateEftTransactionJob();
        // The done callback runs on the job's thread, so message updates are passed to the UI
        // thread with syncExec.
        validateEftTransactionJob.addJobChangeListener(new JobChangeAdapter() {
            @Override
            public void done(IJobChangeEvent event) {
                final IStatus status = event.getResult();
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog may have closed while the job ran, and its title area must
                        // not be touched once the shell is gone.
                        if (getShell() == null || getShell().isDisposed()) {
                            return;
                        }
                        // A status carrying an exception is shown as a warning, preferring the
                        // cause's message when the exception wraps another; a status without an
                        // exception restores the normal message.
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

    /**
     * Title and message are set after super.create because the title area only exists once the
     * shell and its contents are built; a non-empty errorMessage argument replaces any error that
     * validation set while the buttons were being created.
     */
    @Override
    public void create() {
        super.create();
        setTitle(title);
        setMessage(message);
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
        if (dialogImage == null) {
            dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
        }
    }

    /**
     * Lays the form out on a three-column grid, wires every input to modifyListener, and finally
     * calls display. Because the listeners are attached before display runs, filling in the
     * widgets follows the same path as user edits, so the credentials and filters are set up for
     * the loaded account. The OK button does not exist yet at this point, which is why
     * ModifyListener checks it for null.
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        composite.setLayout(layout);

        Label label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.detailsHeading"));

        eftDescriptionLabel = new Label(composite, SWT.NULL);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(eftDescriptionLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        eftDescriptionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.description"));

        eftDescriptionField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(eftDescriptionField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        financialAccountLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(financialAccountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        financialAccountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.financialAccount"));

        // The account combo and its picker button share a nested two-column composite that spans
        // the remaining two grid columns, with no inner spacing or margins, so they line up with
        // the other value fields.
        Composite financialAccountComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 2;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 0;
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        financialAccountComposite.setLayoutData(gridData);
        financialAccountComposite.setLayout(gridLayout);

        financialAccountViewer = new ComboViewer(financialAccountComposite, SWT.VIRTUAL | SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(financialAccountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        financialAccountViewer.setContentProvider(contentProvider);
        financialAccountViewer.setLabelProvider(financialAccountIdLabelProvider);
        financialAccountViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;
        gridData.horizontalSpan = 1;

        selectFinancialAccountButton = new Button(financialAccountComposite, SWT.PUSH);
        selectFinancialAccountButton.setText(selectFinancialAccountAction.getText());
        gridData = new GridData();
        UIPreferencesUtil.apply(selectFinancialAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // The button's width hint is its preferred width scaled by 1.8; a preferred width of 50
        // pixels gives a hint of 90.
        gridData.widthHint = Double.valueOf(selectFinancialAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.paymentHeading"));

        label = new Label(composite, SWT.NULL);
        gridData = new GridData();
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.effectiveDate"));

        eftEffectiveField = new DatePickerCombo(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(eftEffectiveField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.grabExcessHorizontalSpace = false;
        gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;

        eftAmountLabel = new Label(composite, SWT.NULL);
        gridData = new GridData();
        UIPreferencesUtil.apply(eftAmountLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        eftAmountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.amount"));

        eftAmountField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
        UIPreferencesUtil.apply(eftAmountField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        eftTransactionProcessorLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(eftTransactionProcessorLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        eftTransactionProcessorLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.transactionProcessor"));

        // The processor list passes through two filters: one keeps only processors that the
        // selected account's credentials allow at the effective date, and the other is given the
        // selected account's administration unit by ModifyListener.
        eftTransactionProcessorViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(eftTransactionProcessorViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        eftTransactionProcessorViewer.setContentProvider(contentProvider);
        eftTransactionProcessorViewer.setLabelProvider(eftTransactionProcessorLabelProvider);
        eftTransactionProcessorViewer.addFilter(eftTransactionProcessorCredentialsFilter);
        eftTransactionProcessorViewer.addFilter(eftTransactionProcessorAdminUnitFilter);
        eftTransactionProcessorViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.financialReportingHeading"));

        financialCostCentreLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(financialCostCentreLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        financialCostCentreLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.label.financialCostCentre"));

        // Cost centres are narrowed to the selected account's administration unit by
        // FinancialCostCentreAdministrationUnitFilter.
        financialCostCentreViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
        gridData = new GridData();
        UIPreferencesUtil.apply(financialCostCentreViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        financialCostCentreViewer.setContentProvider(contentProvider);
        financialCostCentreViewer.setLabelProvider(financialCostCentreLabelProvider);
        financialCostCentreViewer.addFilter(financialCostCentreAdministrationUnitFilter);
        financialCostCentreViewer.setComparator(viewerComparator);
        gridData.widthHint = 200;

        // Text and date fields report SWT.Modify, the combos report selection changes, and the
        // button reports SWT.Selection; all three kinds end up in ModifyListener.handleEvent.
        eftDescriptionField.addListener(SWT.Modify, modifyListener);
        financialAccountViewer.addSelectionChangedListener(modifyListener);
        selectFinancialAccountButton.addListener(SWT.Selection, modifyListener);
        eftEffectiveField.addListener(SWT.Modify, modifyListener);
        eftAmountField.addListener(SWT.Modify, modifyListener);
        eftTransactionProcessorViewer.addSelectionChangedListener(modifyListener);
        financialCostCentreViewer.addSelectionChangedListener(modifyListener);

        display();

        return composite;
    }

    /**
     * Detaches the listeners before super.close disposes the widgets, and cancels any pending
     * validation job so it does not run against a closed dialog.
     */
    @Override
    public boolean close() {
        eftDescriptionField.removeListener(SWT.Modify, modifyListener);
        financialAccountViewer.removeSelectionChangedListener(modifyListener);
        selectFinancialAccountButton.removeListener(SWT.Selection, modifyListener);
        eftEffectiveField.removeListener(SWT.Modify, modifyListener);
        eftAmountField.removeListener(SWT.Modify, modifyListener);
        eftTransactionProcessorViewer.removeSelectionChangedListener(modifyListener);
        financialCostCentreViewer.removeSelectionChangedListener(modifyListener);

        validateEftTransactionJob.cancel();

        return super.close();
    }

    /**
     * JFace builds the button bar after the dialog area, so display has already filled the widgets
     * when validation runs here. OK starts disabled and is enabled only when validate passes.
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);

        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        if (validateOnDisplay) {
            boolean valid = validate();
            okButton.setEnabled(valid);

            if (valid) {
                // Cancelling first discards any pending run, so the two-second delay counts from
                // now.
                validateEftTransactionJob.cancel();
                validateEftTransactionJob.schedule(2000);
            }
        }
    }

    /**
     * Sizes the shell to the contents' preferred size plus a margin of 25 by 40 pixels, never
     * narrower than 200. A preferred size of 150 by 300 becomes 200 by 340, while 400 by 300
     * becomes 425 by 340.
     */
    @Override
    protected Point getInitialSize() {
        Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        point.x = point.x + 25;
        point.y = point.y + 40;
        if (point.x < 200) {
            point.x = 200;
        }
        return point;
    }

    /**
     * OK is enabled only after validate passes, and validate requires a processor and a cost
     * centre, so both ids are non-null when they are stored here. display has already created
     * eftTransaction and its ledger entry, so save writes into the field's object.
     */
    @Override
    protected void okPressed() {
        save(eftTransaction);

        // Remembering the last processor and cost centre lets display preselect them for the next
        // transaction that has none.
        IDialogSettings settings = Activator.getDefault().getDialogSettings();
        settings.put("net.fenvinex.spikeclient.core.eftTransaction.dialog.field.eftTransactionProcessorId",
                eftTransaction.getTransactionProcessorId().longValue());
        settings.put("net.fenvinex.spikeclient.core.eftTransaction.dialog.field.financialCostCentreId",
                eftTransaction.getDebtorsLedger().getFinancialCostCentreId().longValue());

        super.okPressed();
    }

    /**
     * Copies the widget values into the ledger entry of the transaction passed in; callers in this
     * class always pass a non-null instance. The debit account is the receivable account of the
     * chosen processor, or null when no processor is selected or the processor is absent from the
     * map.
     */
    private void save(EftTransactionTO eftTransaction) {
        if (eftTransaction == null) {
            eftTransaction = new EftTransactionTO();
        }
        if (eftTransaction.getDebtorsLedger() == null) {
            eftTransaction.setDebtorsLedger(new DebtorsLedgerEntryTO());
        }

        EftTransactionProcessorTO eftTransactionProcessor = eftTransactionProcessorMap.get(eftUIAdaptor.getTransactionProcessorId());

        eftTransaction.setTransactionProcessorId(eftUIAdaptor.getTransactionProcessorId());

        eftTransaction.getDebtorsLedger().setDescription(eftUIAdaptor.getDescription());
        eftTransaction.getDebtorsLedger().setCreditFinancialAccountId(eftUIAdaptor.getFinancialAccountId());
        eftTransaction.getDebtorsLedger().setDate(eftUIAdaptor.getEffectiveDate());
        eftTransaction.getDebtorsLedger().setAmount(eftUIAdaptor.getAmount());
        eftTransaction.getDebtorsLedger().setDebitFinancialAccountId(eftTransactionProcessor == null ? null : eftTransactionProcessor
                .getReceivableFinancialAccountId());
        eftTransaction.getDebtorsLedger().setFinancialCostCentreId(eftUIAdaptor.getFinancialCostCentreId());
    }

    /**
     * Fetches all financial accounts from the web service client and makes the shared map mirror
     * them in place: putAll adds or replaces entries, then retainAll drops ids that are no longer
     * returned. For an old map with ids 1 and 2 and a fetched map with ids 2 and 3, the result
     * holds 2 and 3, with 2 carrying its new value.
     */
    private void loadFinancialAccountsMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

        Map<Long, FinancialAccountTO> financialAccountMap = wsClient.getFinancialAccountMap();

        this.financialAccountMap.putAll(financialAccountMap);
        this.financialAccountMap.keySet().retainAll(financialAccountMap.keySet());
    }

    /**
     * Performs the same in-place refresh for processors, built from a list: each processor's id
     * goes into a set as it is stored, and that set then trims ids the service no longer returns.
     */
    private void loadEftTransactionProcessorMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

        List<EftTransactionProcessorTO> eftTransactionProcessors = wsClient.getEftTransactionProcessors();

        Set<Long> eftTransactionProcessorIds = new HashSet<Long>(eftTransactionProcessors.size());

        for (EftTransactionProcessorTO eftTransactionProcessor : eftTransactionProcessors) {
            eftTransactionProcessorIds.add(eftTransactionProcessor.getId());
            eftTransactionProcessorMap.put(eftTransactionProcessor.getId(), eftTransactionProcessor);
        }

        eftTransactionProcessorMap.putAll(eftTransactionProcessorMap);
        eftTransactionProcessorMap.keySet().retainAll(eftTransactionProcessorIds);
    }

    /**
     * Loads the credentials of one financial account, keyed by credential id, and mirrors them
     * into the shared map. A null account or a failed call empties the map, so the credentials
     * filter shows no processors instead of those of a previous account; a failure is still
     * rethrown to the caller.
     */
    private void loadFinancialAccountEftCredentialsMap(Long financialAccountId) throws CoreException {
        if (financialAccountId != null) {
            try {
                SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

                List<EftCredentialPlusTO> eftCredentialPluses = wsClient.getFinancialAccountEftCredentials(financialAccountId);

                // The map is sized to the list with a load factor of 1 and keeps insertion order;
                // a repeated credential id keeps the later value.
                Map<Long, EftCredentialPlusTO> financialAccountEftCredentials = new LinkedHashMap<>(eftCredentialPluses.size(), 1f);

                for (EftCredentialPlusTO eftCredentialPlus : eftCredentialPluses) {
                    financialAccountEftCredentials.put(eftCredentialPlus.getCredential().getId(), eftCredentialPlus);
                }

                this.financialAccountEftCredentials.putAll(financialAccountEftCredentials);
                this.financialAccountEftCredentials.keySet().retainAll(financialAccountEftCredentials.keySet());
            }
            catch (CoreException ce) {
                this.financialAccountEftCredentials.clear();
                throw ce;
            }
        }
        else {
            this.financialAccountEftCredentials.clear();
        }
    }

    /**
     * Refreshes in place the cost centre lookup that the label provider uses for names.
     */
    private void loadFinancialCostCentresMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

        Map<Long, FinancialCostCentreTO> financialCostCentreMap = wsClient.getFinancialCostCentreMap();

        this.financialCostCentreMap.putAll(financialCostCentreMap);
        this.financialCostCentreMap.keySet().retainAll(financialCostCentreMap.keySet());
    }

    /**
     * Refreshes in place the map from cost centre id to cost centre that the administration unit
     * filter consults.
     */
    private void loadFinancialCostCentreIdCostCentreMap() throws CoreException {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

        Map<Long, CostCentreTOImpl> financialCostCentreMap = wsClient.getFinancialCostCentreIdCostCentreMap();

        financialCostCentreIdCostCentreMap.putAll(financialCostCentreMap);
        financialCostCentreIdCostCentreMap.keySet().retainAll(financialCostCentreMap.keySet());
    }

    /**
     * Pushes the transaction into the widgets. The viewer inputs and the credentials filter's date
     * are set first so that the later selections find their elements. The account is selected
     * before the processor and cost centre, so the credential and administration unit filters are
     * already applied when those two selections are restored.
     */
    private void display() {
        if (eftTransaction == null) {
            eftTransaction = new EftTransactionTO();
        }
        if (eftTransaction.getDebtorsLedger() == null) {
            eftTransaction.setDebtorsLedger(new DebtorsLedgerEntryTO());
        }

        // A locked account is offered as a one-element list and its controls are disabled, so the
        // user cannot pick another account.
        if (lockFinancialAccount && eftTransaction.getDebtorsLedger().getCreditFinancialAccountId() != null) {
            financialAccountViewer.setInput(Collections.singletonList(eftTransaction.getDebtorsLedger().getCreditFinancialAccountId()));
            eftUIAdaptor.lockFinancialAccount(true);
        }
        else {
            financialAccountViewer.setInput(financialAccountMap == null ? null : financialAccountMap.keySet());
        }

        eftTransactionProcessorCredentialsFilter.setEffectiveDate(eftTransaction.getDebtorsLedger().getDate());
        eftTransactionProcessorViewer.setInput(eftTransactionProcessorMap == null ? null : eftTransactionProcessorMap.keySet());

        financialCostCentreViewer.setInput(financialCostCentreMap == null ? null : financialCostCentreMap.keySet());

        eftUIAdaptor.setDescription(eftTransaction.getDebtorsLedger().getDescription());
        eftUIAdaptor.setFinancialAccountId(eftTransaction.getDebtorsLedger().getCreditFinancialAccountId());
        eftUIAdaptor.setEffectiveDate(eftTransaction.getDebtorsLedger().getDate());
        eftUIAdaptor.setAmount(eftTransaction.getDebtorsLedger().getAmount());

        IDialogSettings settings = Activator.getDefault().getDialogSettings();

        // A transaction without a processor falls back to the one saved by the last OK. getLong
        // throws when the key is missing or does not hold a number; that exception is caught and
        // leaves the id null.
        Long eftTransactionProcessorId = eftTransaction.getTransactionProcessorId();
        if (eftTransactionProcessorId == null) {
            try {
                eftTransactionProcessorId = settings.getLong("net.fenvinex.spikeclient.core.eftTransaction.dialog.field.eftTransactionProcessorId");
            }
            catch (Exception e) {
                // do nothing
            }
        }
        eftUIAdaptor.setEftTransactionProcessorId(eftTransactionProcessorId);

        // Applies the same saved-settings fallback to the cost centre.
        Long financialCostCentreId = eftTransaction.getDebtorsLedger().getFinancialCostCentreId();
        if (financialCostCentreId == null) {
            try {
                financialCostCentreId = settings.getLong("net.fenvinex.spikeclient.core.eftTransaction.dialog.field.financialCostCentreId");
            }
            catch (Exception e) {
                // do nothing
            }
        }
        eftUIAdaptor.setFinancialCostCentreId(financialCostCentreId);
    }

    /**
     * Checks the fields in a fixed order and reports only the first failure in the title area, so
     * with an empty description and no amount only the description message appears. The amount
     * must parse and be non-zero; negative amounts pass. On success the error message is cleared.
     */
    private boolean validate() {
        if (eftUIAdaptor.getDescription() == null || eftUIAdaptor.getDescription().trim().isEmpty()) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.check.description"));
            return false;
        }
        else if (eftUIAdaptor.getFinancialAccountId() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.check.financialAccount"));
            return false;
        }
        else if (eftUIAdaptor.getEffectiveDate() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.check.effectiveDate"));
            return false;
        }
        else if (eftUIAdaptor.getAmount() == null || eftUIAdaptor.getAmount() == 0) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.check.amount"));
            return false;
        }
        else if (eftUIAdaptor.getEftTransactionProcessorId() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.check.transactionProcessor"));
            return false;
        }
        else if (eftUIAdaptor.getFinancialCostCentreId() == null) {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.check.financialCostCentre"));
            return false;
        }

        setErrorMessage(null);

        return true;
    }

    /**
     * Central handler for all edits: selectionChanged turns viewer events into synthetic Modify
     * events, so a single method, handleEvent, deals with both kinds.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
        /**
         * Guards against nested calls, since the handlers here change selections that fire events
         * back into this listener while it is still running.
         */
        boolean performingValidation = false;

        @Override
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
            Event event = null;

            if (selectionChangedEvent.getSource() instanceof ComboViewer) {
                ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();

                // Gets the viewer's CCombo and falls back to its Combo if that call throws; if
                // neither yields a widget, the check below drops the event.
                Object widget = null;
                try {
                    widget = viewer.getCCombo();
                }
                catch (Exception e) {
                    try {
                        widget = viewer.getCombo();
                    }
                    catch (Exception e1) {
                        // do nothing
                    }
                }

                event = new Event();
                event.widget = (Widget) widget;

                event.type = SWT.Modify;
            }

            if (event != null && event.widget != null) {
                handleEvent(event);
            }
        }

        /**
         * Only the outermost call validates. For example, the picker button runs the action, and
         * its new selection re-enters handleEvent for the account combo; that nested call reloads
         * credentials and filters but skips validation, and the outer call validates once at the
         * end.
         */
        @Override
        public void handleEvent(Event event) {
            boolean performValidation = !performingValidation;
            if (performValidation) {
                performingValidation = true;
                // Each edit cancels the pending validation job; it is rescheduled only if the edit
                // leaves the form valid.
                validateEftTransactionJob.cancel();
            }

            if (event != null) {
                if (event.widget.equals(selectFinancialAccountButton)) {
                    selectFinancialAccountAction.run();
                }
                // A new account changes which processors and cost centres apply. Its credentials
                // are reloaded, both administration unit filters take the account's unit from the
                // client's simple account map, and the viewers are refreshed so entries that are
                // now filtered out disappear.
                if (event.widget.equals(financialAccountViewer.getCombo())) {
                    try {
                        loadFinancialAccountEftCredentialsMap(eftUIAdaptor.getFinancialAccountId());
                    }
                    catch (CoreException ce) {
                        // The load method has already emptied the credential map, so after the
                        // refresh the processor list shows nothing for this account.
                        StatusUtil.handleException(ce.getMessage(), ce);
                    }
                    eftTransactionProcessorViewer.refresh();

                    SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

                    Map<Long, SimpleAccountTOImpl> accountMap = wsClient.getFinancialAccountIdSimpleAccountMap();

                    // An account missing from that map clears the unit on both filters, and the
                    // cost centre filter then lists every centre; a null map leaves the previous
                    // units in place.
                    if (accountMap != null) {
                        SimpleAccountTOImpl account = accountMap.get(eftUIAdaptor.getFinancialAccountId());
                        if (account != null) {
                            Long administrationUnitId = account.getAdministrationUnitId();

                            financialCostCentreAdministrationUnitFilter.setAdministrationUnitId(administrationUnitId);
                            eftTransactionProcessorAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
                        }
                        else {
                            financialCostCentreAdministrationUnitFilter.setAdministrationUnitId(null);
                            eftTransactionProcessorAdminUnitFilter.setAdministrationUnitId(null);
                        }
                    }

                    financialCostCentreViewer.refresh();
                    eftTransactionProcessorViewer.refresh();
                }
                // The credentials filter compares credential validity periods against the
                // effective date, so a new date can change which processors are listed.
                if (event.widget.equals(eftEffectiveField)) {
                    eftTransactionProcessorCredentialsFilter.setEffectiveDate(eftUIAdaptor.getEffectiveDate());
                    eftTransactionProcessorViewer.refresh();
                }
            }

            if (performValidation) {
                performingValidation = false;

                boolean valid = validate();

                if (okButton != null) {
                    okButton.setEnabled(valid);
                }

                // A valid form restores the normal message, replacing any warning from an earlier
                // job run, and starts the two-second countdown.
                if (valid) {
                    setMessage(message);

                    validateEftTransactionJob.schedule(2000);
                }
            }
        }
    }

    /**
     * Translates between the widgets and transaction values: ids come from the combo selections,
     * the date converts between the picker's Calendar and XMLGregorianCalendar, and the amount
     * converts between text and whole hundredths.
     */
    class EftUIAdaptor {
        /**
         * Null-safe inequality: two nulls count as equal, and a null and a non-null value differ.
         */
        private boolean isDifferent(Object oldValue, Object newValue) {
            boolean changed = false;
            if (oldValue == null) {
                if (newValue != null) {
                    changed = true;
                }
            }
            else {
                if (!oldValue.equals(newValue)) {
                    changed = true;
                }
            }
            return changed;
        }

        public void lockFinancialAccount(boolean locked) {
            financialAccountViewer.getCombo().setEnabled(!locked);
            selectFinancialAccountButton.setEnabled(!locked);
        }

        /**
         * Reads the first selected element, returning null when nothing is selected or the element
         * is not a Long.
         */
        public Long getEftTransactionProcessorId() {
            Object selection = ((IStructuredSelection) eftTransactionProcessorViewer.getSelection()).getFirstElement();
            Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
            return returnValue;
        }

        /**
         * Setting a viewer selection fires its selection-changed event, which reaches
         * ModifyListener and runs the same handling as a user choice.
         */
        public void setEftTransactionProcessorId(Long newValue) {
            eftTransactionProcessorViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        public String getDescription() {
            String returnValue = eftDescriptionField.getText();
            return returnValue;
        }

        /**
         * Writes only when the value differs, then notifies Modify listeners explicitly with the
         * field as the event's widget, so ModifyListener runs for programmatic changes; a null
         * value is shown as an empty field.
         */
        public void setDescription(String newValue) {
            String oldValue = getDescription();
            if (isDifferent(oldValue, newValue)) {
                eftDescriptionField.setText(newValue == null ? "" : newValue);
                {
                    Event event = new Event();
                    event.widget = eftDescriptionField;
                    eftDescriptionField.notifyListeners(SWT.Modify, event);
                }
            }
        }

        /**
         * Works on a clone of the picker's Calendar, so the conversion never receives the widget's
         * own object; an empty picker yields null.
         */
        public XMLGregorianCalendar getEffectiveDate() {
            XMLGregorianCalendar dateTime = null;
            if (eftEffectiveField.getDate() != null) {
                Calendar date = (Calendar) eftEffectiveField.getDate().clone();
                dateTime = CommonUtil.toXmlCalendar(date);
            }
            return dateTime;
        }

        /**
         * Uses the same change check and explicit Modify notification as setDescription, so
         * ModifyListener's effective-date branch updates the credentials filter.
         */
        public void setEffectiveDate(XMLGregorianCalendar value) {
            XMLGregorianCalendar oldValue = getEffectiveDate();
            if (isDifferent(oldValue, value)) {
                Calendar dateTime = value == null ? null : value.toGregorianCalendar();
                eftEffectiveField.setDate(dateTime);
                {
                    Event event = new Event();
                    event.widget = eftEffectiveField;
                    eftEffectiveField.notifyListeners(SWT.Modify, event);
                }
            }
        }

        /**
         * Hides the account label, combo and button and excludes them from the grid layout so they
         * take no space, then resizes the shell to the new preferred size once the contents exist.
         */
        public void showFinancialAccount(boolean show) {
            financialAccountLabel.setVisible(show);
            financialAccountViewer.getControl().setVisible(show);
            selectFinancialAccountButton.setVisible(show);

            ((GridData) financialAccountLabel.getLayoutData()).exclude = !show;
            ((GridData) financialAccountViewer.getControl().getParent().getLayoutData()).exclude = !show;
            ((GridData) financialAccountViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) selectFinancialAccountButton.getLayoutData()).exclude = !show;

            if (getContents() != null) {
                Point point = getInitialSize();
                getShell().setSize(point);
                getShell().layout(false);
            }
        }

        public Long getFinancialAccountId() {
            Object selection = ((IStructuredSelection) financialAccountViewer.getSelection()).getFirstElement();
            Long returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
            return returnValue;
        }

        public void setFinancialAccountId(Long newValue) {
            financialAccountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        /**
         * Hides the processor row in the same way, but only re-lays out the parent and does not
         * resize the shell.
         */
        public void showTransactionProcessor(boolean show) {
            eftTransactionProcessorLabel.setVisible(show);
            ((GridData) eftTransactionProcessorLabel.getLayoutData()).exclude = !show;

            eftTransactionProcessorViewer.getControl().setVisible(show);
            ((GridData) eftTransactionProcessorViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData) eftTransactionProcessorViewer.getControl().getParent().getLayoutData()).exclude = !show;

            if (getContents() != null) {
                eftTransactionProcessorLabel.getParent().layout(true);
            }
        }

        /**
         * Returns the same result as getEftTransactionProcessorId; save reads the processor
         * through this method.
         */
        public Long getTransactionProcessorId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) eftTransactionProcessorViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
            return returnValue;
        }

        public void setTransactionProcessorId(Long newValue) {
            eftTransactionProcessorViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }

        /**
         * Parses the text as a decimal and converts it to hundredths, rounding half away from zero
         * by adding or subtracting 0.5 before truncating. For "19.99" the product is
         * 1998.9999999999998, which becomes 1999 rather than the 1998 that plain truncation would
         * give. "-2.5" gives -250.5, which truncates to -250. Text that does not parse, including
         * an empty field, yields null.
         */
        public Long getAmount() {
            Long returnValue = null;
            try {
                Double tmp = Double.valueOf(eftAmountField.getText()) * 100d;
                tmp = tmp >= 0d ? tmp + 0.5d : tmp - 0.5d;
                returnValue = tmp.longValue();
            }
            catch (Exception e) {
                // do nothing
            }
            return returnValue == null ? null : returnValue;
        }

        /**
         * Reverses getAmount: 1999 is shown as "19.99", and 1000 as "10.0" because the text is the
         * double's string form. A null value clears the field.
         */
        public void setAmount(Long value) {
            eftAmountField.setText(value == null ? "" : String.valueOf(value / 100d));
        }

        public Long getFinancialCostCentreId() {
            Long returnValue = null;
            Object selection = ((IStructuredSelection) financialCostCentreViewer.getSelection()).getFirstElement();
            returnValue = selection != null && selection instanceof Long ? (Long) selection : null;
            return returnValue;
        }

        public void setFinancialCostCentreId(Long newValue) {
            financialCostCentreViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);
        }
    }

    /**
     * After OK, holds the values that save copied from the widgets.
     */
    public EftTransactionTO getEftTransaction() {
        return eftTransaction;
    }

    /**
     * Must be called before the dialog opens. It loads every lookup map from the web service
     * client, plus the credentials of the transaction's credit account if there is one. A failed
     * load propagates as CoreException, and the maps after the failing one are not refreshed.
     */
    public void setEftTransaction(EftTransactionTO eftTransaction) throws CoreException {
        this.eftTransaction = eftTransaction;

        loadFinancialAccountsMap();
        loadEftTransactionProcessorMap();
        loadFinancialAccountEftCredentialsMap(eftTransaction == null || eftTransaction.getDebtorsLedger() == null ? null : eftTransaction
                .getDebtorsLedger().getCreditFinancialAccountId());
        loadFinancialCostCentresMap();
        loadFinancialCostCentreIdCostCentreMap();
    }

    /**
     * Opens the financial account picker, seeded with the current selection and all loaded
     * accounts. The account viewer's filters are copied into the picker so it offers the same
     * choices.
     */
    class SelectFinancialAccountAction extends Action {
        public SelectFinancialAccountAction() {
            super(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.action.selectFinancialAccount"));
        }

        @Override
        public void run() {
            Long financialAccountId = eftUIAdaptor.getFinancialAccountId();

            FinancialAccountTO selectedFinancialAccount = financialAccountId == null ? null : financialAccountMap.get(financialAccountId);

            SelectFinancialAccountDialog dialog = new SelectFinancialAccountDialog(Display.getDefault().getActiveShell(), Messages
                    .getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.action.selectFinancialAccount.dialog.title"), Messages
                    .getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.action.selectFinancialAccount.dialog.description"),
                    null);
            dialog.setSelectedFinancialAccount(selectedFinancialAccount);
            dialog.getFinancialAccounts().addAll(financialAccountMap.values());
            // The picker's own filter list is cleared first, so only the account viewer's filters
            // apply.
            dialog.getViewFilters().clear();
            dialog.getViewFilters().addAll(Arrays.asList(financialAccountViewer.getFilters()));
            dialog.setBlockOnOpen(true);
            // On OK the chosen account, or none, becomes the combo selection, which fires the
            // selection event back into ModifyListener; cancelling leaves the selection unchanged.
            if (dialog.open() == Window.OK) {
                selectedFinancialAccount = dialog.getSelectedFinancialAccount();
                financialAccountId = selectedFinancialAccount == null ? null : selectedFinancialAccount.getId();
                eftUIAdaptor.setFinancialAccountId(financialAccountId);
            }
        }
    }

    /**
     * A system job, kept out of the progress views, that rebuilds a candidate transaction from the
     * current widgets; the done listener registered in the constructor turns its result into the
     * title-area message.
     */
    class ValidateEftTransactionJob extends Job {
        private EftTransactionTO potentialEftTransaction;

        public ValidateEftTransactionJob() {
            super(Messages.getString("net.fenvinex.spikeclient.core.eftTransaction.dialog.job.validateEftTransaction"));
            setSystem(true);
        }

        @Override
        protected IStatus run(IProgressMonitor monitor) {
            IStatus status = null;
            // save reads widgets, so it must run on the UI thread; syncExec blocks the job until
            // it has finished.
            if (!monitor.isCanceled()) {
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        if (getShell() == null || getShell().isDisposed()) {
                            return;
                        }
                        potentialEftTransaction = new EftTransactionTO();
                        save(potentialEftTransaction);
                    }
                });
            }
            if (!monitor.isCanceled()) {
            }
            // A cancel requested during the run is reported as CANCEL_STATUS; otherwise the job
            // returns OK_STATUS.
            if (monitor.isCanceled()) {
                status = Status.CANCEL_STATUS;
            }

            return status == null ? Status.OK_STATUS : status;
        }
    }

    /**
     * Takes effect only if it is called before the dialog opens.
     */
    public void setLockFinancialAccount(boolean lockFinancialAccount) {
        this.lockFinancialAccount = lockFinancialAccount;
    }

    public void setValidateOnDisplay(boolean validateOnDisplay) {
        this.validateOnDisplay = validateOnDisplay;
    }

    /**
     * Keeps a cost centre id when no administration unit is set, when the centre is missing from
     * the id map, or when the centre's unit equals the selected one; non-Long elements are hidden.
     * With unit 7 selected, a centre in unit 7 or an unmapped centre is listed, and a centre in
     * unit 8 is hidden.
     */
    private class FinancialCostCentreAdministrationUnitFilter extends ViewerFilter {
        private Long administrationUnitId;

        private Map<Long, CostCentreTOImpl> financialCostCentreIdCostCentreMap;

        public FinancialCostCentreAdministrationUnitFilter() {
            super();
        }

        public void setAdministrationUnitId(Long administrationUnitId) {
            this.administrationUnitId = administrationUnitId;
        }

        public void setFinancialCostCentreIdCostCentreMap(Map<Long, CostCentreTOImpl> financialCostCentreIdCostCentreMap) {
            this.financialCostCentreIdCostCentreMap = financialCostCentreIdCostCentreMap;
        }

        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            boolean returnValue = false;
            if (element instanceof Long) {
                Long financialCostCentreId = (Long) element;
                CostCentreTOImpl costCentre = financialCostCentreIdCostCentreMap == null ? null : financialCostCentreIdCostCentreMap
                        .get(financialCostCentreId);
                if (administrationUnitId == null || costCentre == null || administrationUnitId.equals(costCentre.getAdministrationUnitId())) {
                    returnValue = true;
                }
            }
            return returnValue;
        }

    }

    /**
     * Keeps an active processor only if the selected account has at least one usable credential
     * for it. A credential is usable when it is active and, if an effective date is set, its from
     * date falls on or before that date and its to date is absent or falls on or after it. A
     * usable bank-account or credit-card credential admits every active processor; otherwise the
     * credential's processor account must name this processor. An empty credential map, as when no
     * account is selected, hides every processor.
     */
    private class EftTransactionProcessorCredentialsFilter extends ViewerFilter {
        private Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;
        private Map<Long, EftCredentialPlusTO> eftCredentialMap;
        private XMLGregorianCalendar effectiveDate;

        public EftTransactionProcessorCredentialsFilter() {
            super();
        }

        public void setEftCredentialMap(Map<Long, EftCredentialPlusTO> eftCredentialMap) {
            this.eftCredentialMap = eftCredentialMap;
        }

        public void setEftTransactionProcessorMap(Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap) {
            this.eftTransactionProcessorMap = eftTransactionProcessorMap;
        }

        public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        @Override
        public boolean select(Viewer viewer, Object parentElement, Object element) {
            boolean returnValue = false;
            if (element instanceof Long) {
                Long eftTransactionProcessorId = (Long) element;

                EftTransactionProcessorTO eftTransactionProcessor = eftTransactionProcessorMap == null ? null : eftTransactionProcessorMap
                        .get(eftTransactionProcessorId);

                // Unknown ids and inactive processors are hidden whatever the credentials say.
                boolean eftTransactionProcessorActive = eftTransactionProcessor != null && eftTransactionProcessor.isActive();
                if (eftTransactionProcessorActive && eftCredentialMap != null) {
                    for (EftCredentialPlusTO eftCredential : eftCredentialMap.values()) {
                        // Boolean.TRUE.equals treats a null active flag as inactive.
                        boolean eftCredentialIsActive = eftCredential.getCredential() != null
                                && Boolean.TRUE.equals(eftCredential.getCredential().isActive());

                        // With no effective date the validity period is not checked; when a date
                        // is set, a missing from date makes the credential unusable.
                        if (eftCredentialIsActive && effectiveDate != null) {
                            eftCredentialIsActive = eftCredential.getCredential().getFrom() != null
                                    && eftCredential.getCredential().getFrom().compare(effectiveDate) <= 0
                                    && (eftCredential.getCredential().getTo() == null || eftCredential.getCredential().getTo()
                                            .compare(effectiveDate) >= 0);
                        }

                        if (eftCredentialIsActive) {
                            if (eftCredential.getBankAccount() != null || eftCredential.getCreditCard() != null) {
                                returnValue = true;
                                break;
                            }
                            else {
                                // Otherwise the credential's transaction processor account must match this processor
                                Long eftCredentialTransactionProcessorId = eftCredential.getTransactionProcessorAccount() == null ? null
                                        : eftCredential.getTransactionProcessorAccount().getTransactionProcessorId();
                                if (eftCredentialTransactionProcessorId != null
                                        && eftCredentialTransactionProcessorId.equals(eftTransactionProcessorId)) {
                                    returnValue = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return returnValue;
        }
    }
}
