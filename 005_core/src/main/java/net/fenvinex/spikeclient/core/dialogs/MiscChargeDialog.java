package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.GstChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Activator;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.core.filters.SpikeAccountViewFilter;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * The MiscCharge Dialog for creating and maintaining individual miscellaneous charges.
 */
public class MiscChargeDialog extends TitleAreaDialog
{
	/**
	 * The miscellaneous charge being edited.
	 */
	private MiscChargeTO miscChargeTO = null;
	
	/**
	 * The Map of the simple accounts of the administration unit.
	 */
	private Map<Long, SimpleAccountTOImpl> accountsMap = new HashMap<Long, SimpleAccountTOImpl>();
	
	/**
	 * The Map of the misc charge Financial Accounts of the administration unit.
	 */
	private Map<Long, FinancialAccountTO> miscChargeFinancialAccountsMap = new HashMap<Long, FinancialAccountTO>();
	
	/**
	 * The Map of all the Cost Centres.
	 */
	private Map<Long, CostCentreTOImpl> costCentreMap = new HashMap<Long, CostCentreTOImpl>();
	
	/**
	 * The dialog image.
	 */
	private Image dialogImage = null;
	
	/**
	 * The dialog title to display for this dialog.
	 */
	private String title;
	
	/**
	 * The dialog message to display for this dialog.
	 */
	private String message;
	
	/**
	 * The error message to display for this dialog.
	 */
	private String errorMessage;
	
	/**
	 * The administration unit id for this MiscChargeDialog.
	 */
	private Long administrationUnitId;
	
	/**
	 * The account id for this MiscChargeDialog.
	 */
	private Long accountId;
	
	/**
	 * The flag to determine whether to show the account fields.  If this is false then the
	 * {@link #miscChargeUIAdaptor}.setAccountId() method call will be ignored and the account id
	 * set on this dialog is used.  The default is to show the account fields.
	 */
	private boolean showAccount = true;
	
	/**
	 * The flag to determine whether to fix the account.  If this is true and an account id is set,
	 * the account fields are disabled.  The default is to enable the account fields.
	 */
	private boolean fixAccount = false;
	
	/**
	 * The flag to determine whether to show the misc charge account fields.  The default is to show the
	 * misc charge account fields.
	 */
	private boolean showMiscChargeFinancialAccount = true;
	
	/**
	 * The flag to determine whether to show the cost centre fields.  The default is to show the
	 * cost centre fields.
	 */
	private boolean showCostCentre = true;

	/**
	 * The account ComboViewer for this MiscChargeDialog.
	 */
	private ComboViewer accountViewer;
	
	/**
	 * The select account Button for this MiscChargeDialog.
	 */
	private Button selectAccountButton;
	
	/**
	 * The calculate GST Button for this MiscChargeDialog.
	 */
	private Button calculateGstButton;
	
	/**
	 * The miscCharge financial account ComboViewer for this MiscChargeDialog.
	 */
	private ComboViewer miscChargeFinancialAccountViewer;
	
	/**
	 * The cost centre ComboViewer for this MiscChargeDialog.
	 */
	private ComboViewer costCentreViewer;
	
	/**
	 * The misc charge description Text for this MiscChargeDialog.
	 */
	private Text descriptionField;
	
	/**
	 * The misc charge date picker for this MiscChargeDialog.
	 */
	private DatePickerCombo dateField;
	
	/**
	 * The misc charge amount Text for this MiscChargeDialog.
	 */
	private Text amountField;
	
	/**
	 * The misc charge GST amount Text for this MiscChargeDialog.
	 */
	private Text gstAmountField;
	
	/**
	 * The OK Button for this MiscChargeDialog.
	 */
	private Button okButton;
	
	/**
	 * The modify Listener for this MiscChargeDialog.
	 */
	private Listener modifyListener;
	
	/**
	 * The private field adaptor that provides access to the individual fields of this MiscChargeDialog.
	 */
	private MiscChargeUIAdaptor miscChargeUIAdaptor;
	
	/**
	 * The IStructuredContentProvider that provides the contents.
	 */			
	private IStructuredContentProvider contentProvider;

	/**
	 * The action to select the account.
	 */	
	private Action selectAccountAction;

	/**
	 * The action to calculate the GST.
	 */	
	private Action calculateGstAction;
	
	/**
	 * The constructor for the MiscChargeDialog.
	 * @param parentshell	the parent shell for this view.
	 * @param title			the dialog title to display for this dialog.
	 * @param message		the dialog message to display for this dialog.
	 * @param errorMessage	the error message to display for this dialog.
	 */
	public MiscChargeDialog(Shell parentshell, String title, String message, String errorMessage)
	{
		super(parentshell);
		
		// Initialize the fields of this MiscChargeDialog.
		this.title = title;
		this.message = message;
		this.errorMessage = errorMessage;

		this.contentProvider = new TOListContentProvider();
		this.miscChargeUIAdaptor = new MiscChargeUIAdaptor();
		// The actions are created in the constructor because createDialogArea reads their text for
		// the button labels.
		this.selectAccountAction = new SelectAccountAction();
		this.calculateGstAction = new CalculateGstAction();
		
		return;
	}
	
