/*
 * Edits one EFT credential transfer object in a modal title-area dialog and, on OK, writes the
 * widget values back into that same object. The editor covers the active flag, the financial
 * account, the from/to dates and one of three payment-method groups. setEftCredentialPlus fills
 * the lookup maps from the web-service client. Opening the dialog builds the widgets, and
 * display() copies the object into them through the EftCredentialPlusUIAdaptor inner class. Every
 * widget reports to one ModifyListener, which runs widget-specific reactions and then revalidates,
 * enabling OK only when validate() passes. The maps are final and refilled in place, so the
 * viewers and label providers that hold them stay in step.
 */
package net.fenvinex.spikeclient.core.dialogs;

import java.util.Arrays;
import java.util.Calendar;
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
import net.fenvinex.spike.spikeclient.jaxws.CreditCardTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.EftBankAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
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
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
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
 * Expected call order: construct, call setEftCredentialPlus and any show/lock setters, then open.
 * Opening runs create(), which builds the dialog area, calls display() and builds the button bar.
 * okPressed() saves into the credential and closes. The credential is then read back with
 * getEftCredentialPlus().
 */
public class EftCredentialEditDialog extends TitleAreaDialog {
	
	/**
	 * Ids of the three payment methods. They key eftCredentialMethodMap, are the elements the
	 * method combo selects, and are compared in save, validate, display,
	 * showEftCredentialMethodDetails and ModifyListener, so the three values must stay distinct.
	 */
	private static final Long TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID = 1L;
	private static final Long BANK_ACCOUNT_CREDENTIAL_METHOD_ID = 2L;
	private static final Long CREDIT_CARD_CREDENTIAL_METHOD_ID = 3L;

	/**
	 * The "no source" entry for the proxy payment source combo. Its id -1 is added to each
	 * non-null source map, and it passes the source filter because it has no transaction processor
	 * account. Its label text is empty because none of its three payment sub-objects is set. save
	 * turns a selection of it back into a null source id. One static instance is shared by every
	 * dialog.
	 */
	private static final EftCredentialPlusTO EMPTY_CREDENTIAL = new EftCredentialPlusTO();
	static {
		EMPTY_CREDENTIAL.setCredential(new EftCredentialTO());
		EMPTY_CREDENTIAL.getCredential().setId(-1L);
	}
	
	/**
	 * The credential being edited. display() creates an empty one when it is null, okPressed()
	 * writes the widget values into this same instance, and getEftCredentialPlus() returns it.
	 */
	private EftCredentialPlusTO eftCredentialPlus;
	
	/**
	 * The show and lock flags below are read only in display(), so they take effect only when set
	 * before the dialog area is built. lockFinancialAccount locks the account combo and button
	 * only when the credential already carries a financial account id.
	 */
	private boolean showFinancialAccount = true;
	private boolean lockFinancialAccount = false;
	private boolean lockEftCredentialMethod = false;
	private boolean lockEftTransactionProcessor = false;
	private boolean lockEftTransactionProcessorAccountReference = false;
    /**
     * When true, createButtonsForButtonBar validates immediately. When false, OK stays disabled
     * until the first widget event reaches ModifyListener.
     */
    private boolean validateOnDisplay = true;
    /**
     * Decides whether the number/security row or the hint row is shown, whether the number and
     * security are validated, and whether save writes them. Editing the holder, expiry or type
     * sets it to true, and the modify button toggles it.
     */
    private boolean modifyEftCreditCardNumber = false;

    /**
     * These lookup maps are created once and never replaced. Loaders refill them with putAll plus
     * keySet().retainAll or clear, so viewer inputs (their keySets) and label providers keep
     * referring to current data.
     */
    private final Map<Long, FinancialAccountTO> financialAccountMap;
    private final Map<Long, String> eftCredentialMethodMap;
    private final Map<Long, EftTransactionProcessorTO> eftTransactionProcessorMap;
	/**
	 * Credentials already held by the selected financial account, keyed by credential id, plus
	 * EMPTY_CREDENTIAL. They feed the proxy payment source combo and are reloaded on each account
	 * selection change.
	 */
	private final Map<Long, EftCredentialPlusTO> financialAccountEftCredentials;
    private final Map<Long, CreditCardTypeTO> creditCardTypeMap;

    private Image dialogImage = null;
	private String title;
    private String message;
    private String errorMessage;
    
    private Button isActiveInput;
    private DatePickerCombo startDateField;
    private DatePickerCombo endDateField;
    
    private Label financialAccountLabel;
	private ComboViewer financialAccountViewer;
	private final FinancialAccountIdLabelProvider financialAccountIdLabelProvider;
	private Button selectFinancialAccountButton;
	private final Action selectFinancialAccountAction;

	private Label eftCredentialMethodLabel;
	private ComboViewer eftCredentialMethodViewer;
	private final EftCredentialMethodLabelProvider eftCredentialMethodLabelProvider;
	
	private Label eftTransactionProcessorAccountHolderLabel;
	private Text eftTransactionProcessorAccountHolderField;
	private Label eftTransactionProcessorLabel;
	private ComboViewer eftTransactionProcessorViewer;
	private final EftTransactionProcessorLabelProvider eftTransactionProcessorLabelProvider;
	private final EftTransactionProcessorAdminUnitFilter eftTransactionProcessorAdminUnitFilter;
	private Label eftTransactionProcessorAccountReferenceLabel;
	private Text eftTransactionProcessorAccountReferenceField;
	private Label eftTransactionProcessorAccountSourceLabel;
	private ComboViewer eftTransactionProcessorAccountSourceViewer;
	private final EftCredentialPlusLabelProvider eftCredentialPlusLabelProvider;
	private final ViewerFilter eftTransactionProcessorAccountSourceFilter;

	private Label eftBankAccountNumberLabel;
	private Text eftBankAccountNumberField;
	private Label eftBankAccountBsbLabel;
	private Text eftBankAccountBsbField;
	private Label eftBankAccountHolderLabel;
	private Text eftBankAccountHolderField;
	private Label eftBankAccountOrganisationNameLabel;
	private Text eftBankAccountOrganisationNameField;
	
	private Label eftCreditCardTypeLabel;
	private ComboViewer eftCreditCardTypeViewer;
	private final CreditCardTypeLabelProvider creditCardTypeLabelProvider;
	private Label eftCreditCardHintLabel;
	private Text eftCreditCardHintField;
	private Button modifyEftCreditCardNumberButton;
	private final Action modifyEftCreditCardNumberAction;
	private Label eftCreditCardNumberLabel;
	private Text eftCreditCardNumberField;
	private Label eftCreditCardSecurityLabel;
	private Text eftCreditCardSecurityField;
	private Label eftCreditCardExpiryLabel;
	private DatePickerCombo eftCreditCardExpiryField;
	private Label eftCreditCardHolderLabel;
	private Text eftCreditCardHolderField;
	
    private Button okButton;
    /**
     * One ModifyListener instance is registered on every input, so its performingValidation flag
     * covers nested events raised by any widget.
     */
    private final ModifyListener modifyListener;
    private final EftCredentialPlusUIAdaptor eftCredentialPlusUIAdaptor;
    /**
     * One content provider and one comparator are shared by all five combos. Each combo's input is
     * a keySet of Long ids, so elements are ids and labels come from the lookup maps.
     */
    private final IStructuredContentProvider contentProvider;
    private final ViewerComparator viewerComparator;
    
	/**
	 * Builds only non-widget helpers: the empty lookup maps and the label providers, filters and
	 * actions that hold references to them. Widgets do not exist until createDialogArea, and the
	 * maps stay empty until setEftCredentialPlus loads them.
	 */
	public EftCredentialEditDialog(Shell parentshell, String title, String message, String errorMessage) {
		super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        this.modifyListener = new ModifyListener();
        this.contentProvider = new TOListContentProvider();
        this.eftCredentialPlusUIAdaptor = new EftCredentialPlusUIAdaptor();
        // A ViewerComparator built with a Comparator compares the label texts of elements, so each
        // combo lists entries alphabetically by displayed text, ignoring case, rather than by id.
        this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
        
        // financial account
        this.financialAccountMap = new HashMap<Long, FinancialAccountTO>();
		this.selectFinancialAccountAction = new SelectFinancialAccountAction();
    	this.financialAccountIdLabelProvider = new FinancialAccountIdLabelProvider(this.financialAccountMap);
    	
        // eft credential methods
		this.eftCredentialMethodMap = new HashMap<Long, String>();
		this.eftCredentialMethodLabelProvider = new EftCredentialMethodLabelProvider();
		this.eftCredentialMethodLabelProvider.setLookupMap(this.eftCredentialMethodMap);
        
		// eft transaction processors
		this.eftTransactionProcessorMap = new HashMap<Long, EftTransactionProcessorTO>();
		this.eftTransactionProcessorLabelProvider = new EftTransactionProcessorLabelProvider();
		this.eftTransactionProcessorLabelProvider.setLookupMap(this.eftTransactionProcessorMap);
		// The processor filter receives the same map the label provider reads. ModifyListener
		// later gives it the selected account's administration unit id and refreshes the processor
		// combo.
		this.eftTransactionProcessorAdminUnitFilter = new EftTransactionProcessorAdminUnitFilter(this.eftTransactionProcessorMap);
		this.eftTransactionProcessorAdminUnitFilter.setStrictFiltering(false);
        
		// eft credentials
		this.financialAccountEftCredentials = new HashMap<Long, EftCredentialPlusTO>();
		this.eftCredentialPlusLabelProvider = new EftCredentialPlusLabelProvider();
		this.eftCredentialPlusLabelProvider.setLookupMap(this.financialAccountEftCredentials);
		// Shows only source credentials without a transaction processor account, so a proxy cannot
		// pick another proxy as its source.
		this.eftTransactionProcessorAccountSourceFilter = new TransactionProcessorAccountSourceCredentialFilter();
		
        // credit card types
        this.creditCardTypeMap = new HashMap<Long, CreditCardTypeTO>();
        this.creditCardTypeLabelProvider = new CreditCardTypeLabelProvider();
        this.creditCardTypeLabelProvider.setLookupMap(this.creditCardTypeMap);
        
        this.modifyEftCreditCardNumberAction = new ModifyEftCreditCardNumberAction();
	}

	/**
	 * super.create() builds the dialog area, which runs display() and validation, and then the
	 * button bar. Title and message are set afterwards. A non-empty constructor error message is
	 * applied last and so replaces any error text validation produced while building.
	 */
	public void create() {
		super.create();
        setTitle(this.title);
        setMessage(this.message);
        if (this.errorMessage != null && this.errorMessage.length() > 0) {
        	setErrorMessage(this.errorMessage);
        }
        // The registry lookup runs only while no image has been assigned.
        if (this.dialogImage == null) {
        	this.dialogImage = Activator.getDefault().getImageRegistry().get("Blank.png");
        }
	}

