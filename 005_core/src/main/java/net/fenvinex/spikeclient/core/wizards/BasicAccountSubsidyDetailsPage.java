/*
 * Builds and runs a wizard page for editing a basic account subsidy: the account, the financial
 * account, a description, a from/to date range, and an amount with its calculation method.
 * setAccountSubsidyPlus loads the lookup maps from the web-service client, and refresh then copies
 * the transfer object into the widgets through UserInterfaceAdaptor. save copies the widget values
 * back into the same transfer objects. Every widget change goes to one ModifyListener, which runs
 * the select-dialog actions for the two buttons, revalidates, and sets page completion. The order
 * of calls is createControl, then setAccountSubsidyPlus, then refresh; save is called last.
 */
package net.fenvinex.spikeclient.core.wizards;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.wizards.ListenerWizardPage;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SubsidyTypeTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.dialogs.SelectAccountDialogV2;
import net.fenvinex.common.ui.sorters.StringIgnoreCaseComparator;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.dialogs.SelectFinancialAccountDialog;
import net.fenvinex.spikeclient.webservices.providers.AbstractLookupMapLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.AccountIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.FinancialAccountIdLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class BasicAccountSubsidyDetailsPage extends ListenerWizardPage {
	/**
	 * Error text passed to the constructor. The first refresh shows it once and then clears it, so
	 * later refreshes rely on validate alone.
	 */
	private String errorMessage;
	private AccountSubsidyPlusTO accountSubsidyPlus;
	private SubsidyTypeTO subsidyType;
	
	/**
	 * Label provider for the calculation-method combo, whose elements are method codes. A
	 * non-String element gives a null key, and the text shown is the looked-up value unchanged.
	 */
	class CalculationMethodLabelProvider extends AbstractLookupMapLabelProvider<String, String> {
		@Override protected String getLookupKey(final Object element) {
			return element instanceof String ? (String) element : null;
		}
		@Override protected String getValueText(final String value) {
			return value;
		}
	}
	
	/**
	 * Label provider keyed by financial-account id that shows the account's name. An element that
	 * is not a Long gives a null key.
	 */
	class FinancialAccountLabelProvider extends AbstractLookupMapLabelProvider<Long, FinancialAccountTO> {
		@Override protected Long getLookupKey(final Object element) {
			return element instanceof Long ? (Long) element : null;
		}
		@Override protected String getValueText(final FinancialAccountTO value) {
			return value.getName();
		}
	}
	
	/**
	 * Read by refresh: when true, the account combo and its select button are disabled.
	 */
	private boolean lockAccount = false;
	/**
	 * Read by refresh only when the subsidy already has a financial account id. When exactly one
	 * financial account is available, refresh locks it whatever this flag says.
	 */
	private boolean lockFinancialAccount = false;

	/**
	 * Replaced by loadAccountsMap. The label provider is repointed there, because it holds the map
	 * instance it was given.
	 */
	private Map<Long, SimpleAccountTOImpl> accountsMap;
	private Map<Long, FinancialAccountTO> financialAccountsMap;
	private Map<String, String> calculationMethodsMap;

	private Label accountLabel;
	private ComboViewer accountViewer;
	private final AccountIdLabelProvider accountIdLabelProvider;
	private Button selectAccountButton;
	private final Action selectAccountAction;
	
	private Label descriptionLabel;
	private Text descriptionInput;

	private Label financialAccountLabel;
	private ComboViewer financialAccountViewer;
	private final FinancialAccountIdLabelProvider financialAccountIdLabelProvider;
	private Button selectFinancialAccountButton;
	private final Action selectFinancialAccountAction;
	
	private Label fromDateLabel;
	private DatePickerCombo fromDateField;
	
	private Label toDateLabel;
	private DatePickerCombo toDateField;
	
	private Label amountLabel;
	private Text amountInput;
	private ComboViewer calculationMethodViewer;
	private final CalculationMethodLabelProvider calculationMethodLabelProvider;
	
	/**
	 * One instance serves as both an SWT Listener and a JFace selection listener for every input,
	 * so all changes end in the same validation.
	 */
	private final ModifyListener modifyListener;
	/**
	 * Converts between widget state and transfer-object values. All reads and writes of the inputs
	 * go through it.
	 */
	private final UserInterfaceAdaptor pageUIAdaptor;
	private final IStructuredContentProvider contentProvider;
	private final ViewerComparator viewerComparator;
	
	public BasicAccountSubsidyDetailsPage(final String pageName, final String title, final String message, final String errorMessage) throws CoreException {
		super(pageName);
		setTitle(title);
		setMessage(message);
		this.errorMessage = errorMessage;
		this.modifyListener = new ModifyListener();
		this.pageUIAdaptor = new UserInterfaceAdaptor();
		this.contentProvider = new TOListContentProvider();
		this.viewerComparator = new ViewerComparator(new StringIgnoreCaseComparator());
		
		// The maps start empty so the label providers have a map before setAccountSubsidyPlus
		// replaces them with loaded data.
		this.accountsMap = new HashMap<Long, SimpleAccountTOImpl>();
		this.accountIdLabelProvider = new AccountIdLabelProvider(accountsMap);
		this.selectAccountAction = new SelectAccountAction();
		
		this.financialAccountsMap = new HashMap<Long, FinancialAccountTO>();
		this.financialAccountIdLabelProvider = new FinancialAccountIdLabelProvider(financialAccountsMap);
		this.selectFinancialAccountAction = new SelectFinancialAccountAction();
		
		// Empty until loadCalculationMethodsMap runs, so the method combo shows nothing if
		// setAccountSubsidyPlus is never called.
		this.calculationMethodsMap = new HashMap<String, String>(0);
		this.calculationMethodLabelProvider = new CalculationMethodLabelProvider();
		this.calculationMethodLabelProvider.setLookupMap(calculationMethodsMap);
	}
	
	public AccountSubsidyPlusTO getAccountSubsidyPlus() {
		return this.accountSubsidyPlus;
	}
	
	/**
	 * The three loads run in this order. loadSubsidyFinancialAccountsMap reads the account and
	 * subsidy type from the object just stored. Any web-service failure propagates as
	 * CoreException after the field has already been set.
	 */
	public void setAccountSubsidyPlus(final AccountSubsidyPlusTO accountSubsidyPlus) throws CoreException {
		this.accountSubsidyPlus = accountSubsidyPlus;
		loadAccountsMap();
		loadSubsidyFinancialAccountsMap();
		loadCalculationMethodsMap();
	}

	public SubsidyTypeTO getSubsidyType() {
		return this.subsidyType;
	}
	
	public void setSubsidyType(final SubsidyTypeTO subsidyType) {
		this.subsidyType = subsidyType;
	}
	
	public boolean isLockAccount() {
		return this.lockAccount;
	}
	
	public void setLockAccount(final boolean lockAccount) {
		this.lockAccount = lockAccount;
	}
	
	public boolean isLockFinancialAccount() {
		return this.lockFinancialAccount;
	}
	
	public void setLockFinancialAccount(final boolean lockFinancialAccount) {
		this.lockFinancialAccount = lockFinancialAccount;
	}
	
	/**
	 * Replaces the field with a new map from the client, then hands that map to the label provider
	 * so ids render against the fresh data.
	 */
	private void loadAccountsMap() throws CoreException {
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		this.accountsMap = wsClient.getSimpleAccountsMap();
		accountIdLabelProvider.setAccountsMap(accountsMap);
	}
	
	private void loadSubsidyFinancialAccountsMap() throws CoreException {
		// Each null in the chain is carried forward, so a missing subsidy passes null account and
		// subsidy-type ids to the service calls.
		final AccountSubsidyTO accountSubsidy = (this.accountSubsidyPlus == null ? null : this.accountSubsidyPlus.getAccountSubsidy());
		final Long accountId = (accountSubsidy == null ? null : accountSubsidy.getAccountId());
		final String subsidyTypeId = (accountSubsidy == null ? null : accountSubsidy.getSubsidyTypeId());
		
		final SpikeWSClient wsClient = Activator.getDefault().getClient();
		final SimpleAccountTO account = wsClient.getSimpleAccountTO(accountId);
		final Long administrationUnitId = (account == null ? null : account.getAdministrationUnitId());
		// Keys the result by financial-account id. If two entries share an id, the merge function
		// keeps the first one, so duplicates are dropped instead of raising IllegalStateException.
		this.financialAccountsMap = wsClient.getAdministrationUnitSubsidyTypeFinancialAccounts(administrationUnitId, subsidyTypeId).stream().collect(Collectors.toMap(FinancialAccountTO::getId, Function.identity(), (b1, b2) -> b1, HashMap<Long, FinancialAccountTO>::new));
		financialAccountIdLabelProvider.setAccountsMap(financialAccountsMap);
	}
	
	private void loadCalculationMethodsMap() {
		// Capacity 3 with load factor 1 holds exactly the three entries below without resizing.
		// The keys are the codes stored on the subsidy, and the values are the texts shown in the
		// combo.
		this.calculationMethodsMap = new HashMap<String, String>(3, (float) 1);
		this.calculationMethodsMap.put("BOOKING", "dollars per booking");
		this.calculationMethodsMap.put("HOUR", "dollars per hour");
		this.calculationMethodsMap.put("PERCENT", "percent");
		
		// The label provider must be repointed because a new map instance replaced the one set in
		// the constructor.
		this.calculationMethodLabelProvider.setLookupMap(calculationMethodsMap);
	}
	
	/**
	 * Lays out a four-column grid: label cells in the first column, and inner two-column
	 * composites spanning three columns so a combo or text sits beside its button or method combo.
	 * Listeners are attached only after every widget exists.
	 */
	@Override public void createControl(final Composite parent) {
		parent.getShell().setActive();
		// Asks the enclosing layout for a 400-pixel tall page area when the parent uses GridData.
		if(parent.getLayoutData() instanceof GridData) {
			((GridData) parent.getLayoutData()).heightHint = 400;
		}
		Label label;
		///
		/// Create Base Control i.e. GridLayout
		///
		final Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gridData);
		{
			final GridLayout layout = new GridLayout();
			layout.numColumns = 4;
			composite.setLayout(layout);
		}
		{
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			// The heading is set only here, so setSubsidyType must be called before createControl
			// for the name to appear.
			label.setText((this.subsidyType == null ? "" : this.subsidyType.getName()));
			
			descriptionLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(descriptionLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			descriptionLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.label.description"));
			descriptionInput = new Text(composite, SWT.BORDER);
			UIPreferencesUtil.apply(descriptionInput, new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			
			accountLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(accountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			accountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.label.account"));
			
			final Composite accountComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 3;
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			accountComposite.setLayoutData(gridData);
			accountComposite.setLayout(gridLayout);
			{
				accountViewer = new ComboViewer(accountComposite, SWT.BORDER | SWT.READ_ONLY);
				gridData = new GridData();
				UIPreferencesUtil.apply(accountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				accountViewer.setContentProvider(contentProvider);
				accountViewer.setLabelProvider(accountIdLabelProvider);
				accountViewer.setComparator(viewerComparator);
				
				// The width hint is set after apply, so it overrides whatever the preference
				// applied to this GridData.
				gridData.widthHint = 200;
				
				selectAccountButton = new Button(accountComposite, SWT.PUSH);
				selectAccountButton.setText(selectAccountAction.getText());
				gridData = new GridData();
				UIPreferencesUtil.apply(selectAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				gridData.horizontalSpan = 1;
				gridData.grabExcessHorizontalSpace = false;
				{
					// Widens the button to 1.8 times its preferred width, truncated. A preferred
					// width of 83 gives 149.4, stored as 149.
					gridData.widthHint = Double.valueOf(selectAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
				}
			}
			
			financialAccountLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(financialAccountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			financialAccountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.label.subsidyFinancialAccount"));
			
			final Composite financialAccountComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 3;
			gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			financialAccountComposite.setLayoutData(gridData);
			financialAccountComposite.setLayout(gridLayout);
			{
				financialAccountViewer = new ComboViewer(financialAccountComposite, SWT.BORDER | SWT.READ_ONLY);
				gridData = new GridData();
				UIPreferencesUtil.apply(financialAccountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				financialAccountViewer.setContentProvider(contentProvider);
				financialAccountViewer.setLabelProvider(financialAccountIdLabelProvider);
				financialAccountViewer.setComparator(viewerComparator);
				gridData.widthHint = 200;
				
				selectFinancialAccountButton = new Button(financialAccountComposite, SWT.PUSH);
				selectFinancialAccountButton.setText(selectFinancialAccountAction.getText());
				gridData = new GridData();
				UIPreferencesUtil.apply(selectFinancialAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				gridData.horizontalSpan = 1;
				gridData.grabExcessHorizontalSpace = false;
				{
					// Same widening rule as the account select button.
					gridData.widthHint = Double.valueOf(selectFinancialAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8).intValue();
				}
			}
			
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
			label.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.label.feeReliefHeading"));
			
			fromDateLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(fromDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			fromDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.label.from"));
			fromDateField = new DatePickerCombo(composite, SWT.BORDER);
			gridData = new GridData();
			UIPreferencesUtil.apply(fromDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalAlignment = SWT.BEGINNING;
			
			toDateLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(toDateLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			toDateLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.label.to"));
			toDateField = new DatePickerCombo(composite, SWT.BORDER);
			gridData = new GridData();
			UIPreferencesUtil.apply(toDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalAlignment = SWT.BEGINNING;
			
			amountLabel = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(amountLabel, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
			amountLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.label.amount"));
			
			final Composite amountComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
			gridData.horizontalSpan = 3;
			gridLayout = new GridLayout();
			gridLayout.numColumns = 2;
			gridLayout.horizontalSpacing = 0;
			gridLayout.verticalSpacing = 0;
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			amountComposite.setLayoutData(gridData);
			amountComposite.setLayout(gridLayout);
			{
				amountInput = new Text(amountComposite, SWT.BORDER);
				gridData = new GridData();
				UIPreferencesUtil.apply(amountInput, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				
				// Sizes the amount field for about eight average characters plus the widget's
				// border trim. With a character width of 7, the client width is 56 before trim.
				final int widthHint = amountInput.computeTrim(0, 0, (getTextWidgetCharacterWidth(amountInput) * 8), 0).width;
				gridData.widthHint = widthHint;
				gridData.grabExcessHorizontalSpace = false;
				
				calculationMethodViewer = new ComboViewer(amountComposite, SWT.BORDER | SWT.READ_ONLY);
				gridData = new GridData();
				UIPreferencesUtil.apply(calculationMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
				calculationMethodViewer.setContentProvider(contentProvider);
				calculationMethodViewer.setLabelProvider(calculationMethodLabelProvider);
				calculationMethodViewer.setComparator(viewerComparator);
				gridData.horizontalSpan = 1;
				gridData.grabExcessHorizontalSpace = false;
			}
			
			// Each listener added here must also be removed in dispose. The two lists are kept in
			// step.
			fromDateField.addListener(SWT.Modify, modifyListener);
			toDateField.addListener(SWT.Modify, modifyListener);
			accountViewer.addSelectionChangedListener(modifyListener);
			financialAccountViewer.addSelectionChangedListener(modifyListener);
			selectAccountButton.addListener(SWT.Selection, modifyListener);
			selectFinancialAccountButton.addListener(SWT.Selection, modifyListener);
			calculationMethodViewer.addSelectionChangedListener(modifyListener);
			descriptionInput.addListener(SWT.Modify, modifyListener);
			amountInput.addListener(SWT.Modify, modifyListener);
		}
		setControl(composite);
	}
	
	/**
	 * Requires createControl to have run, since it writes straight into the widgets. The combo
	 * inputs are the map key sets (ids or method codes), and the label providers turn each key
	 * into text through the maps.
	 */
	public void refresh() {
		// Trace output to standard out marking each refresh.
		System.out.println(new StringBuilder(BasicAccountSubsidyDetailsPage.class.getName()).append(" - refresh").toString());
		if(accountsMap != null) {
			accountViewer.setInput(accountsMap.keySet());
		}
		if(financialAccountsMap != null) {
			financialAccountViewer.setInput(financialAccountsMap.keySet());
		}
		if(calculationMethodsMap != null) {
			calculationMethodViewer.setInput(calculationMethodsMap.keySet());
		}
		// Field values are pushed only when both the account subsidy and the basic subsidy are
		// present. The inputs and the account lock below still apply otherwise.
		if(accountSubsidyPlus != null && accountSubsidyPlus.getAccountSubsidy() != null && accountSubsidyPlus.getBasicAccountSubsidy() != null) {
			pageUIAdaptor.setFromDate(accountSubsidyPlus.getAccountSubsidy().getFrom());
			pageUIAdaptor.setToDate(accountSubsidyPlus.getAccountSubsidy().getTo());
			pageUIAdaptor.setAccountId(accountSubsidyPlus.getAccountSubsidy().getAccountId());
			
			final Long subsidyFinancialAccountId = accountSubsidyPlus.getBasicAccountSubsidy().getFinancialAccountId();
			if(subsidyFinancialAccountId != null) {
				pageUIAdaptor.setFinancialAccountId(subsidyFinancialAccountId);
				// An existing financial account keeps the caller's lock choice.
				pageUIAdaptor.lockFinancialAccount(this.lockFinancialAccount);
			} else if(financialAccountsMap.size() == 1) {
				pageUIAdaptor.setFinancialAccountId(financialAccountsMap.keySet().stream().findFirst().orElse(null));
				pageUIAdaptor.lockFinancialAccount(true);
			}
			
			pageUIAdaptor.setDescription(accountSubsidyPlus.getAccountSubsidy().getDescription());
			
			final String calculationMethod = accountSubsidyPlus.getBasicAccountSubsidy().getCalculationMethod();
			if(calculationMethod == null || calculationMethod.trim().isEmpty()) {
				// A blank stored method defaults to PERCENT. This call must come before setAmount,
				// because the amount is formatted according to the currently selected method.
				pageUIAdaptor.setCalculationMethod("PERCENT");
			} else {
				pageUIAdaptor.setCalculationMethod(calculationMethod);
			}
			
			final Long amount = accountSubsidyPlus.getBasicAccountSubsidy().getAmount();
			if(amount != null) {
				pageUIAdaptor.setAmount(accountSubsidyPlus.getBasicAccountSubsidy().getAmount());
			} else {
				// A missing amount is shown as 0. validate then rejects it until the user enters a
				// positive value.
				pageUIAdaptor.setAmount(0L);	
			}
		}
		pageUIAdaptor.lockAccount(this.lockAccount);	
		// Shows the constructor's error only once; nulling the field stops later refreshes from
		// repeating it.
		if(errorMessage != null) {
			setErrorMessage(errorMessage);
			errorMessage = null;
		}
	}
	
	/**
	 * Writes the widget values back into the existing transfer objects in place, and does nothing
	 * if any of them is null. The amount is stored as whole percent under PERCENT and as
	 * hundredths otherwise.
	 */
	public void save() {
		System.out.println(new StringBuilder(BasicAccountSubsidyDetailsPage.class.getName()).append(" - save").toString());
		if(accountSubsidyPlus != null && accountSubsidyPlus.getAccountSubsidy() != null && accountSubsidyPlus.getBasicAccountSubsidy() != null) {
			accountSubsidyPlus.getAccountSubsidy().setFrom(pageUIAdaptor.getFromDate());
			accountSubsidyPlus.getAccountSubsidy().setTo(pageUIAdaptor.getToDate());
			accountSubsidyPlus.getAccountSubsidy().setAccountId(pageUIAdaptor.getAccountId());
			accountSubsidyPlus.getBasicAccountSubsidy().setFinancialAccountId(pageUIAdaptor.getFinancialAccountId());
			accountSubsidyPlus.getAccountSubsidy().setDescription(pageUIAdaptor.getDescription());
			accountSubsidyPlus.getBasicAccountSubsidy().setAmount(pageUIAdaptor.getAmount());
			accountSubsidyPlus.getBasicAccountSubsidy().setCalculationMethod(pageUIAdaptor.getCalculationMethod());
		}
	}
	
	@Override public void dispose() {
		// Detaches the same nine registrations made in createControl before the superclass
		// disposes the page.
		if(modifyListener != null) {
			fromDateField.removeListener(SWT.Modify, modifyListener);
			toDateField.removeListener(SWT.Modify, modifyListener);
			accountViewer.removeSelectionChangedListener(modifyListener);
			financialAccountViewer.removeSelectionChangedListener(modifyListener);
			selectAccountButton.removeListener(SWT.Selection, modifyListener);
			selectFinancialAccountButton.removeListener(SWT.Selection, modifyListener);
			calculationMethodViewer.removeSelectionChangedListener(modifyListener);
			descriptionInput.removeListener(SWT.Modify, modifyListener);
			amountInput.removeListener(SWT.Modify, modifyListener);
		}
		super.dispose();
	}
	
	/**
	 * Checks in a fixed order and shows only the first failure: account, financial account, from
	 * date, date range, then amount and method. A null to date is accepted as an open end. A from
	 * date later than the to date fails the range check. An amount of 0 or below, or a blank
	 * method, fails the last check.
	 */
	private boolean validate() {
		if(pageUIAdaptor.getAccountId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.check.account"));
			return false;
		} else if(pageUIAdaptor.getFinancialAccountId() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.check.financialAccount"));
			return false;
		} else if(pageUIAdaptor.getFromDate() == null) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.check.from"));
			return false;
		} else if((pageUIAdaptor.getToDate() != null) && (pageUIAdaptor.getFromDate().compare(pageUIAdaptor.getToDate()) > 0)) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.check.dateRange"));
			return false;
		}
		
		final Long amount = pageUIAdaptor.getAmount();
		final String calculationMethod = pageUIAdaptor.getCalculationMethod();
		// An unparseable amount reaches here as null from getAmount, so text such as "abc" is
		// reported with the same amount message as zero.
		if(amount == null || amount <= 0 || (calculationMethod == null || calculationMethod.trim().isEmpty())) {
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.check.amount"));
			return false;
		} else {
			// Clearing the message on success lets a previously shown error disappear once the
			// inputs become valid.
			setErrorMessage(null);
			return true;
		}
	}
	
	// Average character width of the widget's font, or 0 if it cannot be measured
	private int getTextWidgetCharacterWidth(final Text textWidget) {
		int returnValue = 0;
		GC gc = null;
		try {
			gc = new GC(textWidget);
			gc.setFont(textWidget.getFont());
			final FontMetrics fontMetrics = gc.getFontMetrics();
			// Rounds the average width up, so 6.2 pixels becomes 7 and the computed field is never
			// narrower than the measurement.
			returnValue = Double.valueOf(Math.ceil(fontMetrics.getAverageCharacterWidth())).intValue();
			gc.dispose();
		} catch(final Exception e) {
			return returnValue;
		} finally {
			if(gc != null) {
				gc.dispose();
			}
		}
		return returnValue;
	}
	
	/**
	 * Every setter compares against the current widget value first and changes the widget only on
	 * a real difference. It then fires a synthetic Modify event so ModifyListener revalidates.
	 * Programmatic setText or setDate calls do not fire Modify themselves.
	 */
	class UserInterfaceAdaptor {
		/**
		 * Null-aware inequality: null against null is unchanged, and null against a value is
		 * changed.
		 */
		private boolean isDifferent(final Object oldValue, final Object newValue) {
			final boolean changed = (oldValue == null ? (newValue != null) : ! oldValue.equals(newValue));
			return changed;
		}
		
		public XMLGregorianCalendar getFromDate() {
			XMLGregorianCalendar dateTime = null;
			if(fromDateField.getDate() != null) {
				// Works on a clone so truncating to start of day does not alter the Calendar
				// object returned by the widget.
				final Calendar date = (Calendar) fromDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		
		public void setFromDate(final XMLGregorianCalendar newValue) {
			// Compares against the truncated, XML-converted widget value so both sides have the
			// same type.
			final XMLGregorianCalendar oldValue = getFromDate();
			if(isDifferent(oldValue, newValue)) {
				final Calendar dateTime = (newValue == null ? null : newValue.toGregorianCalendar());
				fromDateField.setDate(dateTime);
				final Event event = new Event();
				event.widget = fromDateField;
				fromDateField.notifyListeners(SWT.Modify, event);
			}
		}
		
		public XMLGregorianCalendar getToDate() {
			XMLGregorianCalendar dateTime = null;
			if(toDateField.getDate() != null) {
				final Calendar date = (Calendar) toDateField.getDate().clone();
				CommonUtil.setToStartOfDay(date);
				dateTime = CommonUtil.toXmlCalendar(date);
			}
			return dateTime;
		}
		
		public void setToDate(final XMLGregorianCalendar newValue) {
			final XMLGregorianCalendar oldValue = getToDate();
			if(isDifferent(oldValue, newValue)) {
				final Calendar dateTime = (newValue == null ? null : newValue.toGregorianCalendar());
				toDateField.setDate(dateTime);
				final Event event = new Event();
				event.widget = toDateField;
				toDateField.notifyListeners(SWT.Modify, event);
			}
		}
		
		/**
		 * Disables both the combo and its dialog button, so a locked account cannot be changed by
		 * either route.
		 */
		public void lockAccount(final boolean locked) {
			accountViewer.getCombo().setEnabled(!locked);
			selectAccountButton.setEnabled(!locked);
		}
		
		public Long getAccountId() {
			Long returnValue = null;
			final Object selection = ((IStructuredSelection) accountViewer.getSelection()).getFirstElement();
			// Only a Long first element counts as a selection; anything else reads as no account.
			returnValue = (selection == null || !(selection instanceof Long) ? null : (Long) selection);
			return returnValue;
		}
		
		public void setAccountId(final Long newValue) {
			// The second argument reveals the selected element. The change fires selectionChanged,
			// which reaches ModifyListener.
			accountViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}
		
		public void lockFinancialAccount(final boolean locked) {
			financialAccountViewer.getCombo().setEnabled(!locked);
			selectFinancialAccountButton.setEnabled(!locked);
		}
		
		public Long getFinancialAccountId() {
			Long returnValue = null;
			final Object selection = ((IStructuredSelection) financialAccountViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof Long) ? null : (Long) selection);
			return returnValue;
		}
		
		public void setFinancialAccountId(final Long newValue) {
			financialAccountViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}
		
		public String getCalculationMethod() {
			String returnValue = null;
			final Object selection = ((IStructuredSelection) calculationMethodViewer.getSelection()).getFirstElement();
			returnValue = (selection == null || !(selection instanceof String) ? null : (String) selection);
			return returnValue;
		}
		
		public void setCalculationMethod(final String newValue) {
			calculationMethodViewer.setSelection((newValue == null ? null : new StructuredSelection(newValue)), true);
		}
		
		/**
		 * Reads the amount according to the selected method. Under PERCENT, the text parses as a
		 * number truncated to a whole value, so "12.5" gives 12. Otherwise it parses with grouping
		 * and two decimals and is scaled to hundredths, so "1,234.56" gives 123456. Any parse
		 * failure, including empty text, returns null.
		 */
		public Long getAmount() {
			Long amount = null;
			try {
				if("PERCENT".equals(getCalculationMethod())) {
					amount = new DecimalFormat("#0;-#0").parse(amountInput.getText()).longValue();
				} else {
					// Math.round absorbs floating-point error in the scaling: 0.29 times 100 is
					// 28.999999999999996, which rounds to 29 instead of truncating to 28.
					amount = Math.round(new DecimalFormat("#,##0.00;-#,##0.00").parse(amountInput.getText()).doubleValue() * 100);
				}
			} catch(final Exception e) {
				amount = null;
			}
			return (amount == null ? null : amount);
		}
		
		/**
		 * Formats the reverse way: 123456 under a non-percent method shows as "1,234.56", and 15
		 * under PERCENT shows as "15". A null value clears the field. DecimalFormat uses the
		 * default locale's separators.
		 */
		public void setAmount(final Long newValue) {
			final Long oldValue = getAmount();
			if(isDifferent(oldValue, newValue)) {
				final String amount;
				if("PERCENT".equals(getCalculationMethod())) {
					amount = (newValue == null ? "" : new DecimalFormat("#0;-#0").format(newValue).toString());
				} else {
					amount = (newValue == null ? "" : new DecimalFormat("#,##0.00;-#,##0.00").format(newValue.longValue() / 100.0).toString());
				}
				amountInput.setText(amount);
				
				final Event event = new Event();
				event.widget = amountInput;
				amountInput.notifyListeners(SWT.Modify, event);
			}
		}
		
		public String getDescription() {
			String returnValue = descriptionInput.getText();
			return returnValue;
		}
		
		public void setDescription(final String newValue) {
			final String oldValue = getDescription();
			if(isDifferent(oldValue, newValue)) {
				// A null description is written as empty text. Because getDescription returns "",
				// setting null again later is still seen as a difference.
				descriptionInput.setText(newValue == null ? "" : newValue);
				final Event event = new Event();
				event.widget = descriptionInput;
				descriptionInput.notifyListeners(SWT.Modify, event);
			}
		}
	}
	
	/**
	 * Converts both SWT events and JFace selection events into one handleEvent path. The
	 * alreadyValidating flag makes nested events, raised while a select dialog action changes the
	 * selection, skip validation. The outermost event then validates once.
	 */
	class ModifyListener implements Listener, ISelectionChangedListener {
		private boolean alreadyValidating = false;
		
		@Override public void selectionChanged(final SelectionChangedEvent selectionChangedEvent) {
			Event event = null;
			if(selectionChangedEvent.getSource() instanceof ComboViewer) {
				final ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
				Object widget = null;
				// Tries getCCombo first and falls back to getCombo if that throws. If both fail,
				// the widget stays null and the event is dropped below.
				try { widget = viewer.getCCombo(); }
					catch(final Exception e) { try { widget = viewer.getCombo(); } catch(final Exception e1) {} }
				
				event = new Event();
				event.widget = (Widget) widget;
				// A combo selection change is treated as a Modify, so it never matches the select
				// buttons in handleEvent and only triggers validation.
				event.type = SWT.Modify;
			}
			if(event != null && event.widget != null) {
				handleEvent(event);
			}
		}

		@Override public void handleEvent(final Event event) {
			// Only the outermost call validates. An event raised inside an action run sees the
			// flag set and just returns.
			final boolean performValidation = !alreadyValidating;
			if(performValidation) { alreadyValidating = true; }
			
			if(event != null) {
				// A click on a select button opens its dialog here. Any selection the dialog makes
				// re-enters this listener as a nested event.
				if(event.widget.equals(selectAccountButton)) {
					selectAccountAction.run();
				}
				if(event.widget.equals(selectFinancialAccountButton)) {
					selectFinancialAccountAction.run();
				}
			}
						
			if(performValidation) {
				// The flag is reset before validate so the next independent event validates again.
				// The page is complete exactly when validate returns true.
				alreadyValidating = false;
				final boolean validated = validate();
				setPageComplete(validated);
			}
		}
	}
	
	class SelectAccountAction extends Action {
		public SelectAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.action.selectAccount"));
		}
		
		/**
		 * Offers every loaded account and pre-selects the current one. On OK, the chosen account's
		 * id replaces the selection, or clears it if none was chosen. Cancel leaves the combo
		 * unchanged.
		 */
		@Override public void run() {
			Long accountId = pageUIAdaptor.getAccountId();
			SimpleAccountTOImpl selectedAccount = (accountId == null ? null : accountsMap.get(accountId));
			SelectAccountDialogV2 dialog = null;
			dialog = new SelectAccountDialogV2(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.action.selectAccount.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.action.selectAccount.dialog.description"), null);
			dialog.getAccounts().addAll(accountsMap.values());
			dialog.setSelectedAccount(selectedAccount);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Window.OK) {
				selectedAccount = dialog.getSelectedAccount();
				accountId = (selectedAccount == null ? null : selectedAccount.getId());
				pageUIAdaptor.setAccountId(accountId);
			}
		}
	}
	
	class SelectFinancialAccountAction extends Action {
		public SelectFinancialAccountAction() {
			super(Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.action.selectFinancialAccount"));
		}
		
		/**
		 * Same flow as the account action, over the loaded financial accounts. It also copies the
		 * combo's viewer filters into the dialog, so the dialog lists the same subset the combo
		 * shows.
		 */
		@Override public void run() {
			Long financialAccountId = pageUIAdaptor.getFinancialAccountId();
			FinancialAccountTO selectedFinancialAccount = (financialAccountId == null ? null : financialAccountsMap.get(financialAccountId));
			SelectFinancialAccountDialog dialog = null;
			dialog = new SelectFinancialAccountDialog(Display.getDefault().getActiveShell(), Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.action.selectFinancialAccount.dialog.title"), Messages.getString("net.fenvinex.spikeclient.core.wizard.page.basicAccountSubsidyDetailsPage.action.selectFinancialAccount.dialog.description"), null);
			dialog.getFinancialAccounts().addAll(financialAccountsMap.values());
			dialog.getViewFilters().addAll(Arrays.asList(financialAccountViewer.getFilters()));
			dialog.setSelectedFinancialAccount(selectedFinancialAccount);
			dialog.setBlockOnOpen(true);
			if(dialog.open() == Window.OK) {
				selectedFinancialAccount = dialog.getSelectedFinancialAccount();
				financialAccountId = (selectedFinancialAccount == null ? null : selectedFinancialAccount.getId());
				pageUIAdaptor.setFinancialAccountId(financialAccountId);
			}
		}
	}
}