	/**
	 * @return the current misc charge.
	 */
	public MiscChargeTO getMiscCharge()
	{
		return this.miscChargeTO;
	}
	
	/**
	 * Set the current misc charge.  The DialogBox will display default values from this MiscChargeTO 
	 * if provided.
	 * @param miscChargeTO	the misc charge to set.
	 */
	public void setMiscCharge(MiscChargeTO miscChargeTO)
	{
		this.miscChargeTO = miscChargeTO;
		
		return;
	}
	
	/**
	 * @return the current administration unit id.
	 */
	public Long getAdministrationUnitId()
	{
		return this.administrationUnitId;
	}
	
	/**
	 * Set the current administration unit id.
	 * @param administrationUnitId	the administration unit id to set.
	 * @throws CoreException 
	 */
	public void setAdministrationUnitId(Long administrationUnitId) throws CoreException
	{
		// Call this after the show flags are set, because each load method does nothing while its
		// section is hidden. It must also come before the dialog opens, since createDialogArea and
		// display() take their viewer inputs from these maps.
		this.administrationUnitId = administrationUnitId;
		
		// Reload any data related to the administration unit.
		loadAccountsMap();
		loadCostCentresMap();
		loadMiscChargeFinancialAccountsMap();
		
		return;
	}
	
	/**
	 * @return the current account id.
	 */
	public Long getAccountId()
	{
		return this.accountId;
	}
	
	/**
	 * Set the current account id.
	 * @param accountId	the account id to set.
	 */
	public void setAccountId(Long accountId)
	{
		this.accountId = accountId;
		
		return;
	}
	
	/**
	 * Set the flag to determine whether to show the account fields.  If this is false then the
	 * {@link #miscChargeUIAdaptor}.setAccountId() method call will be ignored and the account id
	 * set on this dialog is used.
	 * @param showAccount	the showAccount flag to set.
	 */
	public void setShowAccount(boolean showAccount)
	{
		this.showAccount = showAccount;
		
		return;
	}
	
	/**
	 * Set the flag to determine whether to fix the account.  If this is true and an account id is set,
	 * the account fields are disabled.  The default is to enable the account fields.
	 * @param fixAccount	the fixAccount flag to set.
	 */
	public void setFixAccount(boolean fixAccount)
	{
		this.fixAccount = fixAccount;
		
		return;
	}
	
	/**
	 * Set the flag to determine whether to show the misc charge account fields.  The default is to show the
	 * misc charge account fields.
	 * @param showMiscChargeFinancialAccount	the showMiscChargeFinancialAccount flag to set.
	 */
	public void setShowMiscChargeFinancialAccount(boolean showMiscChargeFinancialAccount)
	{
		this.showMiscChargeFinancialAccount = showMiscChargeFinancialAccount;
		
		return;
	}
	
	/**
	 * Set the flag to determine whether to show the cost centre fields.  The default is to show the
	 * cost centre fields.
	 * @param showCostCentre	the showCostCentre flag to set.
	 */
	public void setShowCostCentre(boolean showCostCentre)
	{
		this.showCostCentre = showCostCentre;
		
		return;
	}
	
	/**
	 * Sets the title and description
	 */
	public void create()
	{
		super.create();
		
		setTitle(this.title);
		setMessage(this.message);
		
		if (this.errorMessage != null && this.errorMessage.length() > 0)
		{
			// This is set after super.create(), which has already run validate() while building
			// the contents. So this message replaces the one validate() set, and it stays until
			// the next field change.
			setErrorMessage(this.errorMessage);
		}
		
		if (this.dialogImage == null)
		{
			this.dialogImage = Activator.getDefault().getImageRegistry().get("ChargeIcon.png");
		}
	  									
		return;
	}
	
	/**
	 * Cleanup function called when the window is closed.
	 */
	public boolean close()
	{
		// The listener exists only once the dialog area has been built. The show flags must not
		// change between opening and closing, because each removal touches only the widgets those
		// flags caused to be created.
		if (this.modifyListener != null)
		{
			// Remove the modifyListener from the components.
			if (this.showAccount == true)
			{
				this.accountViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
				this.selectAccountButton.removeListener(SWT.Selection, this.modifyListener);
			}
			if (this.showMiscChargeFinancialAccount == true)
			{
				this.miscChargeFinancialAccountViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
			}
			if (this.showCostCentre == true)
			{
				this.costCentreViewer.getCombo().removeListener(SWT.Modify, this.modifyListener);
			}
			this.dateField.removeListener(SWT.Modify, this.modifyListener);
			this.descriptionField.removeListener(SWT.Modify, this.modifyListener);
			this.amountField.removeListener(SWT.Modify, this.modifyListener);
			this.gstAmountField.removeListener(SWT.Modify, this.modifyListener);
			this.calculateGstButton.removeListener(SWT.Selection, this.modifyListener);
		}

		return super.close();
	}
	