    /**
     * Lays out a three-column grid: label, value, and an extra cell that nested composites or
     * spans fill. Controls for all three method groups are created; visibility is settled later
     * through GridData.exclude. Listeners are attached before display() so that values loaded
     * programmatically pass through ModifyListener just as user edits do.
     */
    protected Control createDialogArea(Composite parent) {
    	// Activates the shell so the dialog has focus while its contents are built.
    	parent.getShell().setActive();

    	// ==== Main Composite
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
        composite.setLayout(layout);
        
        // ==== Details Heading
        Label label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.detailsHeading"));

        // ==== Is Active
		this.isActiveInput = new Button(composite, SWT.CHECK);
        GridData gridData = new GridData();
		UIPreferencesUtil.apply(this.isActiveInput, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		// Spanning all three columns gives the active checkbox a row to itself.
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
        this.isActiveInput.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.isActive"));
        
        // ==== Financial Account
		this.financialAccountLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.financialAccountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.financialAccountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.financialAccount"));

        // A zero-margin, zero-spacing two-column composite spans the value and extra columns. This
        // keeps the account combo and its picker button on one row; showFinancialAccount excludes
        // this composite's GridData to collapse the row.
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
        
        // Read-only, so an account can only be chosen from the loaded ids, either from the list or
        // through the picker button.
        this.financialAccountViewer = new ComboViewer(financialAccountComposite, SWT.VIRTUAL | SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.financialAccountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.financialAccountViewer.setContentProvider(this.contentProvider);
        this.financialAccountViewer.setLabelProvider(this.financialAccountIdLabelProvider);
        this.financialAccountViewer.setComparator(this.viewerComparator);
        gridData.widthHint = 200;
        gridData.horizontalSpan = 1;
        
        // The button's label comes from the action, but clicks reach ModifyListener, which runs
        // the action.
        this.selectFinancialAccountButton = new Button(financialAccountComposite, SWT.PUSH);
        this.selectFinancialAccountButton.setText(this.selectFinancialAccountAction.getText());
        gridData = new GridData();
		UIPreferencesUtil.apply(this.selectFinancialAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        // Widens the button to 1.8 times its computed width, truncated. For example, a computed
        // width of 80 gives Double 144.0 and a widthHint of 144.
        gridData.widthHint = Double.valueOf(this.selectFinancialAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
        
        // ==== Start Date
        label = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.from"));

        this.startDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.startDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;

        // ==== End Date
        label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.to"));

        this.endDateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.endDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;
		
        // ==== Payment Details
        label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.paymentHeading"));

        // ==== Credential Method
		this.eftCredentialMethodLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.eftCredentialMethodLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftCredentialMethodLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.credentialMethod"));

        // Elements are the three method ids. The label provider shows their message-bundle names,
        // and the shared comparator sorts them by those names.
        this.eftCredentialMethodViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCredentialMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.eftCredentialMethodViewer.setContentProvider(this.contentProvider);
        this.eftCredentialMethodViewer.setLabelProvider(this.eftCredentialMethodLabelProvider);
        this.eftCredentialMethodViewer.setComparator(this.viewerComparator);
        gridData.widthHint = 200;

        // ==== Transaction Processor Account Holder
        this.eftTransactionProcessorAccountHolderLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftTransactionProcessorAccountHolderLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftTransactionProcessorAccountHolderLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.transactionProcessorAccountHolder"));
		
        this.eftTransactionProcessorAccountHolderField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftTransactionProcessorAccountHolderField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // ==== Transaction Processor
		this.eftTransactionProcessorLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.eftTransactionProcessorLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftTransactionProcessorLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.transactionProcessor"));

        this.eftTransactionProcessorViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftTransactionProcessorViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.eftTransactionProcessorViewer.setContentProvider(this.contentProvider);
        this.eftTransactionProcessorViewer.setLabelProvider(this.eftTransactionProcessorLabelProvider);
        this.eftTransactionProcessorViewer.setComparator(this.viewerComparator);
        // Keeps only processors that pass the administration-unit filter, whose unit id is set
        // when a financial account is selected.
        this.eftTransactionProcessorViewer.addFilter(this.eftTransactionProcessorAdminUnitFilter);
        gridData.widthHint = 200;

        // ==== Transaction Processor Account Reference
        this.eftTransactionProcessorAccountReferenceLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftTransactionProcessorAccountReferenceLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftTransactionProcessorAccountReferenceLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.transanctionProcessorAccountReference"));
		
        this.eftTransactionProcessorAccountReferenceField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftTransactionProcessorAccountReferenceField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // ==== Proxy Payment Source
        this.eftTransactionProcessorAccountSourceLabel = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(this.eftTransactionProcessorAccountSourceLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftTransactionProcessorAccountSourceLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.transactionProcessorAccountSource"));
		
        // Lists the selected account's existing credentials, filtered to exclude transaction
        // processor accounts. EMPTY_CREDENTIAL appears as a blank entry.
        this.eftTransactionProcessorAccountSourceViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftTransactionProcessorAccountSourceViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.eftTransactionProcessorAccountSourceViewer.setContentProvider(this.contentProvider);
        this.eftTransactionProcessorAccountSourceViewer.setLabelProvider(this.eftCredentialPlusLabelProvider);
        this.eftTransactionProcessorAccountSourceViewer.setComparator(this.viewerComparator);
        this.eftTransactionProcessorAccountSourceViewer.addFilter(this.eftTransactionProcessorAccountSourceFilter);
        gridData.widthHint = 200;
        
        // ==== Bank Account Holder
        this.eftBankAccountHolderLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftBankAccountHolderLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftBankAccountHolderLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.bankAccountHolder"));
		
        this.eftBankAccountHolderField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftBankAccountHolderField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // ==== Bank Account BSB
        this.eftBankAccountBsbLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftBankAccountBsbLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftBankAccountBsbLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.bankAccountBsb"));
		
        this.eftBankAccountBsbField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftBankAccountBsbField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // ==== Bank Account Number
        this.eftBankAccountNumberLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftBankAccountNumberLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftBankAccountNumberLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.bankAccountNumber"));
		
        this.eftBankAccountNumberField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftBankAccountNumberField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // ==== Bank Account Organisation Name
        this.eftBankAccountOrganisationNameLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftBankAccountOrganisationNameLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftBankAccountOrganisationNameLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.bankAccountOrganisationName"));
		
        this.eftBankAccountOrganisationNameField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftBankAccountOrganisationNameField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // ==== Credit Card Holder
        this.eftCreditCardHolderLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardHolderLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftCreditCardHolderLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.creditCardHolder"));
		
        this.eftCreditCardHolderField = new Text(composite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardHolderField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);

        // ==== Credit Card Type
		this.eftCreditCardTypeLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.eftCreditCardTypeLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftCreditCardTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.creditCardType"));

        this.eftCreditCardTypeViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        this.eftCreditCardTypeViewer.setContentProvider(this.contentProvider);
        this.eftCreditCardTypeViewer.setLabelProvider(this.creditCardTypeLabelProvider);
        this.eftCreditCardTypeViewer.setComparator(this.viewerComparator);
        gridData.widthHint = 200;

        // ==== Credit Card Hint
        this.eftCreditCardHintLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.eftCreditCardHintLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftCreditCardHintLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.creditCardHint"));

        // The hint row holds the stored card hint plus the button that switches to entering a new
        // number. showEftCredentialMethodDetails toggles this composite against the number row.
        Composite eftCreditCardHintComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 2;

        gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		eftCreditCardHintComposite.setLayoutData(gridData);
        eftCreditCardHintComposite.setLayout(gridLayout);
        
        this.eftCreditCardHintField = new Text(eftCreditCardHintComposite, SWT.BORDER);
        // Disabled because the hint is display-only. A new number is entered through the number
        // row once the modify button is pressed.
        this.eftCreditCardHintField.setEnabled(false);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardHintField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.widthHint = 200;
        gridData.horizontalSpan = 1;
        
        this.modifyEftCreditCardNumberButton = new Button(eftCreditCardHintComposite, SWT.PUSH);
        this.modifyEftCreditCardNumberButton.setText(this.modifyEftCreditCardNumberAction.getText());
        gridData = new GridData();
		UIPreferencesUtil.apply(this.modifyEftCreditCardNumberButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
        gridData.grabExcessHorizontalSpace = false;
        gridData.widthHint = Double.valueOf(this.modifyEftCreditCardNumberButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
        
        // ==== Credit Card Number
        this.eftCreditCardNumberLabel = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(this.eftCreditCardNumberLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftCreditCardNumberLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.creditCardNumber"));

        // A three-column composite for number field, security label and security field. The row is
        // hidden unless modifyEftCreditCardNumber is true and the credit card method is selected.
        Composite eftCreditCardNumberComposite = new Composite(composite, SWT.NONE);
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 2;

        gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;

		eftCreditCardNumberComposite.setLayoutData(gridData);
        eftCreditCardNumberComposite.setLayout(gridLayout);
        
        this.eftCreditCardNumberField = new Text(eftCreditCardNumberComposite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardNumberField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.widthHint = 200;
        gridData.horizontalSpan = 1;
        
        this.eftCreditCardSecurityLabel = new Label(eftCreditCardNumberComposite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardSecurityLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftCreditCardSecurityLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.creditCardSecurity"));
        // Disabled label, so the optional security field reads as a secondary input next to the
        // number.
        this.eftCreditCardSecurityLabel.setEnabled(false);
		gridData.horizontalSpan = 1;

        this.eftCreditCardSecurityField = new Text(eftCreditCardNumberComposite, SWT.BORDER);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardSecurityField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;

        // ==== Credit Card Expiry
        this.eftCreditCardExpiryLabel = new Label(composite, SWT.NONE);
        gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardExpiryLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        this.eftCreditCardExpiryLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.label.creditCardExpiry"));

        this.eftCreditCardExpiryField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(this.eftCreditCardExpiryField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.grabExcessHorizontalSpace = false;
		gridData.horizontalAlignment = GridData.HORIZONTAL_ALIGN_BEGINNING;
		gridData.horizontalSpan = 2;

		// listen for changes to revalidate and update the UI
		this.isActiveInput.addListener(SWT.Selection, this.modifyListener);
        this.financialAccountViewer.addSelectionChangedListener(this.modifyListener);
        this.selectFinancialAccountButton.addListener(SWT.Selection, this.modifyListener);
        this.startDateField.addListener(SWT.Modify, this.modifyListener);
        this.endDateField.addListener(SWT.Modify, this.modifyListener);
        this.eftCredentialMethodViewer.addSelectionChangedListener(this.modifyListener);
        this.eftTransactionProcessorAccountHolderField.addListener(SWT.Modify, this.modifyListener);
        this.eftTransactionProcessorViewer.addSelectionChangedListener(this.modifyListener);
        this.eftTransactionProcessorAccountReferenceField.addListener(SWT.Modify, this.modifyListener);
        this.eftTransactionProcessorAccountSourceViewer.addSelectionChangedListener(this.modifyListener);
        this.eftBankAccountNumberField.addListener(SWT.Modify, this.modifyListener);
        this.eftBankAccountBsbField.addListener(SWT.Modify, this.modifyListener);
        this.eftBankAccountHolderField.addListener(SWT.Modify, this.modifyListener);
        this.eftBankAccountOrganisationNameField.addListener(SWT.Modify, this.modifyListener);
        this.eftCreditCardTypeViewer.addSelectionChangedListener(this.modifyListener);
        this.modifyEftCreditCardNumberButton.addListener(SWT.Selection, this.modifyListener);
        this.eftCreditCardNumberField.addListener(SWT.Modify, this.modifyListener);
        this.eftCreditCardSecurityField.addListener(SWT.Modify, this.modifyListener);
        this.eftCreditCardExpiryField.addListener(SWT.Modify, this.modifyListener);
        this.eftCreditCardHolderField.addListener(SWT.Modify, this.modifyListener);
        
        // At this point getContents() is still null, so the show methods skip resizing. okButton
        // is also null, so ModifyListener skips enabling it.
        display();
        
        return composite;
    }
    
    /**
     * Detaches the same listeners that createDialogArea registered before the base class closes
     * the shell. A listener added there needs a matching removal here.
     */
    @Override
    public boolean close() {
		this.isActiveInput.removeListener(SWT.Selection, this.modifyListener);
        this.financialAccountViewer.removeSelectionChangedListener(this.modifyListener);
        this.selectFinancialAccountButton.removeListener(SWT.Selection, this.modifyListener);
        this.startDateField.removeListener(SWT.Modify, this.modifyListener);
        this.endDateField.removeListener(SWT.Modify, this.modifyListener);
        this.eftCredentialMethodViewer.removeSelectionChangedListener(this.modifyListener);
        this.eftTransactionProcessorAccountHolderField.removeListener(SWT.Modify, this.modifyListener);
        this.eftTransactionProcessorViewer.removeSelectionChangedListener(this.modifyListener);
        this.eftTransactionProcessorAccountReferenceField.removeListener(SWT.Modify, this.modifyListener);
        this.eftTransactionProcessorAccountSourceViewer.removeSelectionChangedListener(this.modifyListener);
        this.eftBankAccountNumberField.removeListener(SWT.Modify, this.modifyListener);
        this.eftBankAccountBsbField.removeListener(SWT.Modify, this.modifyListener);
        this.eftBankAccountHolderField.removeListener(SWT.Modify, this.modifyListener);
        this.eftBankAccountOrganisationNameField.removeListener(SWT.Modify, this.modifyListener);
        this.eftCreditCardTypeViewer.removeSelectionChangedListener(this.modifyListener);
        this.modifyEftCreditCardNumberButton.removeListener(SWT.Selection, this.modifyListener);
        this.eftCreditCardNumberField.removeListener(SWT.Modify, this.modifyListener);
        this.eftCreditCardSecurityField.removeListener(SWT.Modify, this.modifyListener);
        this.eftCreditCardExpiryField.removeListener(SWT.Modify, this.modifyListener);
        this.eftCreditCardHolderField.removeListener(SWT.Modify, this.modifyListener);
		return super.close();
    }
    
	/**
	 * OK starts disabled and, with validateOnDisplay, is enabled only if the values loaded by
	 * display() already pass validate(). This runs after createDialogArea, which is why okButton
	 * was null during display().
	 */
	protected void createButtonsForButtonBar(Composite parent) {
        this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        this.okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,false);
		
        if (this.validateOnDisplay) {
        	boolean valid = validate();
	        this.okButton.setEnabled(valid);
        }		
	}
    
	/**
	 * Takes the contents' preferred size and adds 25 pixels of width and 40 of height, with a
	 * minimum width of 200. For example, 180x300 becomes 205x340, and 150x300 becomes 175 wide,
	 * raised to 200. The show methods reuse this size to resize the shell after rows are hidden or
	 * shown.
	 */
	protected Point getInitialSize() {
    	Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
    	point.x += 25;
    	point.y += 40;
    	if (point.x < 200) {
    		point.x = 200;
    	}
	    return point;
    }
	
	/**
	 * Saves before the base close so that the caller can read the updated credential through
	 * getEftCredentialPlus() after open returns OK.
	 */
	protected void okPressed() {
		save(this.eftCredentialPlus);
		super.okPressed();
	}

	/**
	 * Copies widget values into the given transfer object in place. Existing sub-objects are
	 * reused, so their fields not shown in the dialog keep their values.
	 * ValidateEftCredentialPlusJob also calls this with a fresh object.
	 */
	private void save(EftCredentialPlusTO eftCredentialPlus) {
		if (eftCredentialPlus == null) {
			eftCredentialPlus = new EftCredentialPlusTO();
		}
		if (eftCredentialPlus.getCredential() == null) {
			eftCredentialPlus.setCredential(new EftCredentialTO());
		}
		EftCredentialTO eftCredential = eftCredentialPlus.getCredential();

		// load
		eftCredential.setFinancialAccountId(this.eftCredentialPlusUIAdaptor.getFinancialAccountId());
		eftCredential.setActive(this.eftCredentialPlusUIAdaptor.getIsActive());
		eftCredential.setFrom(this.eftCredentialPlusUIAdaptor.getStartDate());
		eftCredential.setTo(this.eftCredentialPlusUIAdaptor.getEndDate());
		
		// 1. transaction processor details
		// 2. bank account details
		// 3. credit card details
		Long eftCredentialMethodId = this.eftCredentialPlusUIAdaptor.getCredentialMethodId();
		if (eftCredentialMethodId == null) {
			eftCredentialPlus.setTransactionProcessorAccount(null);
			eftCredentialPlus.setBankAccount(null);
			eftCredentialPlus.setCreditCard(null);
		} else if (eftCredentialMethodId.equals(TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID)) {
			eftCredentialPlus.setBankAccount(null);
			eftCredentialPlus.setCreditCard(null);
			// Created only when missing, so an existing processor account object keeps any of its
			// other properties.
			if (eftCredentialPlus.getTransactionProcessorAccount() == null) {
				eftCredentialPlus.setTransactionProcessorAccount(new EftTransactionProcessorAccountTO());
			}
			eftCredentialPlus.getTransactionProcessorAccount().setAccountReference(this.eftCredentialPlusUIAdaptor.getTransactionProcessorAccountReference());
			eftCredentialPlus.getTransactionProcessorAccount().setHolder(this.eftCredentialPlusUIAdaptor.getTransactionProcessorAccountHolder());
			eftCredentialPlus.getTransactionProcessorAccount().setSourceCredentialId(this.eftCredentialPlusUIAdaptor.getTransactionProcessorAccountSourceEftCredentialId());
			eftCredentialPlus.getTransactionProcessorAccount().setTransactionProcessorId(this.eftCredentialPlusUIAdaptor.getTransactionProcessorId());
			// Turns the blank EMPTY_CREDENTIAL choice (id -1) back into "no source", so -1 is
			// never saved as a source credential id.
			if (EMPTY_CREDENTIAL.getCredential().getId().equals(eftCredentialPlus.getTransactionProcessorAccount().getSourceCredentialId())) {
				eftCredentialPlus.getTransactionProcessorAccount().setSourceCredentialId(null);
			}
		} else if (eftCredentialMethodId.equals(BANK_ACCOUNT_CREDENTIAL_METHOD_ID)) {
			eftCredentialPlus.setTransactionProcessorAccount(null);
			eftCredentialPlus.setCreditCard(null);
			if (eftCredentialPlus.getBankAccount() == null) {
				eftCredentialPlus.setBankAccount(new EftBankAccountTO());
			}
			eftCredentialPlus.getBankAccount().setBsb(this.eftCredentialPlusUIAdaptor.getBankAccountBsb());
			eftCredentialPlus.getBankAccount().setHolder(this.eftCredentialPlusUIAdaptor.getBankAccountHolder());
			eftCredentialPlus.getBankAccount().setNumber(this.eftCredentialPlusUIAdaptor.getBankAccountNumber());
			eftCredentialPlus.getBankAccount().setOrganisationName(this.eftCredentialPlusUIAdaptor.getBankAccountOrganisationName());
		} else if (eftCredentialMethodId.equals(CREDIT_CARD_CREDENTIAL_METHOD_ID)) {
			eftCredentialPlus.setTransactionProcessorAccount(null);
			eftCredentialPlus.setBankAccount(null);
			if (eftCredentialPlus.getCreditCard() == null) {
				eftCredentialPlus.setCreditCard(new EftCreditCardTO());
			}
			eftCredentialPlus.getCreditCard().setExpiry(this.eftCredentialPlusUIAdaptor.getCreditCardExpiry());
			eftCredentialPlus.getCreditCard().setHolder(this.eftCredentialPlusUIAdaptor.getCreditCardHolder());
			// The number and security are written only in modify mode. Otherwise the stored card
			// keeps its number, because display() clears both fields and they never hold the saved
			// values.
			if (this.modifyEftCreditCardNumber) {
				eftCredentialPlus.getCreditCard().setNumber(this.eftCredentialPlusUIAdaptor.getCreditCardNumber());
				eftCredentialPlus.getCreditCard().setSecurity(this.eftCredentialPlusUIAdaptor.getCreditCardSecurity());
			}
			eftCredentialPlus.getCreditCard().setTypeId(this.eftCredentialPlusUIAdaptor.getCreditCardTypeId());
		}
	}

	/**
	 * Replaces the map's contents without replacing the map. For example, existing keys {1,2} and
	 * fetched keys {2,3}: putAll gives {1,2,3}, then retainAll leaves {2,3}. A CoreException from
	 * the client propagates and leaves the map unchanged.
	 */
	private void loadFinancialAccountsMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		Map<Long, FinancialAccountTO> financialAccountMap = wsClient.getFinancialAccountMap();
		this.financialAccountMap.putAll(financialAccountMap);
    	this.financialAccountMap.keySet().retainAll(financialAccountMap.keySet());
	}
    
	/**
	 * The method map is fixed: the three ids mapped to their localised names, rebuilt from the
	 * message bundle each time.
	 */
	private void loadEftCredentialMethodMap() throws CoreException {
		this.eftCredentialMethodMap.clear();
		this.eftCredentialMethodMap.put(TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID, Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.type.transactionProcessorAccount"));
		this.eftCredentialMethodMap.put(BANK_ACCOUNT_CREDENTIAL_METHOD_ID, Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.type.bankAccount"));
		this.eftCredentialMethodMap.put(CREDIT_CARD_CREDENTIAL_METHOD_ID, Messages.getString("net.fenvinex.spikeclient.core.eftCredentials.type.creditCard"));
	}

	/**
	 * Puts each fetched processor by id, then removes ids the server no longer returned, keeping
	 * the same map instance for the label provider and admin-unit filter.
	 */
	private void loadEftTransactionProcessorMap() throws CoreException {
		SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
		List<EftTransactionProcessorTO> eftTransactionProcessors = wsClient.getEftTransactionProcessors();
		Set<Long> eftTransactionProcessorIds = new HashSet<Long>(eftTransactionProcessors.size());
		for (EftTransactionProcessorTO eftTransactionProcessor : eftTransactionProcessors) {
			eftTransactionProcessorIds.add(eftTransactionProcessor.getId());
			this.eftTransactionProcessorMap.put(eftTransactionProcessor.getId(), eftTransactionProcessor);
		}
		this.eftTransactionProcessorMap.putAll(this.eftTransactionProcessorMap);
		this.eftTransactionProcessorMap.keySet().retainAll(eftTransactionProcessorIds);
	}        

	/**
	 * Loads the credentials of one financial account for the proxy source combo. After a
	 * successful load, the map holds the server's credentials plus EMPTY_CREDENTIAL. If the load
	 * fails, the map is emptied before the exception is rethrown.
	 */
	private void loadFinancialAccountEftCredentialsMap(Long financialAccountId) throws CoreException {
		if (financialAccountId != null) {
	        try {
				SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
				List<EftCredentialPlusTO> eftCredentialPluses = wsClient.getFinancialAccountEftCredentials(financialAccountId);
				// Capacity equal to the list size with load factor 1.0 means the temporary map
				// does not need to grow while every fetched credential is added.
				Map<Long, EftCredentialPlusTO> financialAccountEftCredentials = new LinkedHashMap<Long, EftCredentialPlusTO>(eftCredentialPluses.size(), 1.0f);
				for (EftCredentialPlusTO eftCredentialPlus : eftCredentialPluses) {
					financialAccountEftCredentials.put(eftCredentialPlus.getCredential().getId(), eftCredentialPlus);
				}
				this.financialAccountEftCredentials.putAll(financialAccountEftCredentials);
		    	this.financialAccountEftCredentials.keySet().retainAll(financialAccountEftCredentials.keySet());
		    	// Added after retainAll, because retainAll would otherwise drop the -1 key that
		    	// the server list does not contain.
		    	this.financialAccountEftCredentials.put(EMPTY_CREDENTIAL.getCredential().getId(), EMPTY_CREDENTIAL);
	        } catch (CoreException ce) {
	        	this.financialAccountEftCredentials.clear();
	        	throw ce;
	        }			
		} else {
			// With no account selected, the map is emptied completely, including the blank choice,
			// so the source combo lists nothing.
			this.financialAccountEftCredentials.clear();
		}
	}

	/**
	 * Rebuilds the card type map from the fetched list keyed by type id. On a failed fetch the map
	 * is emptied, so the type combo shows no entries, and the exception is rethrown.
	 */
	private void loadCreditCardTypesMap() throws CoreException {
        try {
			SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			Map<Long, CreditCardTypeTO> creditCardTypeMap = new HashMap<Long, CreditCardTypeTO>();
			for (CreditCardTypeTO creditCardType : wsClient.getCreditCardTypesList()) {
				creditCardTypeMap.put(creditCardType.getId(), creditCardType);
			}
			this.creditCardTypeMap.putAll(creditCardTypeMap);
			this.creditCardTypeMap.keySet().retainAll(creditCardTypeMap.keySet());
        } catch (CoreException ce) {
        	this.creditCardTypeMap.clear();
        	throw ce;
        }			
	}

	/**
	 * Copies the credential into the widgets. The setters raise Modify or selection events, so
	 * ModifyListener runs its reactions and validation as each value lands. The order matters: the
	 * account is set before holder names, and the method before its details.
	 */
	private void display() {
	    // Saved because setting the card holder, type or expiry below fires events that
	    // ModifyListener treats as card edits, which set modifyEftCreditCardNumber to true.
	    boolean origModifyEftCreditCardNumber = this.modifyEftCreditCardNumber;

		if (this.eftCredentialPlus == null) {
			this.eftCredentialPlus = new EftCredentialPlusTO();
		}
		if (this.eftCredentialPlus.getCredential() == null) {
			this.eftCredentialPlus.setCredential(new EftCredentialTO());
		}
		
		// show and lock fields as configured
		if (!this.showFinancialAccount) {
			// Only hides; a true flag never re-shows a row hidden earlier.
			this.eftCredentialPlusUIAdaptor.showFinancialAccount(false);
		}
		this.eftCredentialPlusUIAdaptor.lockFinancialAccount(this.lockFinancialAccount && this.eftCredentialPlus.getCredential().getFinancialAccountId() != null);
		this.eftCredentialPlusUIAdaptor.lockEftCredentialMethod(this.lockEftCredentialMethod);
		this.eftCredentialPlusUIAdaptor.lockEftTransactionProcessor(this.lockEftTransactionProcessor);
		this.eftCredentialPlusUIAdaptor.lockEftransactionProcessorAccountReferenceField(this.lockEftTransactionProcessorAccountReference);
		
        // set all the data
		this.financialAccountViewer.setInput(this.financialAccountMap != null ? this.financialAccountMap.keySet() : null);
        this.eftCredentialMethodViewer.setInput(this.eftCredentialMethodMap != null ? this.eftCredentialMethodMap.keySet() : null);
        this.eftTransactionProcessorViewer.setInput(this.eftTransactionProcessorMap != null ? this.eftTransactionProcessorMap.keySet() : null);
        this.eftTransactionProcessorAccountSourceViewer.setInput(this.financialAccountEftCredentials != null ? this.financialAccountEftCredentials.keySet() : null);
        this.eftCreditCardTypeViewer.setInput(this.creditCardTypeMap != null ? this.creditCardTypeMap.keySet() : null);

		// load the simple TO fields
        this.eftCredentialPlusUIAdaptor.setIsActive(this.eftCredentialPlus.getCredential().isActive());
        // Selecting the account fires the account branch of ModifyListener: it reloads source
        // credentials, filters processors by administration unit and fills empty holder fields
        // with the account person's name. The stored holder values set below then overwrite those
        // defaults.
        this.eftCredentialPlusUIAdaptor.setFinancialAccountId(this.eftCredentialPlus.getCredential().getFinancialAccountId());
        this.eftCredentialPlusUIAdaptor.setStartDate(this.eftCredentialPlus.getCredential().getFrom());
        this.eftCredentialPlusUIAdaptor.setEndDate(this.eftCredentialPlus.getCredential().getTo());

        // The method is inferred from which sub-object is present, checked in the order processor
        // account, bank account, credit card. For example, a credential with both a bank account
        // and a card is shown as a bank account.
        Long credentialMethodId = null;
        if (this.eftCredentialPlus.getTransactionProcessorAccount() != null) {
        	credentialMethodId = TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID;
        } else if (this.eftCredentialPlus.getBankAccount() != null) {
        	credentialMethodId = BANK_ACCOUNT_CREDENTIAL_METHOD_ID;
        } else if (this.eftCredentialPlus.getCreditCard() != null) {
        	credentialMethodId = CREDIT_CARD_CREDENTIAL_METHOD_ID;
        }
        // Fires the method branch of ModifyListener, which shows the matching detail rows and
        // updates the proxy locks.
        this.eftCredentialPlusUIAdaptor.setCredentialMethodId(credentialMethodId);
        
        if (this.eftCredentialPlus.getTransactionProcessorAccount() != null) {
            this.eftCredentialPlusUIAdaptor.setTransactionProcessorAccountHolder(this.eftCredentialPlus.getTransactionProcessorAccount().getHolder());
            this.eftCredentialPlusUIAdaptor.setEftTransactionProcessorId(this.eftCredentialPlus.getTransactionProcessorAccount().getTransactionProcessorId());
            this.eftCredentialPlusUIAdaptor.setTransactionProcessorAccountReference(this.eftCredentialPlus.getTransactionProcessorAccount().getAccountReference());
            this.eftCredentialPlusUIAdaptor.setTransactionProcessorAccountSourceEftCredentialId(this.eftCredentialPlus.getTransactionProcessorAccount().getSourceCredentialId());
        }
        if (this.eftCredentialPlus.getBankAccount() != null) {
        	this.eftCredentialPlusUIAdaptor.setBankAccountBsb(this.eftCredentialPlus.getBankAccount().getBsb());
        	this.eftCredentialPlusUIAdaptor.setBankAccountHolder(this.eftCredentialPlus.getBankAccount().getHolder());
        	this.eftCredentialPlusUIAdaptor.setBankAccountNumber(this.eftCredentialPlus.getBankAccount().getNumber());
        	this.eftCredentialPlusUIAdaptor.setBankAccountOrganisationName(this.eftCredentialPlus.getBankAccount().getOrganisationName());
        }
        if (this.eftCredentialPlus.getCreditCard() != null) {
        	this.eftCredentialPlusUIAdaptor.setCreditCardHolder(this.eftCredentialPlus.getCreditCard().getHolder());
        	this.eftCredentialPlusUIAdaptor.setCreditCardTypeId(this.eftCredentialPlus.getCreditCard().getTypeId());
        	this.eftCredentialPlusUIAdaptor.setCreditCardHint(this.eftCredentialPlus.getCreditCard().getHint());
        	// The number and security fields are cleared, and only the hint is shown for an
        	// existing card, so the full number is never placed in the dialog.
        	this.eftCredentialPlusUIAdaptor.setCreditCardNumber(null);
        	this.eftCredentialPlusUIAdaptor.setCreditCardSecurity(null);
           	this.eftCredentialPlusUIAdaptor.setCreditCardExpiry(this.eftCredentialPlus.getCreditCard().getExpiry());
        } else {
        	// Clears a leftover expiry when the credential has no card. isDifferent makes this a
        	// no-op when the field is already empty.
        	this.eftCredentialPlusUIAdaptor.setCreditCardExpiry(null);
        }

        // additional UI updates if required
        if (this.modifyEftCreditCardNumber != origModifyEftCreditCardNumber && CREDIT_CARD_CREDENTIAL_METHOD_ID.equals(this.eftCredentialPlusUIAdaptor.getCredentialMethodId())) {
        	this.modifyEftCreditCardNumber = origModifyEftCreditCardNumber;
            this.eftCredentialPlusUIAdaptor.showEftCredentialMethodDetails(CREDIT_CARD_CREDENTIAL_METHOD_ID);
        }
    }
    
    /**
     * Checks run in a fixed order, and the first failure sets its error text and returns false, so
     * only one message shows at a time. Method-specific checks follow the common ones; an unknown
     * method id passes.
     */
    private boolean validate() {
        if (this.eftCredentialPlusUIAdaptor.getFinancialAccountId() == null) {
        	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.financialAccount"));
        	return false;
        }
        if (this.eftCredentialPlusUIAdaptor.getStartDate() == null) {
        	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.startDate"));
        	return false;
        }
        if (this.eftCredentialPlusUIAdaptor.getEndDate() != null) {
        	// compare() below zero means the end date is strictly earlier than the start date. An
        	// equal end and start date passes.
        	if (this.eftCredentialPlusUIAdaptor.getEndDate().compare(this.eftCredentialPlusUIAdaptor.getStartDate()) < 0) {
        		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.dateRange"));
        		return false;
        	}
        }
        if (this.eftCredentialPlusUIAdaptor.getEftCredentialMethodId() == null) {
        	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.credentialMethod"));
        	return false;
        }
        // getEftCredentialMethodId reads the same method combo as getCredentialMethodId.
        if (this.eftCredentialPlusUIAdaptor.getEftCredentialMethodId().equals(TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID)) {
            // Holder and reference count as missing when they are only whitespace.
            if (this.eftCredentialPlusUIAdaptor.getTransactionProcessorAccountHolder() == null || this.eftCredentialPlusUIAdaptor.getTransactionProcessorAccountHolder().trim().isEmpty()) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.transactionProcessorAccountHolder"));
            	return false;
            }
            if (this.eftCredentialPlusUIAdaptor.getEftTransactionProcessorId() == null) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.transactionProcessor"));
            	return false;
            }
            if (this.eftCredentialPlusUIAdaptor.getTransactionProcessorAccountReference() == null || this.eftCredentialPlusUIAdaptor.getTransactionProcessorAccountReference().trim().isEmpty()) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.transactionProcessorAccountReference"));
            	return false;
            }
        } else if (this.eftCredentialPlusUIAdaptor.getEftCredentialMethodId().equals(BANK_ACCOUNT_CREDENTIAL_METHOD_ID)) {
            if (this.eftCredentialPlusUIAdaptor.getBankAccountHolder() == null || this.eftCredentialPlusUIAdaptor.getBankAccountHolder().trim().isEmpty()) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.bankAccountHolder"));
            	return false;
            }
            // The BSB getter has already trimmed and removed dashes. For example, "123-456"
            // becomes "123456": 6 characters that parse as an int, so it passes. "12345" fails the
            // length check, and "12A456" fails parsing.
            String bsb = this.eftCredentialPlusUIAdaptor.getBankAccountBsb();
            if (bsb == null || bsb.isEmpty()) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.bankAccountBsb"));
            	return false;
            }
    		if (bsb.length() != 6) {
    			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.bankAccountBsbFormat"));
    			return false;
    		}
    		try {
    			Integer.parseInt(bsb);
    		} catch (Exception e) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.bankAccountBsbFormat"));
            	return false;
    		}
            if (this.eftCredentialPlusUIAdaptor.getBankAccountNumber() == null || this.eftCredentialPlusUIAdaptor.getBankAccountNumber().trim().isEmpty()) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.bankAccountNumber"));
            	return false;
            }
        } else if (this.eftCredentialPlusUIAdaptor.getEftCredentialMethodId().equals(CREDIT_CARD_CREDENTIAL_METHOD_ID)) {
            if (this.eftCredentialPlusUIAdaptor.getCreditCardHolder() == null || this.eftCredentialPlusUIAdaptor.getCreditCardHolder().trim().isEmpty()) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardHolder"));
            	return false;
            }
            if (this.eftCredentialPlusUIAdaptor.getCreditCardTypeId() == null) {
            	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardType"));
            	return false;
            }
            // Number checks apply only in modify mode, because otherwise the stored number is
            // kept. The getter strips spaces and dashes, so "1234 5678-9012 3" becomes 13 digits
            // and passes. Twelve digits or seventeen digits fail the length check, and any letter
            // fails parsing.
            if (this.modifyEftCreditCardNumber) {
                String creditCardNumber = this.eftCredentialPlusUIAdaptor.getCreditCardNumber();
                if (creditCardNumber == null) {
                	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardNumber"));
                	return false;
                }
                creditCardNumber = creditCardNumber.trim();
                if (creditCardNumber.isEmpty()) {
                	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardNumber"));
                	return false;
                }
        		if (creditCardNumber.length() < 13 || creditCardNumber.length() > 16) {
        			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardNumberFormat"));
        			return false;
        		}
        		try {
        			Double.parseDouble(creditCardNumber);
        		} catch (Exception e) {
                	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardNumberFormat"));
                	return false;
        		}
        		
                // Security is optional. A blank value passes, and the getter turns blank into
                // null.
                String security = this.eftCredentialPlusUIAdaptor.getCreditCardSecurity();
                if (security != null && !security.trim().isEmpty()) {
                	try {
                		Integer.parseInt(security);
            		} catch (Exception e) {
                    	setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardSecurityFormat"));
                    	return false;
            		}
                }
            }
            // Expiry is required for cards and must not be earlier than the start date, or than
            // the end date when one is set. For example, with start 1 March and end 30 June, an
            // expiry of 31 May fails the end-date check.
            if (this.eftCredentialPlusUIAdaptor.getCreditCardExpiry() == null) {
        		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardExpiry"));
        		return false;
            }
            if (this.eftCredentialPlusUIAdaptor.getCreditCardExpiry() != null) {
            	if (this.eftCredentialPlusUIAdaptor.getCreditCardExpiry().compare(this.eftCredentialPlusUIAdaptor.getStartDate()) < 0) {
            		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardExpiryFromDate"));
            		return false;
            	}
            }
            if (this.eftCredentialPlusUIAdaptor.getCreditCardExpiry() != null && this.eftCredentialPlusUIAdaptor.getEndDate() != null) {
            	if (this.eftCredentialPlusUIAdaptor.getCreditCardExpiry().compare(this.eftCredentialPlusUIAdaptor.getEndDate()) < 0) {
            		setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.check.creditCardExpiryToDate"));
            		return false;
            	}
            }
        }
        
    	// Clearing the error lets the title area show the normal message again.
    	setErrorMessage(null);
    	return true;
    }
    
    /**
     * Single handler for both SWT events and viewer selection changes. It applies the reactions
     * tied to the widget that changed, then revalidates and sets the OK button's enabled state.
     */
    class ModifyListener implements Listener, ISelectionChangedListener {
    	/**
    	 * True while an outer event is being handled. Nested events raised by programmatic setters
    	 * still run their reactions but skip validation, so validation runs once, after the
    	 * outermost event.
    	 */
    	boolean performingValidation = false;
    	
        /**
         * Translates a viewer selection change into a synthetic Modify event whose widget is the
         * combo control, so handleEvent can identify the source by widget identity. getCCombo is
         * tried first, and getCombo is used only if that call throws. Nothing runs when no widget
         * was obtained.
         */
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent) {
        	Event event = null;
        	if (selectionChangedEvent.getSource() instanceof ComboViewer) {
        		ComboViewer viewer = (ComboViewer)selectionChangedEvent.getSource();
        		Object o = null;
        		try {
        			o = viewer.getCCombo();
        		} catch (Exception e) {
                	try {
                		o = viewer.getCombo();
                	} catch (Exception e1) {}
        		}
        		event = new Event();
        		event.widget = (Widget)o;
        		event.type = SWT.Modify;
        	}
        	if (event != null && event.widget != null) {
        		handleEvent(event);
        	}
        }

        /**
         * Each branch compares event.widget by identity against one known control; a single event
         * can match more than one branch. For example, a method change both re-lays out the detail
         * rows and recomputes the proxy locks.
         */
        public void handleEvent(Event event) {
        	boolean performValidation = !this.performingValidation;
        	if (performValidation) {
        		this.performingValidation = true;
        	}
        	if (event != null) {
        		if (event.widget.equals(selectFinancialAccountButton)) {
        			// The picker may set a new account, which raises a nested selection event that
        			// reaches the account branch below.
        			selectFinancialAccountAction.run();
        		}
        		if (event.widget.equals(modifyEftCreditCardNumberButton)) {
        			// The action flips modify mode and re-selects the credit card method. The
        			// nested selection event that follows reaches the method branch, which
        			// rebuilds the rows using the new flag.
        			modifyEftCreditCardNumberAction.run();
        		}
        		// Any edit to the card holder, expiry or type switches to entering a new number,
        		// so card changes are saved with a freshly validated number rather than the stored
        		// one.
        		if (event.widget.equals(eftCreditCardHolderField) || event.widget.equals(eftCreditCardExpiryField) || event.widget.equals(eftCreditCardTypeViewer.getCombo())) {
        			modifyEftCreditCardNumber = true;
                    if (CREDIT_CARD_CREDENTIAL_METHOD_ID.equals(eftCredentialPlusUIAdaptor.getCredentialMethodId())) {
                        eftCredentialPlusUIAdaptor.showEftCredentialMethodDetails(CREDIT_CARD_CREDENTIAL_METHOD_ID);
                    }
        		}
        		// Shows only the detail rows of the newly selected method, or none when the
        		// selection is empty.
        		if (event.widget.equals(eftCredentialMethodViewer.getCombo())) {
                	Long eftCredentialMethodId = eftCredentialPlusUIAdaptor.getCredentialMethodId();
                	eftCredentialPlusUIAdaptor.showEftCredentialMethodDetails(eftCredentialMethodId);
        		}
        		// A failed load is reported through StatusUtil, and the empty map leaves the
        		// source combo blank. The refresh is still needed, because the viewer's input is
        		// the map's keySet and its contents changed in place.
        		if (event.widget.equals(financialAccountViewer.getCombo())) {
        			try {
        				loadFinancialAccountEftCredentialsMap(eftCredentialPlusUIAdaptor.getFinancialAccountId());
        			} catch (CoreException ce) {
        				StatusUtil.handleException(ce.getMessage(), ce);
        			}
                	eftTransactionProcessorAccountSourceViewer.refresh();
        	        
        	        // filter processors by the account's administration unit and default the holder names
        	        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
        	        Map<Long, SimpleAccountTOImpl> accountMap = wsClient.getFinancialAccountIdSimpleAccountMap();
        	        if (accountMap != null) {
        	        	// Further steps depend on the account being known to the client's account
        	        	// map. If it is not, the processor filter and holder names stay as they
        	        	// were.
        	        	SimpleAccountTOImpl account = accountMap.get(eftCredentialPlusUIAdaptor.getFinancialAccountId());
        		        if (account != null) {
        		        	Long administrationUnitId = account.getAdministrationUnitId();
        			        eftTransactionProcessorAdminUnitFilter.setAdministrationUnitId(administrationUnitId);
        		        	// refresh(false) re-applies the administration-unit filter without
        		        	// updating labels of existing items.
        		        	eftTransactionProcessorViewer.refresh(false);
        		        	
        		        	Long personId = account.getPersonId();
        		        	if (personId != null) {
            			        SimplePersonTO person = wsClient.getSimplePersonTO(personId);
            			        if (person != null) {
            			        	// The default holder name is the person's first names, a
            			        	// space, then the last name.
            			        	String personName = new StringBuilder(String.valueOf(person.getFirstNames())).append(" ").append(person.getLastName()).toString();
            			        	// Only empty or whitespace-only holder fields are filled, so
            			        	// names already typed or loaded are kept. The Modify events
            			        	// these setters raise run nested, without validation.
            			        	if (eftCredentialPlusUIAdaptor.getBankAccountHolder().trim().isEmpty()) {
            			        		eftCredentialPlusUIAdaptor.setBankAccountHolder(personName);
            						}
            			        	if (eftCredentialPlusUIAdaptor.getCreditCardHolder().trim().isEmpty()) {
                			        	eftCredentialPlusUIAdaptor.setCreditCardHolder(personName);
            						}
            			        	if (eftCredentialPlusUIAdaptor.getTransactionProcessorAccountHolder().trim().isEmpty()) {
                			        	eftCredentialPlusUIAdaptor.setTransactionProcessorAccountHolder(personName);
            						}
            			        }
            		        }
        		        }
        	        }
        		}
        		if (event.widget.equals(eftTransactionProcessorAccountSourceViewer.getCombo()) || event.widget.equals(eftCredentialMethodViewer.getCombo())) {
        			Long credentialMethodId = eftCredentialPlusUIAdaptor.getCredentialMethodId();
        			Long sourceEftCredentialId = eftCredentialPlusUIAdaptor.getTransactionProcessorAccountSourceEftCredentialId();
        			// A credential counts as a proxy when the processor account method is selected
        			// with a real source credential (not the blank -1 entry). The active flag and
        			// both dates are then locked.
        			boolean isProxyCredential = credentialMethodId != null && sourceEftCredentialId != null && credentialMethodId.equals(TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID) && !sourceEftCredentialId.equals(EMPTY_CREDENTIAL.getCredential().getId());
        			eftCredentialPlusUIAdaptor.lockIsActive(isProxyCredential);
        			eftCredentialPlusUIAdaptor.lockFrom(isProxyCredential);
        			eftCredentialPlusUIAdaptor.lockTo(isProxyCredential);
        		}
        	}
        	if (performValidation) {
        		// The flag is cleared before validate(), so the next user event starts a new outer
        		// pass.
        		this.performingValidation = false;
                boolean valid = validate();
        		// Null while display() runs inside createDialogArea, before the button bar exists.
        		if (okButton != null) {
        	        okButton.setEnabled(valid);
        		}
        		// On failure the error text set by validate() stays visible; on success the
        		// constructor message is restored.
        		if (valid) {
        			setMessage(message);
        		}
        	}
    	}
    }
    
    /**
     * Wraps each widget behind typed getters and setters. Combo getters return the selected Long
     * id or null. Text setters act only on a real change and then fire a Modify event so that
     * ModifyListener reacts to programmatic changes.
     */
    class EftCredentialPlusUIAdaptor {
    	
		/**
		 * Null-aware inequality: null and null are equal, null and a value differ. It keeps
		 * setters from firing events when the value is unchanged.
		 */
		private boolean isDifferent(Object oldValue, Object newValue) {
			boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);
			return changed;
		}

		public void lockIsActive(boolean locked) {
			isActiveInput.setEnabled(!locked);
		}
    	
		public void lockFrom(boolean locked) {
			startDateField.setEnabled(!locked);
		}
    	
		public void lockTo(boolean locked) {
			endDateField.setEnabled(!locked);
		}
    	
		public void lockFinancialAccount(boolean locked) {
			financialAccountViewer.getCombo().setEnabled(!locked);
			selectFinancialAccountButton.setEnabled(!locked);
		}

		public void lockEftCredentialMethod(boolean locked) {
			eftCredentialMethodViewer.getCombo().setEnabled(!locked);
		}
		
		public void lockEftTransactionProcessor(boolean locked) {
			eftTransactionProcessorViewer.getCombo().setEnabled(!locked);
		}
		
		public void lockEftransactionProcessorAccountReferenceField(boolean locked) {
			eftTransactionProcessorAccountReferenceField.setEnabled(!locked);
		}

		/**
		 * Hides the row both visually and from GridLayout through exclude, so no empty gap
		 * remains. Once the dialog contents exist, the shell is resized to the new preferred size.
		 * Each toggled control needs GridData layout data for these casts.
		 */
		public void showEftTransactionProcessorAccountSource(boolean show) {
			eftTransactionProcessorAccountSourceLabel.setVisible(show);
			((GridData)eftTransactionProcessorAccountSourceLabel.getLayoutData()).exclude = !show;
			eftTransactionProcessorAccountSourceViewer.getCombo().setVisible(show);
			((GridData)eftTransactionProcessorAccountSourceViewer.getCombo().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
		        getShell().setSize(point);
		        getShell().layout(false);
			}
		}
		
		public void showEftTransactionProcessor(boolean show) {
			eftTransactionProcessorLabel.setVisible(show);
			((GridData)eftTransactionProcessorLabel.getLayoutData()).exclude = !show;
			eftTransactionProcessorViewer.getCombo().setVisible(show);
			((GridData)eftTransactionProcessorViewer.getCombo().getLayoutData()).exclude = !show;
			if (getContents() != null) {
				Point point = getInitialSize();
		        getShell().setSize(point);
		        getShell().layout(false);
			}
		}

		/**
		 * Shows the rows of the given method and hides the rest; null or an unknown id hides all
		 * three groups. The card group further switches between the hint row and the
		 * number/security row according to modifyEftCreditCardNumber.
		 */
		public void showEftCredentialMethodDetails(Long eftCredentialMethodId) {
			boolean showTransactionProcessorAccountDetails = eftCredentialMethodId != null && eftCredentialMethodId.equals(TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID);
			boolean showBankAccountDetails = eftCredentialMethodId != null && eftCredentialMethodId.equals(BANK_ACCOUNT_CREDENTIAL_METHOD_ID);
			boolean showCreditCardDetails = eftCredentialMethodId != null && eftCredentialMethodId.equals(CREDIT_CARD_CREDENTIAL_METHOD_ID);

			// transaction processor
			eftTransactionProcessorAccountHolderLabel.setVisible(showTransactionProcessorAccountDetails);
			((GridData)eftTransactionProcessorAccountHolderLabel.getLayoutData()).exclude = !showTransactionProcessorAccountDetails;
			eftTransactionProcessorAccountHolderField.setVisible(showTransactionProcessorAccountDetails);
			((GridData)eftTransactionProcessorAccountHolderField.getLayoutData()).exclude = !showTransactionProcessorAccountDetails;
			eftTransactionProcessorLabel.setVisible(showTransactionProcessorAccountDetails);
			((GridData)eftTransactionProcessorLabel.getLayoutData()).exclude = !showTransactionProcessorAccountDetails;
			eftTransactionProcessorViewer.getCombo().setVisible(showTransactionProcessorAccountDetails);
			((GridData)eftTransactionProcessorViewer.getCombo().getLayoutData()).exclude = !showTransactionProcessorAccountDetails;
			eftTransactionProcessorAccountReferenceLabel.setVisible(showTransactionProcessorAccountDetails);
			((GridData)eftTransactionProcessorAccountReferenceLabel.getLayoutData()).exclude = !showTransactionProcessorAccountDetails;
			eftTransactionProcessorAccountReferenceField.setVisible(showTransactionProcessorAccountDetails);
			((GridData)eftTransactionProcessorAccountReferenceField.getLayoutData()).exclude = !showTransactionProcessorAccountDetails;
			eftTransactionProcessorAccountSourceLabel.setVisible(showTransactionProcessorAccountDetails);
			((GridData)eftTransactionProcessorAccountSourceLabel.getLayoutData()).exclude = !showTransactionProcessorAccountDetails;
			eftTransactionProcessorAccountSourceViewer.getCombo().setVisible(showTransactionProcessorAccountDetails);
			((GridData)eftTransactionProcessorAccountSourceViewer.getCombo().getLayoutData()).exclude = !showTransactionProcessorAccountDetails;

			// bank account
			eftBankAccountNumberLabel.setVisible(showBankAccountDetails);
			((GridData)eftBankAccountNumberLabel.getLayoutData()).exclude = !showBankAccountDetails;
			eftBankAccountNumberField.setVisible(showBankAccountDetails);
			((GridData)eftBankAccountNumberField.getLayoutData()).exclude = !showBankAccountDetails;
			eftBankAccountBsbLabel.setVisible(showBankAccountDetails);
			((GridData)eftBankAccountBsbLabel.getLayoutData()).exclude = !showBankAccountDetails;
			eftBankAccountBsbField.setVisible(showBankAccountDetails);
			((GridData)eftBankAccountBsbField.getLayoutData()).exclude = !showBankAccountDetails;
			eftBankAccountHolderLabel.setVisible(showBankAccountDetails);
			((GridData)eftBankAccountHolderLabel.getLayoutData()).exclude = !showBankAccountDetails;
			eftBankAccountHolderField.setVisible(showBankAccountDetails);
			((GridData)eftBankAccountHolderField.getLayoutData()).exclude = !showBankAccountDetails;
			eftBankAccountOrganisationNameLabel.setVisible(showBankAccountDetails);
			((GridData)eftBankAccountOrganisationNameLabel.getLayoutData()).exclude = !showBankAccountDetails;
			eftBankAccountOrganisationNameField.setVisible(showBankAccountDetails);
			((GridData)eftBankAccountOrganisationNameField.getLayoutData()).exclude = !showBankAccountDetails;

			// credit card
			eftCreditCardHolderLabel.setVisible(showCreditCardDetails);
			((GridData)eftCreditCardHolderLabel.getLayoutData()).exclude = !showCreditCardDetails;
			eftCreditCardHolderField.setVisible(showCreditCardDetails);
			((GridData)eftCreditCardHolderField.getLayoutData()).exclude = !showCreditCardDetails;
			eftCreditCardTypeLabel.setVisible(showCreditCardDetails);
			((GridData)eftCreditCardTypeLabel.getLayoutData()).exclude = !showCreditCardDetails;
			eftCreditCardTypeViewer.getCombo().setVisible(showCreditCardDetails);
			((GridData)eftCreditCardTypeViewer.getCombo().getLayoutData()).exclude = !showCreditCardDetails;

			// The hint row and the number row are mutually exclusive. With the card method
			// selected, modify mode false shows the hint and modify button, and true shows number
			// and security instead.
			eftCreditCardHintLabel.setVisible(showCreditCardDetails && !modifyEftCreditCardNumber);
			eftCreditCardHintField.getParent().setVisible(showCreditCardDetails && !modifyEftCreditCardNumber);
			eftCreditCardHintField.setVisible(showCreditCardDetails && !modifyEftCreditCardNumber);
			modifyEftCreditCardNumberButton.setVisible(showCreditCardDetails && !modifyEftCreditCardNumber);
			((GridData)eftCreditCardHintField.getParent().getLayoutData()).exclude = !showCreditCardDetails || modifyEftCreditCardNumber;
			((GridData)eftCreditCardHintLabel.getLayoutData()).exclude = !showCreditCardDetails || modifyEftCreditCardNumber;
			((GridData)eftCreditCardHintField.getLayoutData()).exclude = !showCreditCardDetails || modifyEftCreditCardNumber;
			((GridData)modifyEftCreditCardNumberButton.getLayoutData()).exclude = !showCreditCardDetails && !modifyEftCreditCardNumber;

			eftCreditCardNumberLabel.setVisible(showCreditCardDetails && modifyEftCreditCardNumber);
			eftCreditCardNumberField.getParent().setVisible(showCreditCardDetails && modifyEftCreditCardNumber);
			eftCreditCardNumberField.setVisible(showCreditCardDetails && modifyEftCreditCardNumber);
			eftCreditCardSecurityLabel.setVisible(showCreditCardDetails && modifyEftCreditCardNumber);
			eftCreditCardSecurityField.setVisible(showCreditCardDetails && modifyEftCreditCardNumber);
			((GridData)eftCreditCardNumberField.getParent().getLayoutData()).exclude = !showCreditCardDetails || !modifyEftCreditCardNumber;
			((GridData)eftCreditCardNumberLabel.getLayoutData()).exclude = !showCreditCardDetails || !modifyEftCreditCardNumber;
			((GridData)eftCreditCardNumberField.getLayoutData()).exclude = !showCreditCardDetails || !modifyEftCreditCardNumber;
			((GridData)eftCreditCardSecurityLabel.getLayoutData()).exclude = !showCreditCardDetails || !modifyEftCreditCardNumber;
			((GridData)eftCreditCardSecurityField.getLayoutData()).exclude = !showCreditCardDetails || !modifyEftCreditCardNumber;

			eftCreditCardExpiryLabel.setVisible(showCreditCardDetails);
			((GridData)eftCreditCardExpiryLabel.getLayoutData()).exclude = !showCreditCardDetails;
			eftCreditCardExpiryField.setVisible(showCreditCardDetails);
			((GridData)eftCreditCardExpiryField.getLayoutData()).exclude = !showCreditCardDetails;
			
			// getContents() is null during createDialogArea, so resizing happens only on later
			// calls, once the dialog is built.
			if (getContents() != null) {
				Point point = getInitialSize();
		        getShell().setSize(point);
		        getShell().layout(false);
			}
		}
		
		public Boolean getIsActive() {
			// Returns a non-null Boolean taken from the checkbox state.
			return isActiveInput.getSelection();
		}

		public void setIsActive(Boolean newValue) {
			Boolean oldValue = getIsActive();
			// A null value leaves the checkbox unchanged. A real change fires a Selection event,
			// which is the event type ModifyListener was registered for on the checkbox.
			if (newValue != null && isDifferent(oldValue, newValue)) {
				isActiveInput.setSelection(newValue != null && newValue);
				Event event = new Event();
				event.widget = isActiveInput;
				isActiveInput.notifyListeners(SWT.Selection, event);
			}
		}

		public Long getTransactionProcessorAccountSourceEftCredentialId() {
			Object selection = ((IStructuredSelection)eftTransactionProcessorAccountSourceViewer.getSelection()).getFirstElement();
			// The first element of the viewer selection, accepted only when it is a Long id. An
			// empty selection returns null.
			Long returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
			return returnValue;
		}

		public void setTransactionProcessorAccountSourceEftCredentialId(Long newValue) {
			// setSelection reveals the item and raises the viewer's selection change, which
			// ModifyListener turns into a Modify event. An id the combo does not list cannot be
			// shown as selected.
			eftTransactionProcessorAccountSourceViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);		
		}

		public Long getEftTransactionProcessorId() {
			Object selection = ((IStructuredSelection)eftTransactionProcessorViewer.getSelection()).getFirstElement();
			Long returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
			return returnValue;
		}

		public void setEftTransactionProcessorId(Long newValue) {
			eftTransactionProcessorViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);		
		}