	/*
	 *  (non-Javadoc)
	 * Method declared on Dialog.
	 */
	protected Control createDialogArea(Composite parent)
	{		
	    Label label;
	    Composite accountComposite;
	    Composite gstAmountComposite;
		parent.getShell().setActive();
		
	    Composite composite = new Composite(parent, SWT.NONE);
	    composite.setLayoutData(new GridData(GridData.FILL_BOTH));
	    
	    // Set the number of columns.
	    GridLayout layout = new GridLayout();
	    layout.numColumns = 2;
	    composite.setLayout(layout);

	    // Charge heading.
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(
				label, 
				new GridData(), 
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
	    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.chargeHeading"));
	    
		// Description.
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(
				label, 
				new GridData(), 
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
	    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.description"));
		this.descriptionField = new Text(composite, SWT.BORDER);
		GridData gridData = new GridData();
		UIPreferencesUtil.apply(
				this.descriptionField, 
				gridData, 
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    gridData.horizontalSpan = 1;
	    
		// Account.
	    if (this.showAccount == true)
	    {
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(
					label, 
					new GridData(), 
					UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.account"));
			// Create account composite.
		    accountComposite = new Composite(composite, SWT.NONE);
			gridData = new GridData();
			gridData.horizontalAlignment = SWT.FILL;
		    gridData.horizontalSpan = 1;
		    layout = new GridLayout();
		    layout.numColumns = 2;
		    layout.horizontalSpacing = 0;
		    layout.verticalSpacing = 0;
		    layout.marginWidth = 0;
		    layout.marginHeight = 0;
		    accountComposite.setLayoutData(gridData);
		    accountComposite.setLayout(layout);
			// Create account combo viewer.
			this.accountViewer = new ComboViewer(
					accountComposite, 
					SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData();
			UIPreferencesUtil.apply(
					this.accountViewer.getCombo(), 
					gridData, 
					UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			this.accountViewer.setContentProvider(this.contentProvider);
			this.accountViewer.setLabelProvider(new AccountIdLabelProvider());
			// Add a filter to show only the accounts that can be selected by the user.
			this.accountViewer.addFilter(new SpikeAccountViewFilter());
			gridData.widthHint = 200;
			// Create select account Button.
			this.selectAccountButton = new Button(accountComposite, SWT.PUSH);
			this.selectAccountButton.setText(this.selectAccountAction.getText());
			gridData = new GridData();
			UIPreferencesUtil.apply(
					this.selectAccountButton, 
					gridData, 
					UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace=false;
			// The button is widened to 1.8 times its computed width, truncated to an int. A width
			// of 60 pixels becomes 108.
			gridData.widthHint = Double.valueOf(((this.selectAccountButton.computeSize(
					gridData.widthHint, 
					gridData.heightHint).x) * 1.8)).intValue();
		    
	    }
	    
		// Misc charge Account.
	    if (this.showMiscChargeFinancialAccount == true)
	    {
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(
					label, 
					new GridData(), 
					UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.miscChargeAccount"));
			// Create miscCharge financial account combo viewer.
			this.miscChargeFinancialAccountViewer = new ComboViewer(
					composite, 
					SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData();
		    UIPreferencesUtil.apply(
		    		this.miscChargeFinancialAccountViewer.getCombo(), 
		    		gridData, 
		    		UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		    this.miscChargeFinancialAccountViewer.setContentProvider(this.contentProvider);
		    this.miscChargeFinancialAccountViewer.setLabelProvider(new FinancialAccountsIdLabelProvider());
			this.miscChargeFinancialAccountViewer.setInput(miscChargeFinancialAccountsMap.keySet());
			gridData.widthHint = 200;
	    }
		
		// Fee.
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(
				label, 
				new GridData(), 
				UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
	    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.feeHeading"));
		
		// Date.
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(
				label, 
				new GridData(), 
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
	    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.date"));
		this.dateField = new DatePickerCombo(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				this.dateField, 
				gridData, 
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalAlignment = SWT.BEGINNING;
	    
		// Amount.
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(
				label, 
				new GridData(), 
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
	    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.amount"));
		this.amountField = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				this.amountField, 
				gridData, 
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    gridData.horizontalSpan = 1;
	    
		// GST Amount.
		label = new Label(composite, SWT.NONE);
		UIPreferencesUtil.apply(
				label, 
				new GridData(), 
				UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
	    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.gstAmount"));
	    
		// Create gstAmount composite.
	    gstAmountComposite = new Composite(composite, SWT.NONE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
	    gridData.horizontalSpan = 1;
	    layout = new GridLayout();
	    layout.numColumns = 2;
	    layout.horizontalSpacing = 0;
	    layout.verticalSpacing = 0;
	    layout.marginWidth = 0;
	    layout.marginHeight = 0;
	    gstAmountComposite.setLayoutData(gridData);
	    gstAmountComposite.setLayout(layout);
	    
	    // Create field.
		this.gstAmountField = new Text(gstAmountComposite, SWT.BORDER);
		gridData = new GridData();
		UIPreferencesUtil.apply(
				this.gstAmountField, 
				gridData, 
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
	    gridData.horizontalSpan = 1;
		
		// Create calculate GST Button.
		this.calculateGstButton = new Button(gstAmountComposite, SWT.PUSH);
		this.calculateGstButton.setText(this.calculateGstAction.getText());
		gridData = new GridData();
		UIPreferencesUtil.apply(
				this.calculateGstButton, 
				gridData, 
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace=false;
		// The calculate GST button uses the same widening: a computed width of 50 becomes 90.
		gridData.widthHint = Double.valueOf(((this.calculateGstButton.computeSize(
				gridData.widthHint, 
				gridData.heightHint).x) * 1.8)).intValue();
		
		// Costing Heading.
		if (this.showCostCentre == true)
		{
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(
					label, 
					new GridData(), 
					UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
		    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.financialHeading"));
		    
			// Cost Centre.
			label = new Label(composite, SWT.NONE);
			UIPreferencesUtil.apply(
					label, 
					new GridData(), 
					UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
		    label.setText(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.label.costCentre"));
			// Create cost centre combo viewer.
			this.costCentreViewer = new ComboViewer(
					composite, 
					SWT.BORDER | SWT.READ_ONLY);
			gridData = new GridData();
		    UIPreferencesUtil.apply(
		    		this.costCentreViewer.getCombo(), 
		    		gridData, 
		    		UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
		    this.costCentreViewer.setContentProvider(this.contentProvider);
		    this.costCentreViewer.setLabelProvider(new CostCentreIdLabelProvider());
			this.costCentreViewer.setInput(this.costCentreMap.keySet());
			gridData.widthHint = 200;
		}
		
	    display();
		
	    // Create a Listener for the Modify event.
	    this.modifyListener = new ModifyListener();
	    
	    // Add the modifyListener to each of the components.
		if (this.showAccount == true)
		{
		    this.accountViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		    this.selectAccountButton.addListener(SWT.Selection, this.modifyListener);
		}
		if (this.showMiscChargeFinancialAccount == true)
		{
			this.miscChargeFinancialAccountViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		}
		if (this.showCostCentre == true)
		{
			this.costCentreViewer.getCombo().addListener(SWT.Modify, this.modifyListener);
		}
	    this.dateField.addListener(SWT.Modify, this.modifyListener);
	    this.descriptionField.addListener(SWT.Modify, this.modifyListener);
	    this.amountField.addListener(SWT.Modify, this.modifyListener);
	    this.gstAmountField.addListener(SWT.Modify, this.modifyListener);
	    this.calculateGstButton.addListener(SWT.Selection, this.modifyListener);

		// Manually call the modifyListener to enforce the correct initial state of the form.
		this.modifyListener.handleEvent(null);
		
		return composite;
	}
	
	/**
	 * Create the OK Button and set to initially disabled.
	 * @param parent	the parent Composite.
	 */
	protected void createButtonsForButtonBar(Composite parent) 
	{
		// Create OK Button.
		this.okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		this.okButton.setEnabled(false);
		
		// Create Cancel Button.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		
		// Enable the OK Button if the form is valid.
		this.okButton.setEnabled(validate());

		return;
	}

	/**
	 * Return the initial size.
	 */
	protected Point getInitialSize()
	{
		// The initial size is the content size plus padding, with a minimum width. Content of 150
		// by 300 gives 175 by 340, and the width is then raised to 200.
		Point point = getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		point.x += 25;
		point.y += 40;
		
		// Set a minimum dialog width.
		if (point.x < 200)
		{
			point.x = 200;
		}
		
		return point;
	}

	/**
	 * Store the entered values into the misc charge.
	 */
	protected void okPressed()
	{
		SimpleAccountTO selectedAccount;
		
		// With no misc charge set nothing is stored, but the dialog still closes with the OK
		// result.
		if (this.miscChargeTO != null)
		{
			IDialogSettings settings = Activator.getDefault().getDialogSettings();
			// The debit side and the GST charge both use the chosen account's accounting financial
			// account id. An account id not found in accountsMap yields null for both.
			selectedAccount = this.accountsMap.get(this.miscChargeUIAdaptor.getAccountId());
			
			// Set the updated fields into the TO.
			this.miscChargeTO.setDebitFinancialAccountId(
					selectedAccount == null ? null : selectedAccount.getAccountingFinancialAccountId());
			this.miscChargeTO.setAmount(this.miscChargeUIAdaptor.getAmount());
			this.miscChargeTO.setCreditFinancialAccountId(this.miscChargeUIAdaptor.getCreditFinancialAccountId());
			this.miscChargeTO.setDate(this.miscChargeUIAdaptor.getDate());
			this.miscChargeTO.setDescription(this.miscChargeUIAdaptor.getDescription());
			this.miscChargeTO.setFinancialCostCentreId(this.miscChargeUIAdaptor.getFinancialCostCentreId());
			// This remembers the cost centre for the next misc charge, and display() reads the key
			// back when a charge has none. The OK button is only enabled while validate() passes,
			// which requires a non-null cost centre id.
			settings.put(
					"net.fenvinex.spikeclient.core.miscCharge.field.financialCostCentreId", 
					this.miscChargeTO.getFinancialCostCentreId().longValue());
			
			if (this.miscChargeUIAdaptor.getGstAmount() == null)
			{
				this.miscChargeTO.setGstCharge(null);
			}
			else
			{
				GstChargeTO gstCharge = new GstChargeTO();
				gstCharge.setFinancialAccountId(
						selectedAccount == null ? null : selectedAccount.getAccountingFinancialAccountId() );
				gstCharge.setGstAmount(this.miscChargeUIAdaptor.getGstAmount());
				this.miscChargeTO.setGstCharge(gstCharge);
			}
		}
		
		super.okPressed();
	}
	
	/**
	 * Load a map of the accounts of the administration unit.
	 * @throws CoreException 
	 */
	private void loadAccountsMap() throws CoreException
	{
		if (this.showAccount == true)
		{
			SpikeWSClient wsClient;
			SimpleAccountTOImpl account;
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			Map<Long, SimpleAccountTOImpl> accountsMap = new HashMap<Long, SimpleAccountTOImpl>();
			
			// Iterate through the accounts.
			for (Iterator<SimpleAccountTOImpl> i = wsClient.getSimpleAccountsMap().values().iterator(); i.hasNext();)
			{
				account = i.next();
				// Only load the accounts for the administration unit for this record.
				if (account.getAdministrationUnitId() != null && 
						account.getAdministrationUnitId().equals(this.administrationUnitId))
				{
					accountsMap.put(
							account.getId(),
							account);
				}
			}
			
			// The map is built locally and assigned only after the loop, so an exception part-way
			// through leaves the previous map in place. Accounts with no administration unit are
			// skipped, and of two accounts with the same id the later one wins.
			this.accountsMap = accountsMap;
		}
		return;
	}
	
	/**
	 * Load a map of the misc charge financial accounts of the administration unit.
	 * @throws CoreException 
	 */
	private void loadMiscChargeFinancialAccountsMap() throws CoreException
	{
		if (this.showMiscChargeFinancialAccount == true)
		{
			SpikeWSClient wsClient;
			FinancialAccountTO financialAccount;
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			Map<Long, FinancialAccountTO> miscChargeFinancialAccountsMap = new HashMap<Long, FinancialAccountTO>();
			
			// Iterate through the accounts.
			for (Iterator<FinancialAccountTO> i = wsClient.getAdministrationUnitMiscChargeAccounts(
					this.administrationUnitId).iterator(); i.hasNext();)
			{
				financialAccount = i.next();
				miscChargeFinancialAccountsMap.put(
						financialAccount.getId(),
						financialAccount);
			}
			
			this.miscChargeFinancialAccountsMap = miscChargeFinancialAccountsMap;
		}
		return;
	}
	
	/**
	 * Load a map of all the cost centres.
	 * @throws CoreException 
	 */
	private void loadCostCentresMap() throws CoreException
	{
		if (this.showCostCentre == true)
		{
			SpikeWSClient wsClient;
			CostCentreTOImpl costCentre;
			wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
			Map<Long, CostCentreTOImpl> costCentreMap = new HashMap<Long, CostCentreTOImpl>();
			
			// Iterate through the cost centres.
			for (Iterator<CostCentreTOImpl> i = wsClient.getCostCentreMap().values().iterator(); i.hasNext();)
			{
				costCentre = i.next();
				// Only load the cost centres for the administration unit for this record.
				if (costCentre.getAdministrationUnitId().equals(this.administrationUnitId))
				{
					// The map is keyed by the accounting financial cost centre id rather than the
					// cost centre's own id. The viewer elements, the saved dialog setting and the
					// misc charge's financial cost centre id all use that id.
					costCentreMap.put(
							costCentre.getAccountingFinancialCostCentreId(),
							costCentre);
				}
			}
			
			this.costCentreMap = costCentreMap;
		}
		return;
	}
	
	/**
	 * Display the misc charge values.
	 */
	private void display()
	{
		if (this.miscChargeTO != null)
		{
			if (this.showAccount == true)
			{
				if (this.fixAccount == true && this.accountId != null)
				{
					// Set the accountId and disable the account fields.
					this.accountViewer.setInput(Collections.singletonList(this.accountId));
					this.accountViewer.getCombo().setEnabled(false);
					this.selectAccountButton.setEnabled(false);
				}
				else
				{
					// Setup the accounts.
					this.accountViewer.setInput(accountsMap == null ? null : accountsMap.keySet());
				}
			}
			this.miscChargeUIAdaptor.setAccountId(this.accountId);
			this.miscChargeUIAdaptor.setAmount(this.miscChargeTO.getAmount());
			this.miscChargeUIAdaptor.setGstAmount(
					this.miscChargeTO.getGstCharge() == null ? null : this.miscChargeTO.getGstCharge().getGstAmount());
			this.miscChargeUIAdaptor.setCreditFinancialAccountId(this.miscChargeTO.getCreditFinancialAccountId());
			this.miscChargeUIAdaptor.setDate(this.miscChargeTO.getDate());
			this.miscChargeUIAdaptor.setDescription(this.miscChargeTO.getDescription());
			IDialogSettings settings = Activator.getDefault().getDialogSettings();
			
			// If the cost centre is not currently set then get it from the dialog settings.
			if (this.showCostCentre == true)
			{
				Long financialCostCentreId = null;
				// Only get the value from the settings if one hasn't already been provided.
				if (this.miscChargeTO.getFinancialCostCentreId() == null)
				{
					// Get the last used cost centre from the dialog settings.
					try
					{
						// getLong fails when nothing has been stored under this key yet. The catch
						// leaves the id null, and setFinancialCostCentreId then falls back to the
						// first listed cost centre.
						financialCostCentreId = settings.getLong("net.fenvinex.spikeclient.core.miscCharge.field.financialCostCentreId");
					}
					catch (Exception e)
					{
						// If it can't be retrieved, leave it as null.
					}
				}
				else
				{
					 financialCostCentreId = this.miscChargeTO.getFinancialCostCentreId();
				}
				this.miscChargeUIAdaptor.setFinancialCostCentreId(financialCostCentreId);
			}
		}
	
		return;
	}
	
	/**
	 * Validate the misc charge fields.
	 * @return	true if the fields are valid, otherwise false.
	 */
	private boolean validate()
	{
		// The checks run in field order and stop at the first failure, so only one error message
		// shows at a time. An empty description counts as missing. Hidden sections still pass
		// through these checks, because the adaptor then supplies the values from the dialog or
		// the misc charge.
		if (miscChargeUIAdaptor.getDescription() == null || miscChargeUIAdaptor.getDescription().isEmpty())
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.check.description"));
			return false;
		}
		else if (miscChargeUIAdaptor.getAccountId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.check.account"));
			return false;
		}
		else if (miscChargeUIAdaptor.getCreditFinancialAccountId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.check.miscChargeAccount"));
			return false;
		}
		else if (miscChargeUIAdaptor.getDate() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.check.date"));
			return false;
		}
		else if (miscChargeUIAdaptor.getAmount() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.check.amount"));
			return false;
		}
		else if (miscChargeUIAdaptor.getFinancialCostCentreId() == null)
		{
			setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.check.costCentre"));
			return false;
		}
		
		// The form is valid, so clear any error message and return true.
		setErrorMessage(null);
		return true;
	}	
	
	/**
	 * The modify Listener for this MiscChargeDialog.
	 */
	class ModifyListener implements Listener
	{
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
		 */
		public void handleEvent(Event event)
		{
			// This runs for every Modify and Selection event, and once with a null event while the
			// dialog is built. That is why the widget checks below test the event for null first.
			boolean valid = validate();
			if (MiscChargeDialog.this.okButton != null)
			{
				MiscChargeDialog.this.okButton.setEnabled(valid);
			}
			if (MiscChargeDialog.this.calculateGstButton != null)
			{
				MiscChargeDialog.this.calculateGstButton.setEnabled(false);
			}
			
			// Check if the select account button has been pressed.
			if (event != null && 
					showAccount == true && 
					((Widget)event.widget).equals(MiscChargeDialog.this.selectAccountButton))
			{
				MiscChargeDialog.this.selectAccountAction.run();
			}
			
			// Check if the calculate GST button has been pressed.
			if (event != null && 
					((Widget)event.widget).equals(MiscChargeDialog.this.calculateGstButton))
			{
				MiscChargeDialog.this.calculateGstAction.run();
			}
		}
	}
		
	/**
	 * The private field adaptor that provides access to the individual fields of this MiscChargeDialog.
	 */
	class MiscChargeUIAdaptor
	{
		public Long getAdministrationUnitId()
		{
			return MiscChargeDialog.this.administrationUnitId;
		}
		
		public void setAdministrationUnitId(Long administrationUnitId)
		{
			MiscChargeDialog.this.administrationUnitId = administrationUnitId;
		}
		
		/**
		 * This returns the combo selection while the account fields are shown, and otherwise the
		 * account id set on the dialog. A selection that is not a Long counts as no selection.
		 */
		public Long getAccountId()
		{
			Long returnValue = null;
			if (showAccount == true)
			{
				Object selection = ((IStructuredSelection)MiscChargeDialog.this.accountViewer.getSelection()).getFirstElement();
				returnValue = selection == null || ! (selection instanceof Long) ? null : (Long)selection;
			}
			else
			{
				returnValue = accountId;
			}
				
			return returnValue;
		}
		
		public void setAccountId(Long value)
		{
			if (showAccount == true)
			{
				// This is ignored while the account fields are hidden. Otherwise the selection is
				// made with reveal set, so the combo shows the chosen entry.
				MiscChargeDialog.this.accountViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}
		
		/**
		 * When the misc charge account field is hidden, the value comes from the misc charge
		 * itself. A misc charge must therefore be set before this is called with the field hidden.
		 */
		public Long getCreditFinancialAccountId()
		{
			Long returnValue = null;
			if (showMiscChargeFinancialAccount == true)
			{
				Object selection = ((IStructuredSelection)MiscChargeDialog.this.miscChargeFinancialAccountViewer.getSelection()).getFirstElement();
				returnValue = selection == null || ! (selection instanceof Long) ? null : (Long)selection;
			}
			else
			{
				returnValue = miscChargeTO.getCreditFinancialAccountId();
			}
			return returnValue;
		}
		
		public void setFinancialCostCentreId(Long value)
		{
			if (showCostCentre == true)
			{
				// A null id selects the first element the viewer lists, so a new charge starts
				// with a cost centre already chosen. If the list is empty the value stays null,
				// and validate() then reports the missing cost centre.
				if (value == null)
				{
					value = (Long)MiscChargeDialog.this.costCentreViewer.getElementAt(0);
				}
				MiscChargeDialog.this.costCentreViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}
		
		/**
		 * When the cost centre field is hidden, the value comes from the misc charge itself. A
		 * misc charge must therefore be set before this is called with the field hidden.
		 */
		public Long getFinancialCostCentreId()
		{
			Long returnValue = null;
			if (showCostCentre == true)
			{
				Object selection = ((IStructuredSelection)MiscChargeDialog.this.costCentreViewer.getSelection()).getFirstElement();
				returnValue = selection == null || ! (selection instanceof Long) ? null : (Long)selection;
			}
			else
			{
				returnValue = miscChargeTO.getFinancialCostCentreId();
			}
			return returnValue;
		}
		
		public void setCreditFinancialAccountId(Long value)
		{
			if (showMiscChargeFinancialAccount == true)
			{
				// This uses the same fallback as the cost centre: with no credit account given,
				// the first listed misc charge account is selected.
				if (value == null)
				{
					value = (Long)MiscChargeDialog.this.miscChargeFinancialAccountViewer.getElementAt(0);
				}
				MiscChargeDialog.this.miscChargeFinancialAccountViewer.setSelection(value == null ? null : new StructuredSelection(value), true);
			}
		}
		
		public XMLGregorianCalendar getDate()
		{
			XMLGregorianCalendar date = null;
			if (MiscChargeDialog.this.dateField.getDate() != null)
			{
				// Create an XMLGregorianCalendar date from the date field.
				Calendar cal = (Calendar)MiscChargeDialog.this.dateField.getDate().clone();
				date = CommonUtil.toXmlCalendar((GregorianCalendar)cal);
			}
			return date;
		}
		
		public void setDate(XMLGregorianCalendar value)
		{
			MiscChargeDialog.this.dateField.setDate(value == null ? null : value.toGregorianCalendar());
		}
		
		public Long getAmount()
		{
			Long returnValue = null;
			
			try
			{
				// The text is read as a decimal amount and kept as a whole number of hundredths,
				// rounding half away from zero. "1.996" gives 199.6, plus 0.5 is 200.1, truncated
				// to 200. "-1.996" gives -200.1, which longValue truncates toward zero to -200.
				// Empty or non-numeric text makes Double.valueOf throw, and the catch leaves the
				// result null.
				Double tmp = Double.valueOf(MiscChargeDialog.this.amountField.getText()) * 100;
				// Handle rounding depending if the value is > or < zero.
				tmp = (tmp >= 0 ? (tmp + 0.5D) : (tmp - 0.5D));
				returnValue = tmp.longValue();
			}
			catch (Exception e)
			{
			}
			return returnValue == null ? null : returnValue;
		}
		
		public void setAmount(Long value)
		{
			// This is the inverse of getAmount. Hundredths are shown as a double, so 1234 displays
			// as "12.34" and 1200 as "12.0". A null value clears the field.
			MiscChargeDialog.this.amountField.setText(value == null ? "" : String.valueOf(value.longValue() / 100.0D));
		}
		
		public Long getGstAmount()
		{
			Long returnValue = null;
			
			try
			{
				// This is the same conversion as the amount: "2.5" gives 250.0, then 250.5, then
				// 250. Empty or non-numeric text returns null, and okPressed then stores no GST
				// charge at all.
				Double tmp = Double.valueOf(MiscChargeDialog.this.gstAmountField.getText()) * 100;
				// Handle rounding depending if the value is > or < zero.
				tmp = (tmp >= 0 ? (tmp + 0.5D) : (tmp - 0.5D));
				returnValue = tmp.longValue();
			}
			catch (Exception e)
			{
			}
			return returnValue == null ? null : returnValue;
		}
		
		public void setGstAmount(Long value)
		{
			// This follows the same display rule as the amount. The zero set by the calculate GST
			// action shows as "0.0".
			MiscChargeDialog.this.gstAmountField.setText(value == null ? "" : String.valueOf(value.longValue() / 100.0D));
		}
		
		public String getDescription()
		{
			return MiscChargeDialog.this.descriptionField.getText();
		}
		
		public void setDescription(String value)
		{
			// A null description shows as an empty field, which validate() treats as missing.
			MiscChargeDialog.this.descriptionField.setText(value == null ? "" : value);
		}
	}
	
	/**
	 * The account label provider.
	 */
	class AccountIdLabelProvider extends LabelProvider
	{
		public Image getImage(Object element)
		{
			return null;
		}
		
		public String getText(Object element)
		{
			String returnValue = "";

			if (element != null && element instanceof Long)
			{
				// Retrieve the name of the account.
				SimpleAccountTO account = MiscChargeDialog.this.accountsMap.get(element);
				if (account != null)
				{
					returnValue = account.getName();
					// Names over 35 characters are cut to their first 31 characters plus " ...",
					// which keeps the label at 35. A 40-character name therefore shows only its
					// first 31 characters.
					if (returnValue.length() > 35)
					{
						returnValue = returnValue.substring(0, 31) + " ...";
					}
				}
			}
			
			return returnValue;
		}
	}
	
	/**
	 * The financialAccount label provider.
	 */
	class FinancialAccountsIdLabelProvider extends LabelProvider
	{
		public Image getImage(Object element)
		{
			return null;
		}
		
		public String getText(Object element)
		{
			String returnValue = "";

			if (element != null && element instanceof Long)
			{
				// Retrieve the name of the financial account.
				FinancialAccountTO financialAccount = MiscChargeDialog.this.miscChargeFinancialAccountsMap.get(element);
				if (financialAccount != null)
				{
					returnValue = financialAccount.getName();
				}
			}
			
			return returnValue;
		}
	}
	
	/**
	 * The cost centre label provider.
	 */
	class CostCentreIdLabelProvider extends LabelProvider
	{
		public Image getImage(Object element)
		{
			return null;
		}
		
		public String getText(Object element)
		{
			String returnValue = "";

			if (element != null && element instanceof Long)
			{
				// Retrieve the name of the cost centre.
				CostCentreTO costCentre = MiscChargeDialog.this.costCentreMap.get(element);
				if (costCentre != null)
				{
					returnValue = costCentre.getName();
				}
			}
			
			return returnValue;
		}
	}
	
	/**
	 * The action to select the account.
	 */
	class SelectAccountAction extends Action
	{
		/*
		 * Constructor to initialize the SelectAccountAction.
		 */
		public SelectAccountAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.action.selectAccount"));
		}
		
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		public void run()
		{
			SimpleAccountTOImpl selectableAccount;
			Long accountId = MiscChargeDialog.this.miscChargeUIAdaptor.getAccountId();
			SimpleAccountTOImpl selectedAccount = accountId == null ? null : MiscChargeDialog.this.accountsMap.get(accountId);
			SelectAccountDialog dialog = new SelectAccountDialog( 
					Display.getDefault().getActiveShell(),
					Messages.getString("net.fenvinex.spikeclient.core.miscCharge.action.selectAccount.dialog.title"),
					Messages.getString("net.fenvinex.spikeclient.core.miscCharge.action.selectAccount.dialog.description"),
					null);
			dialog.setSelectedAccount(selectedAccount);
			
			// List the accounts that can be selected for the administration unit.
			for (Iterator<SimpleAccountTOImpl> i = MiscChargeDialog.this.accountsMap.values().iterator(); 
					i.hasNext();)
			{
				selectableAccount = i.next();
				// accountsMap already holds only this administration unit's accounts. With a null
				// administration unit this test lets every entry through.
				if (selectableAccount != null && 
						(MiscChargeDialog.this.miscChargeUIAdaptor.getAdministrationUnitId() == null  || 
						MiscChargeDialog.this.miscChargeUIAdaptor.getAdministrationUnitId()
						.equals(selectableAccount.getAdministrationUnitId()) ) )
				{
					dialog.getAccounts().add(selectableAccount);
				}
			}
			// Add a filter to show only the accounts that can be selected by the user.
			dialog.getViewFilters().add(new SpikeAccountViewFilter());
			
			// Prompt the user.
		    dialog.setBlockOnOpen(true);
		    if (dialog.open() == Dialog.OK)
		    {
		    	// Cancelling the selection dialog skips this block and leaves the current account
		    	// selection untouched.
		    	selectedAccount = dialog.getSelectedAccount();
		    	accountId = selectedAccount == null ? null : selectedAccount.getId();
		    	// Update the account, and notify any other listeners.
				MiscChargeDialog.this.miscChargeUIAdaptor.setAccountId(accountId);
				// Firing Modify on the combo re-runs the ModifyListener, so the OK button reflects
				// the new account. The event's widget is the combo, not the button, so this does
				// not reopen the selection dialog.
				MiscChargeDialog.this.accountViewer.getCombo().notifyListeners(SWT.Modify, new Event());
		    }

			return;
		}
	}
	
	/**
	 * The action to calculate the GST.
	 */
	class CalculateGstAction extends Action
	{
		/*
		 * Constructor to initialize the CalculateGstAction.
		 */
		public CalculateGstAction()
		{
			super(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.action.calculateGst"));
		}
		
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.action.Action#run()
		 */
		public void run()
		{
			// Update the GST Amount field.
			MiscChargeDialog.this.miscChargeUIAdaptor.setGstAmount(0L);
			
			return;
		}
	}
}