		public Long getEftCredentialMethodId() {
			Object selection = ((IStructuredSelection)eftCredentialMethodViewer.getSelection()).getFirstElement();
			Long returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
			return returnValue;
		}

		public void setEftCredentialMethodId(Long newValue) {
			eftCredentialMethodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);		
		}

		public String getTransactionProcessorAccountReference() {
			String returnValue = eftTransactionProcessorAccountReferenceField.getText();
			return returnValue;
		}

		public void setTransactionProcessorAccountReference(String newValue) {
			String oldValue = getTransactionProcessorAccountReference();
			// Compares against the current text, writes null as "", then fires Modify. For
			// example, setting null on an empty field makes no change, because getText returns ""
			// and "" differs from null, so the field is rewritten with "" and an event fires.
			if (isDifferent(oldValue, newValue)) {
				eftTransactionProcessorAccountReferenceField.setText(newValue == null ? "" : newValue);		
			    Event event = new Event();
			    event.widget = eftTransactionProcessorAccountReferenceField;
			    eftTransactionProcessorAccountReferenceField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getTransactionProcessorAccountHolder() {
			String returnValue = eftTransactionProcessorAccountHolderField.getText();
			return returnValue;
		}

		public void setTransactionProcessorAccountHolder(String newValue) {
			String oldValue = getTransactionProcessorAccountHolder();
			if (isDifferent(oldValue, newValue)) {
				eftTransactionProcessorAccountHolderField.setText(newValue == null ? "" : newValue);
			    Event event = new Event();
			    event.widget = eftTransactionProcessorAccountHolderField;
			    eftTransactionProcessorAccountHolderField.notifyListeners(SWT.Modify, event);
			}
		}

		public XMLGregorianCalendar getStartDate() {
	        XMLGregorianCalendar dateTime = null;
	        if (startDateField.getDate() != null) {
		        // The picker's Calendar is cloned, so the conversion to XMLGregorianCalendar works
		        // on a copy.
		        Calendar date = (Calendar)startDateField.getDate().clone();
		        dateTime = CommonUtil.toXmlCalendar(date);
	        }
			return dateTime;
		}
		
		public void setStartDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getStartDate();
			// A null value clears the picker. The explicit Modify event lets ModifyListener
			// revalidate after a programmatic date change.
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				startDateField.setDate(dateTime);
			    Event event = new Event();
			    event.widget = startDateField;
			    startDateField.notifyListeners(SWT.Modify, event);
			}
		}

		public XMLGregorianCalendar getEndDate() {
	        XMLGregorianCalendar dateTime = null;
	        if (endDateField.getDate() != null) {
		        Calendar date = (Calendar)endDateField.getDate().clone();
		        dateTime = CommonUtil.toXmlCalendar(date);
	        }
			return dateTime;
		}
		
		public void setEndDate(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getEndDate();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				endDateField.setDate(dateTime);
			    Event event = new Event();
			    event.widget = endDateField;
			    endDateField.notifyListeners(SWT.Modify, event);
			}
		}

		/**
		 * Hides the label, combo and button, and excludes the enclosing composite as well as its
		 * children so the whole row collapses.
		 */
		public void showFinancialAccount(boolean show) {
        	financialAccountLabel.setVisible(show);
        	financialAccountViewer.getControl().setVisible(show);
        	selectFinancialAccountButton.setVisible(show);
        	((GridData)financialAccountLabel.getLayoutData()).exclude = !show;
        	((GridData)financialAccountViewer.getControl().getParent().getLayoutData()).exclude = !show;
        	((GridData)financialAccountViewer.getControl().getLayoutData()).exclude = !show;
        	((GridData)selectFinancialAccountButton.getLayoutData()).exclude = !show;
        	
			if (getContents() != null) {
				Point point = getInitialSize();
		        getShell().setSize(point);
		        getShell().layout(false);
			}
        }
        
        public Long getFinancialAccountId() {
  			Object selection = ((IStructuredSelection)financialAccountViewer.getSelection()).getFirstElement();
  			Long returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
        	return returnValue;
        }
        
        public void setFinancialAccountId(Long newValue) {
            financialAccountViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);		
        }
        
        /**
         * Excludes the processor row and re-lays out the parent composite without resizing the
         * shell, unlike the other show methods.
         */
        public void showTransactionProcessor(boolean show) {
        	eftTransactionProcessorLabel.setVisible(show);
            ((GridData)eftTransactionProcessorLabel.getLayoutData()).exclude = !show;
            eftTransactionProcessorViewer.getControl().setVisible(show);
            ((GridData)eftTransactionProcessorViewer.getControl().getLayoutData()).exclude = !show;
            ((GridData)eftTransactionProcessorViewer.getControl().getParent().getLayoutData()).exclude = !show;
            if (getContents() != null) {
            	eftTransactionProcessorLabel.getParent().layout(true);
            }
        }
        
        /**
         * Reads the same viewer as getEftCredentialMethodId; save and ModifyListener use this one,
         * validate uses the other.
         */
        public Long getCredentialMethodId() {
        	Long returnValue = null;
  			Object selection = ((IStructuredSelection)eftCredentialMethodViewer.getSelection()).getFirstElement();
  			returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
        	return returnValue;
        }
        
        public void setCredentialMethodId(Long newValue) {
            eftCredentialMethodViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);		
        }

        public Long getTransactionProcessorId() {
        	Long returnValue = null;
  			Object selection = ((IStructuredSelection)eftTransactionProcessorViewer.getSelection()).getFirstElement();
  			returnValue = selection != null && selection instanceof Long ? (Long)selection : null;
        	return returnValue;
        }

        public void setTransactionProcessorId(Long newValue) {
            eftTransactionProcessorViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);		
        }
        
        public String getBankAccountBsb() {
			// Normalises the BSB by trimming and removing dashes. Because the setter compares
			// against this normalised form, setting "123456" on a field showing "123-456" counts
			// as unchanged and leaves the text as is.
			String returnValue = eftBankAccountBsbField.getText().trim().replace("-", "");
			return returnValue;
		}

		public void setBankAccountBsb(String newValue) {
			String oldValue = getBankAccountBsb();
			if (isDifferent(oldValue, newValue)) {
				eftBankAccountBsbField.setText(newValue == null ? "" : newValue);		
			    Event event = new Event();
			    event.widget = eftBankAccountBsbField;
			    eftBankAccountBsbField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getBankAccountHolder() {
			String returnValue = eftBankAccountHolderField.getText();
			return returnValue;
		}

		public void setBankAccountHolder(String newValue) {
			String oldValue = getBankAccountHolder();
			if (isDifferent(oldValue, newValue)) {
				eftBankAccountHolderField.setText(newValue == null ? "" : newValue);
			    Event event = new Event();
			    event.widget = eftBankAccountHolderField;
			    eftBankAccountHolderField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getBankAccountNumber() {
			String returnValue = eftBankAccountNumberField.getText();
			return returnValue;
		}

		public void setBankAccountNumber(String newValue) {
			String oldValue = getBankAccountNumber();
			if (isDifferent(oldValue, newValue)) {
				eftBankAccountNumberField.setText(newValue == null ? "" : newValue);
			    Event event = new Event();
			    event.widget = eftBankAccountNumberField;
			    eftBankAccountNumberField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getBankAccountOrganisationName() {
			String returnValue = eftBankAccountOrganisationNameField.getText();
			return returnValue;
		}

		public void setBankAccountOrganisationName(String newValue) {
			String oldValue = getBankAccountOrganisationName();
			if (isDifferent(oldValue, newValue)) {
				eftBankAccountOrganisationNameField.setText(newValue == null ? "" : newValue);
			    Event event = new Event();
			    event.widget = eftBankAccountOrganisationNameField;
			    eftBankAccountOrganisationNameField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getCreditCardNumber() {
			// Removes spaces and dashes, so "1234-5678 9012" is returned as "123456789012".
			// validate() and save both see this form.
			String returnValue = eftCreditCardNumberField.getText().trim().replace("-", "").replace(" ", "");
			return returnValue;
		}

		public void setCreditCardNumber(String newValue) {
			String oldValue = getCreditCardNumber();
			if (isDifferent(oldValue, newValue)) {
				eftCreditCardNumberField.setText(newValue == null ? "" : newValue);
			    Event event = new Event();
			    event.widget = eftCreditCardNumberField;
			    eftCreditCardNumberField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getCreditCardSecurity() {
			String returnValue = eftCreditCardSecurityField.getText();
			// Blank or whitespace-only security returns null, so validate treats it as absent, and
			// save in modify mode writes null.
			if (returnValue.trim().length() == 0) {
				returnValue = null;
			}
			return returnValue;
		}

		public void setCreditCardSecurity(String newValue) {
			String oldValue = getCreditCardSecurity();
			if (isDifferent(oldValue, newValue)) {
				eftCreditCardSecurityField.setText(newValue == null ? "" : newValue);
			    Event event = new Event();
			    event.widget = eftCreditCardSecurityField;
			    eftCreditCardSecurityField.notifyListeners(SWT.Modify, event);
			}
		}

		public String getCreditCardHolder() {
			String returnValue = eftCreditCardHolderField.getText();
			return returnValue;
		}

		public void setCreditCardHolder(String newValue) {
			String oldValue = getCreditCardHolder();
			if (isDifferent(oldValue, newValue)) {
				eftCreditCardHolderField.setText(newValue == null ? "" : newValue);
			    Event event = new Event();
			    event.widget = eftCreditCardHolderField;
			    eftCreditCardHolderField.notifyListeners(SWT.Modify, event);
			}
		}
        
        public String getCreditCardHint() {
			String returnValue = eftCreditCardHintField.getText();
			return returnValue;
		}

		public void setCreditCardHint(String newValue) {
			String oldValue = getCreditCardHint();
			if (isDifferent(oldValue, newValue)) {
				// The hint field is disabled, so this setter is the only way its text changes.
				eftCreditCardHintField.setText(newValue == null ? "" : newValue);
			    Event event = new Event();
			    event.widget = eftCreditCardHintField;
			    eftCreditCardHintField.notifyListeners(SWT.Modify, event);
			}
		}
        
		public XMLGregorianCalendar getCreditCardExpiry() {
	        XMLGregorianCalendar dateTime = null;
	        if (eftCreditCardExpiryField.getDate() != null) {
		        Calendar date = (Calendar)eftCreditCardExpiryField.getDate().clone();
		        dateTime = CommonUtil.toXmlCalendar(date);
	        }
			return dateTime;
		}
		
		public void setCreditCardExpiry(XMLGregorianCalendar value) {
			XMLGregorianCalendar oldValue = getCreditCardExpiry();
			if (isDifferent(oldValue, value)) {
				Calendar dateTime = value == null ? null : value.toGregorianCalendar();
				eftCreditCardExpiryField.setDate(dateTime);
			    Event event = new Event();
			    event.widget = eftCreditCardExpiryField;
			    eftCreditCardExpiryField.notifyListeners(SWT.Modify, event);
			}
		}
		
        public Long getCreditCardTypeId() {
        	Long returnValue = null;
      		Object selection = ((IStructuredSelection)eftCreditCardTypeViewer.getSelection()).getFirstElement();
      		// Same contract as the other combo getters: null unless the first selected element is
      		// a Long id.
      		returnValue = selection == null || !(selection instanceof Long) ? null : (Long)selection;
        	return returnValue;
        }
        
        public void setCreditCardTypeId(Long newValue) {
        	eftCreditCardTypeViewer.setSelection(newValue == null ? null : new StructuredSelection(newValue), true);		
        }
    }

    // ==== Accessor methods

	public EftCredentialPlusTO getEftCredentialPlus() {
		return this.eftCredentialPlus;
	}

	/**
	 * Loads every lookup map from the web-service client and throws CoreException on the first
	 * failing load, leaving later maps unloaded. display() runs only from createDialogArea, so a
	 * credential set after the dialog area exists is not shown, although save writes into it on
	 * OK.
	 */
	public void setEftCredentialPlus(EftCredentialPlusTO eftCredentialPlus) throws CoreException {
		this.eftCredentialPlus = eftCredentialPlus;
		
		// refresh all data
		loadFinancialAccountsMap();
		loadEftCredentialMethodMap();
		loadEftTransactionProcessorMap();
		// A null credential, or one without an inner credential, loads no source credentials,
		// which leaves that map empty.
		loadFinancialAccountEftCredentialsMap(eftCredentialPlus == null || eftCredentialPlus.getCredential() == null ? null : eftCredentialPlus.getCredential().getFinancialAccountId());
        loadCreditCardTypesMap();
	}

	/**
	 * Opens the financial account picker with the current account preselected, every loaded
	 * account offered, and the same filters as the account combo. It is run from ModifyListener
	 * when the button is clicked.
	 */
	class SelectFinancialAccountAction extends Action {

		public SelectFinancialAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.action.selectFinancialAccount"));
		}

		public void run() {
			Long financialAccountId = eftCredentialPlusUIAdaptor.getFinancialAccountId();
			FinancialAccountTO selectedFinancialAccount = financialAccountId == null ? null : (FinancialAccountTO)financialAccountMap.get(financialAccountId);
		    SelectFinancialAccountDialog dialog = new SelectFinancialAccountDialog(Display.getDefault().getActiveShell(),
		    		Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.action.selectFinancialAccount.dialog.title"),
		    		Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.action.selectFinancialAccount.dialog.description"),
		    		null);
		    dialog.setSelectedFinancialAccount(selectedFinancialAccount);
		    dialog.getFinancialAccounts().addAll(financialAccountMap.values());
		    // The picker's filters are replaced, not appended to, so it hides exactly what the
		    // account combo hides.
		    dialog.getViewFilters().clear();
		    dialog.getViewFilters().addAll(Arrays.asList(financialAccountViewer.getFilters()));
		    dialog.setBlockOnOpen(true);
			// Only an OK result changes the selection, and setting it fires the account branch of
			// ModifyListener. Choosing no account there clears the selection.
			if (dialog.open() == Window.OK) {
			    selectedFinancialAccount = dialog.getSelectedFinancialAccount();
			    financialAccountId = selectedFinancialAccount == null ? null : selectedFinancialAccount.getId();
			    eftCredentialPlusUIAdaptor.setFinancialAccountId(financialAccountId);
			}
		}
	}

	/**
	 * Toggles between showing the stored card hint and entering a new number and security.
	 */
	class ModifyEftCreditCardNumberAction extends Action {

		public ModifyEftCreditCardNumberAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.action.modifyEftCreditCardNumber"));
		}

		public void run() {
			modifyEftCreditCardNumber = !modifyEftCreditCardNumber;
			// Re-selecting the credit card method raises a selection event. That event routes
			// through ModifyListener's method branch, which rebuilds the visible rows with the
			// toggled flag.
			eftCredentialPlusUIAdaptor.setCredentialMethodId(CREDIT_CARD_CREDENTIAL_METHOD_ID);
		}
	}
	
	/**
	 * A system job, hidden from the user's progress views, that snapshots the current widget
	 * values into a new credential object by running save on the UI thread.
	 */
	class ValidateEftCredentialPlusJob extends Job {

		private EftCredentialPlusTO potentialEftCredentialPlus; 
		
		public ValidateEftCredentialPlusJob() {
			super(Messages.getString("net.fenvinex.spikeclient.core.eftCredential.editDialog.job.validateEftCredentialPlus"));
			setSystem(true);
		}

		protected IStatus run(IProgressMonitor monitor) {
			IStatus status = null;

			if (!monitor.isCanceled()) {
				// save reads SWT widgets, so it must run on the display thread. syncExec blocks
				// the job until the snapshot is stored in potentialEftCredentialPlus.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						EftCredentialPlusTO potentialEftCredentialPlus = new EftCredentialPlusTO();
						ValidateEftCredentialPlusJob.this.potentialEftCredentialPlus = potentialEftCredentialPlus;
						save(potentialEftCredentialPlus);
					}
				});
			}

			monitor.isCanceled();
			
			// Reports CANCEL_STATUS if the monitor was cancelled by this point, otherwise
			// OK_STATUS.
			if (monitor.isCanceled()) {
				status = Status.CANCEL_STATUS;   
			}
			
			return status == null ? Status.OK_STATUS : status;
		}

	}
	
	/**
	 * The setters below only store flags; display() applies them when the dialog area is built.
	 */
	public void setShowFinancialAccount(boolean showFinancialAccount) {
		this.showFinancialAccount = showFinancialAccount;
	}
	
	public void setLockFinancialAccount(boolean lockFinancialAccount) {
		this.lockFinancialAccount = lockFinancialAccount;
	}

	public void setLockEftCredentialMethod(boolean lockEftCredentialMethod) {
		this.lockEftCredentialMethod = lockEftCredentialMethod;
	}
	
	public void setLockEftTransactionProcessor(boolean lockEftTransactionProcessor) {
		this.lockEftTransactionProcessor = lockEftTransactionProcessor;
	}
	
	public void setLockEftTransactionProcessorAccountReference(boolean lockEftTransactionProcessorAccountReference) {
		this.lockEftTransactionProcessorAccountReference = lockEftTransactionProcessorAccountReference;
	}
	
    public void setValidateOnDisplay(boolean validateOnDisplay) {
    	this.validateOnDisplay = validateOnDisplay;
    }
    
    public boolean isModifyEftCreditCardNumber() {
		return this.modifyEftCreditCardNumber;
	}
    
    /**
     * Set before opening to start in modify mode. display() restores this value after loading card
     * fields, so the caller's choice survives.
     */
    public void setModifyEftCreditCardNumber(boolean modifyEftCreditCardNumber) {
		this.modifyEftCreditCardNumber = modifyEftCreditCardNumber;
	}
    
    private class TransactionProcessorAccountSourceCredentialFilter extends ViewerFilter {
		/**
		 * Elements that are not Long ids, or ids missing from the map, are rejected. Only
		 * credentials without a transaction processor account are listed, and EMPTY_CREDENTIAL
		 * qualifies.
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean returnValue = false;
			if (element instanceof Long) {
				Long credentialId = (Long)element;
				EftCredentialPlusTO credential = financialAccountEftCredentials.get(credentialId);
				returnValue = credential != null && credential.getTransactionProcessorAccount() == null;
			}
			return returnValue;
		}
    }
    
	private class EftCredentialMethodLabelProvider extends AbstractLookupMapLabelProvider<Long, String> {
		@Override
		protected Long getLookupKey(Object element) {
			// Viewer elements are the Long keys of the map, so the key is the element itself;
			// anything else yields a null key.
			return element instanceof Long ? (Long)element : null;
		}

		@Override
		protected String getValueText(String value) {
			return value;
		}
	}
	
    private class EftTransactionProcessorLabelProvider extends AbstractLookupMapLabelProvider<Long, EftTransactionProcessorTO> {
    	@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		@Override
		protected String getValueText(EftTransactionProcessorTO value) {
	        // Processors are labelled, and therefore sorted, by name.
	        return value.getName();
		}
    }

    private class EftCredentialPlusLabelProvider extends AbstractLookupMapLabelProvider<Long, EftCredentialPlusTO> {
    	@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		@Override
		protected String getValueText(EftCredentialPlusTO value) {
			// Builds a label from the credential's payment data. A processor account reads
			// "processor name - account reference", falling back to the method name when the
			// processor is not in the map. A bank account reads "method name - number", and a card
			// reads "method name - hint". A credential with none of these, such as
			// EMPTY_CREDENTIAL, gives "".
			String returnValue = "";
			if (value.getTransactionProcessorAccount() != null) {
				EftTransactionProcessorTO eftTransactionProcessor = eftTransactionProcessorMap.get(value.getTransactionProcessorAccount().getTransactionProcessorId());
				if (eftTransactionProcessor != null) {
					returnValue += eftTransactionProcessor.getName();
				} else {
					returnValue += EftCredentialEditDialog.this.eftCredentialMethodMap.get(TRANSACTION_PROCESSOR_ACCOUNT_CREDENTIAL_METHOD_ID);
				}
				returnValue += " - " + value.getTransactionProcessorAccount().getAccountReference();
			} else if (value.getBankAccount() != null) {
				returnValue += EftCredentialEditDialog.this.eftCredentialMethodMap.get(BANK_ACCOUNT_CREDENTIAL_METHOD_ID) + " - " + value.getBankAccount().getNumber();
			} else if (value.getCreditCard() != null) {
				returnValue += EftCredentialEditDialog.this.eftCredentialMethodMap.get(CREDIT_CARD_CREDENTIAL_METHOD_ID) + " - " + value.getCreditCard().getHint();
			}
	        return returnValue;
		}
    }
    
    private class CreditCardTypeLabelProvider extends AbstractLookupMapLabelProvider<Long, CreditCardTypeTO> {
    	@Override
		protected Long getLookupKey(Object element) {
			return element instanceof Long ? (Long)element : null;
		}

		@Override
		protected String getValueText(CreditCardTypeTO value) {
	        // Card types are labelled, and therefore sorted, by description.
	        return value.getDescription();
		}
    }

}
