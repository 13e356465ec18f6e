package net.fenvinex.spikeclient.core.dialogs;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.CreditCardTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemBPayTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemBankDepositTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemBankTransferTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemCashTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemChequeTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemCreditCardTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemEftTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemMoneyOrderTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptTO;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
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

public class ReceiptDialog extends TitleAreaDialog
{
    // whether or not the account (if any) should be displayed    
    private boolean showAccount = true;
    // whether or not the account should be fixed to one - not changeable
    private boolean fixAccount = false;
    // whether or not the debit account should be displayed, else just set debit account id on transfer object
    private boolean showReceiptingFinancialAccount = true;
    // whether or not the cost centre should be displayed, else just set cost centre id on transfer object
    private boolean showCostCentre = true;

    /**
     * Used by the loaders to filter accounts and cost centres and to fetch receipting accounts; a
     * null value matches no account or cost centre because the filters call equals on the loaded
     * object's unit id.
     */
    private Long administrationUnitId;
    /**
     * Initial account shown by display; when showAccount is false the adaptor returns this value
     * directly, so it is then the only source of the account id.
     */
    private Long accountId;
    
    /**
     * The object okPressed fills in place; when it is null, display leaves every widget unset and
     * okPressed only closes the dialog.
     */
    private ReceiptTO receiptTO = null;

    /**
     * Keyed by account id; the key set is the account combo's input, and the values are looked up
     * by the label provider, okPressed and the select-account action. Each loader replaces the
     * whole map rather than changing it.
     */
    private Map<Long,SimpleAccountTOImpl> accountsMap = new HashMap<Long,SimpleAccountTOImpl>();
    /**
     * Keyed by financial account id and filled from the administration unit's receipting accounts;
     * its key set is the receipting combo's input.
     */
    private Map<Long,FinancialAccountTO> receiptingFinancialAccountsMap = new HashMap<Long,FinancialAccountTO>();
    /**
     * Keyed by the accounting financial cost centre id rather than the cost centre's own id, so
     * the id selected in the combo is the value stored on receiptTO.
     */
    private Map<Long,CostCentreTOImpl> costCentreMap = new HashMap<Long,CostCentreTOImpl>();
    /**
     * Loaded whatever the flags, since the credit-card type combo is always built.
     */
    private Map<Long,CreditCardTypeTO> creditCardTypeMap = new HashMap<Long,CreditCardTypeTO>();

    /**
     * The localized labels also act as the payment-method identifiers: they are the combo's
     * elements, are compared with equals in okPressed, validate and the listener, and are saved in
     * the dialog settings, so a saved method matches an entry only while the message text stays
     * the same.
     */
    private final String paymentMethodBankDeposit = Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.payMethod.bankDeposit");
    private final String paymentMethodBankTransfer = Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.payMethod.bankTransfer");
    private final String paymentMethodBPay = Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.payMethod.bPay");
    private final String paymentMethodCash = Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.payMethod.cash");
    private final String paymentMethodCheque = Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.payMethod.cheque");
    private final String paymentMethodCreditCard = Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.payMethod.creditCard");
    private final String paymentMethodEft = Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.payMethod.eft");
    private final String paymentMethodMoneyOrder = Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.payMethod.moneyOrder");

    /**
     * Combo input in this display order; okPressed and display test the same eight strings.
     */
    private final String[] paymentMethods = {
        paymentMethodBankDeposit,
        paymentMethodBankTransfer,
        paymentMethodBPay,
        paymentMethodCash,
        paymentMethodCheque,
        paymentMethodCreditCard,
        paymentMethodEft,
        paymentMethodMoneyOrder
    };
    /**
     * Applied to the title area in create, after the shell exists.
     */
    private String title;
    private String message;
    /**
     * Shown only when non-empty; the next validation run replaces or clears it.
     */
    private String errorMessage;
    
    /**
     * These two viewers exist only when their show flags are true; every use is guarded by the
     * same flag.
     */
    private ComboViewer accountViewer;
    private ComboViewer receiptingFinancialAccountViewer;

    private ComboViewer costCentreViewer;

    private ComboViewer paymentMethodViewer;
    /**
     * Read and written through the adaptor; getDate yields null when nothing has been picked.
     */
    private DatePickerCombo dateField;
    private Text receiptNumberField;
    private Text amountField;

    /**
     * Null until createButtonsForButtonBar runs, which happens after createDialogArea; events
     * raised while display fills the widgets reach the listener before then, hence its null check.
     */
    private Button okButton;

    private Button selectAccountButton;
    
    /**
     * The separator and the cheque and credit-card widgets below are created hidden and excluded
     * from the grid; ModifyListener shows the set that belongs to the chosen payment method.
     */
    private Label paymentMethodSeparatorLabel;
    
    private Label chequeNumberLabel;
    private Text chequeNumberField;
    private Label chequeBsbLabel;
    private Text chequeBsbField;
    private Label chequeDrawerLabel;
    private Text chequeDrawerField;
    
    private Label creditCardTypeLabel;
    private ComboViewer creditCardTypeViewer;

    /**
     * A single instance serves as both SWT listener and JFace selection listener; close removes it
     * from the same widgets it was added to.
     */
    private ModifyListener modifyListener;

    /**
     * All widget reads and writes in display, okPressed and validate go through this adaptor.
     */
    private ReceiptEntryUIAdaptor receiptUIAdaptor;

    /**
     * Shared by the account, receipting, credit-card and cost-centre viewers, whose inputs are
     * collections of Long ids.
     */
    private IStructuredContentProvider contentProvider;
    
    /**
     * Its text labels the select-account button, and ModifyListener runs it when that button is
     * pressed.
     */
    private Action selectAccountAction;
    
    /**
     * Turns widget state into typed values and back. For a section that is hidden, the getter
     * falls back to the accountId field or to receiptTO, and the setter does nothing, so callers
     * can use it without checking the flags.
     */
    class ReceiptEntryUIAdaptor
    {
        public Long getAdministrationUnitId()
        {
            return administrationUnitId;
        }
        public void setAdministrationUnitId(Long administrationUnitId)
        {
            ReceiptDialog.this.administrationUnitId = administrationUnitId;
        }
        public String getPaymentMethod()
        {
            // An empty selection gives a null first element; anything that is not a String is also
            // reported as null.
            Object selection = ((IStructuredSelection) paymentMethodViewer.getSelection()).getFirstElement();
            String returnValue = (selection == null || ! (selection instanceof String))? null:(String) selection;
            return returnValue;
        }
        public void setPaymentMethod(String value)
        {
            // A null value clears the selection; reveal is set to true so the chosen entry is
            // scrolled into view.
            paymentMethodViewer.setSelection(value==null?null:new StructuredSelection(value), true);
        }
        public Long getAccountId()
        {
            Long returnValue = null;
            // With the combo hidden the caller-supplied accountId is returned, so validate passes
            // whenever the caller set one.
            if (showAccount)
            {
                Object selection = ((IStructuredSelection) accountViewer.getSelection()).getFirstElement();
                returnValue = (selection == null || ! (selection instanceof Long))? null:(Long) selection;
            }
            else
            {
                returnValue = accountId;
            }
            return returnValue;
        }
        public void setAccountId(Long value)
        {
            // No-op when the combo is hidden, which leaves the accountId field as the caller set
            // it.
            if (showAccount)
            {
                accountViewer.setSelection(value==null?null:new StructuredSelection(value), true);
            }
        }
        public Long getFinancialCostCentreId()
        {
            Long returnValue = null;
            // The fallback reads receiptTO, so receiptTO must be non-null whenever the cost-centre
            // section is hidden and validate runs.
            if (showCostCentre)
            {
                Object selection = ((IStructuredSelection) costCentreViewer.getSelection()).getFirstElement();
                returnValue = (selection == null || ! (selection instanceof Long))? null:(Long) selection;
            }
            else
            {
                returnValue = receiptTO.getFinancialCostCentreId();
            }
            return returnValue;
        }
        public void setFinancialCostCentreId(Long value)
        {
            if (showCostCentre)
            {
                // A null id falls back to the first entry in the combo's current order, which
                // follows the map's key-set iteration order. The input must already be set, which
                // display does just before calling this.
                if (value == null)
                {
                    value = (Long) costCentreViewer.getElementAt(0);
                }
                costCentreViewer.setSelection(value==null?null:new StructuredSelection(value), true);
            }
        }
        public Long getReceiptingFinancialAccountId()
        {
            Long returnValue = null;
            // Same pattern as the cost centre: the receipting combo selection when shown,
            // otherwise the debit financial account id already on receiptTO.
            if (showReceiptingFinancialAccount)
            {
                Object selection = ((IStructuredSelection) receiptingFinancialAccountViewer.getSelection()).getFirstElement();
                returnValue = (selection == null || ! (selection instanceof Long))? null:(Long) selection;
            }
            else
            {
                returnValue = receiptTO.getDebitFinancialAccountId();
            }
            return returnValue;
        }
        public void setReceiptingFinancialAccountId(Long value)
        {
            if (showReceiptingFinancialAccount)
            {
                // A null id, for example when neither receiptTO nor the saved settings hold one,
                // defaults to the first receipting account in the combo.
                if (value == null)
                {
                    value = (Long) receiptingFinancialAccountViewer.getElementAt(0);
                }
                receiptingFinancialAccountViewer.setSelection(value==null?null:new StructuredSelection(value), true);
            }
        }
        public Long getCreditCardTypeId()
        {
            Long returnValue = null;
            // No show flag applies here: the credit-card viewer always exists, even while hidden,
            // so this can be read for any payment method.
            Object selection = ((IStructuredSelection) creditCardTypeViewer.getSelection()).getFirstElement();
            returnValue = (selection == null || ! (selection instanceof Long))? null:(Long) selection;
            return returnValue;
        }

        public void setCreditCardTypeId(Long value)
        {
            // A null id defaults to the first type in the combo, so choosing credit card on a
            // fresh receipt does not leave the type empty unless there are no types.
            if (value == null)
            {
                value = (Long) creditCardTypeViewer.getElementAt(0);
            }
            creditCardTypeViewer.setSelection(value==null?null:new StructuredSelection(value), true);
        }
        public XMLGregorianCalendar getDate()
        {
            XMLGregorianCalendar date = null;

            // Returns null when no date is picked, which validate reports; otherwise converts a
            // clone of the picker's Calendar, cast to GregorianCalendar, with
            // CommonUtil.toXmlCalendar.
            if (dateField.getDate() != null)
            {
                Calendar cal = (Calendar) dateField.getDate().clone();
                date = CommonUtil.toXmlCalendar((GregorianCalendar) cal);
            }

            return date;
        }
        public void setDate(XMLGregorianCalendar value)
        {
            // A null value clears the picker; otherwise the XML calendar is converted to a
            // GregorianCalendar.
            dateField.setDate(value==null?null:value.toGregorianCalendar());
        }
        public Long getAmount()
        {
            Long returnValue = null;
            try
            {
                Double tmp = Double.valueOf(amountField.getText()) * 100d;
                tmp = (tmp >= 0)?tmp+0.5:tmp-0.5;
                returnValue = tmp.longValue();
            }
            catch (Exception e)
            {
                // don't set returnValue
            }
            return (returnValue==null) ? null:returnValue;
        }
        public void setAmount(Long value)
        {
            // Cents are shown as a decimal: 1250 displays as "12.5" and 100 as "1.0", and null
            // clears the field.
            amountField.setText(value==null?"":String.valueOf(value/100d));
        }
        public String getChequeNumber()
        {
            // SWT Text fields return an empty string rather than null, so validate catches missing
            // cheque details with its isEmpty checks.
            return chequeNumberField.getText();
        }
        public void setChequeNumber(String value)
        {
            chequeNumberField.setText(value==null?"":value);
        }
        public String getChequeBsb()
        {
            return chequeBsbField.getText();
        }
        public void setChequeBsb(String value)
        {
            chequeBsbField.setText(value==null?"":value);
        }
        public String getChequeDrawer()
        {
            return chequeDrawerField.getText();
        }
        public void setChequeDrawer(String value)
        {
            chequeDrawerField.setText(value==null?"":value);
        }
        public String getReceiptNumber()
        {
            // okPressed stores this text in the dialog settings, and display increments its
            // trailing digits the next time.
            return receiptNumberField.getText();
        }
        public void setReceiptNumber(String value)
        {
            receiptNumberField.setText(value==null?"":value);
        }
    } // end of adaptor definition

    /**
     * Elements are account ids; ids not in accountsMap show as blank. A name over 35 characters is
     * cut to its first 31 characters plus " ...", which is 35 characters in total.
     */
    class AccountIdLabelProvider extends LabelProvider
    {
        @Override
        public Image getImage(Object element)
        {
            return null;
        }
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element != null && element instanceof Long)
            {
                SimpleAccountTO account = (SimpleAccountTO) accountsMap.get(element);
                if (account != null)
                {
                    returnValue = account.getName();
                    if (returnValue.length() > 35)
                    {
                        returnValue = returnValue.substring(0, 31) + " ...";
                    }
                }
            }
            return returnValue;
        }
    } // end of label provider definition

    /**
     * Resolves a receipting account id to its name through receiptingFinancialAccountsMap; unknown
     * ids and non-Long elements show as blank.
     */
    class FinancialAccountsIdLabelProvider extends LabelProvider
    {
        @Override
        public Image getImage(Object element)
        {
            return null;
        }
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element != null && element instanceof Long)
            {
                FinancialAccountTO financialAccount = (FinancialAccountTO) receiptingFinancialAccountsMap.get(element);
                if (financialAccount != null)
                {
                    returnValue = financialAccount.getName();
                }
            }
            return returnValue;
        }
    } // end of label provider definition

    /**
     * Resolves an accounting financial cost centre id to the cost centre's name; unknown ids show
     * as blank.
     */
    class CostCentreIdLabelProvider extends LabelProvider
    {
        @Override
        public Image getImage(Object element)
        {
            return null;
        }
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element != null && element instanceof Long)
            {
                CostCentreTO costCentre = (CostCentreTO) costCentreMap.get(element);
                if (costCentre != null)
                {
                    returnValue = costCentre.getName();
                }
            }
            return returnValue;
        }
    } // end of label provider definition

    /**
     * Shows the credit-card type's description rather than a name; unknown ids show as blank.
     */
    class CreditCardTypeIdLabelProvider extends LabelProvider
    {
        @Override
        public Image getImage(Object element)
        {
            return null;
        }
        @Override
        public String getText(Object element)
        {
            String returnValue = "";
            if (element != null && element instanceof Long)
            {
                CreditCardTypeTO creditCardType = (CreditCardTypeTO) creditCardTypeMap.get(element);
                if (creditCardType != null)
                {
                    returnValue = creditCardType.getDescription();
                }
            }
            return returnValue;
        }
    } // end of label provider definition

    /**
     * Creates no widgets and loads no data; the setters below must be called before open for the
     * sections and defaults to appear.
     */
    public ReceiptDialog(Shell parentshell,String title,String message,String errorMessage)
    {
        super(parentshell);

        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;

        contentProvider = new TOListContentProvider();
        receiptUIAdaptor = new ReceiptEntryUIAdaptor();
        
        selectAccountAction = new SelectAccountAction();
    }

    /**
     * Returns the same object that was passed in, which okPressed changes in place.
     */
    public ReceiptTO getReceiptTO()
    {
        return receiptTO;
    }

    public void setReceiptTO(ReceiptTO receiptTO)
    {
        this.receiptTO = receiptTO;
    }

    public Long getAdministrationUnitId()
    {
        return administrationUnitId;
    }

    /**
     * Loads all four lookup maps at once, so the show flags must already be set: each loader
     * except the credit-card one skips its work when its section is hidden. A CoreException from
     * the web-service client propagates to the caller.
     */
    public void setAdministrationUnitId(Long administrationUnitId) throws CoreException
    {
        this.administrationUnitId = administrationUnitId;
        loadAccountsMap();
        loadCostCentresMap();
        loadReceiptingFinancialAccountsMap();
        loadCreditCardTypesMap();
    }

    /**
     * Only stored here; display selects it, and the adaptor returns it when the account combo is
     * hidden.
     */
    public void setAccountId(Long accountId)
    {
        this.accountId = accountId;
    }

    /**
     * Read when the dialog area is built, by the adaptor and by loadAccountsMap, so set it before
     * setAdministrationUnitId and before the dialog is created.
     */
    public void setShowAccount(boolean showAccount)
    {
        this.showAccount = showAccount;
    }
    
    public void setFixAccount(boolean fixAccount)
    {
        this.fixAccount = fixAccount;
    }

    public void setShowReceiptingFinancialAccount(boolean showReceiptingFinancialAccount)
    {
        this.showReceiptingFinancialAccount = showReceiptingFinancialAccount;
    }

    public void setShowCostCentre(boolean showCostCentre)
    {
        this.showCostCentre = showCostCentre;
    }

    @Override
    public void create()
    {
        // super.create builds the contents and runs createButtonsForButtonBar, whose validation
        // may already set or clear an error. The caller's error message is applied afterwards, so
        // it stays visible until the first edit triggers validation again.
        super.create();
        
        setTitle(title);
        setMessage(message);
        if (errorMessage != null && errorMessage.length()>0)
        {
            setErrorMessage(errorMessage);
        }

    }

    @Override
    public boolean close()
    {
        // Removal follows the same flag checks used when registering, so a viewer that was never
        // built is never touched.
        if (modifyListener != null)
        {
            if (showAccount)
            {
                accountViewer.removeSelectionChangedListener(modifyListener);
                selectAccountButton.removeListener(SWT.Selection, modifyListener);
            }
            if (showReceiptingFinancialAccount)
            {
                receiptingFinancialAccountViewer.removeSelectionChangedListener(modifyListener);
            }
            if (showCostCentre)
            {
                costCentreViewer.removeSelectionChangedListener(modifyListener);
            }
            paymentMethodViewer.removeSelectionChangedListener(modifyListener);
            dateField.removeListener(SWT.Modify, modifyListener);
            receiptNumberField.removeListener(SWT.Modify, modifyListener);
            amountField.removeListener(SWT.Modify, modifyListener);
            chequeNumberField.removeListener(SWT.Modify, modifyListener);
            chequeDrawerField.removeListener(SWT.Modify, modifyListener);
            chequeBsbField.removeListener(SWT.Modify, modifyListener);
            creditCardTypeViewer.removeSelectionChangedListener(modifyListener);
        }
        return super.close();
    } // end of close

    /**
     * Builds a two-column grid with only the sections whose flags are set, registers the shared
     * listener on every input, and then calls display. Because display runs after registration,
     * text set during display already reaches the listener while okButton is still null.
     */
    protected Control createDialogArea(Composite parent)
    {
        parent.getShell().setActive();

        Composite composite = new Composite(parent, SWT.NONE);
        {
            GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
            composite.setLayoutData(gridData);

            GridLayout layout = new GridLayout();
            layout.numColumns = 2;
            composite.setLayout(layout);
        }

        
        Label label;
        // receipt header section
        {
            label = new Label(composite, SWT.NONE);
            // Each section begins with a subsection label; the receipt number and account rows
            // follow as label/value pairs.
            UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.receiptHeading"));

            label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.receiptNumber"));

            receiptNumberField = new Text(composite, SWT.BORDER);
            GridData gridData = new GridData();
            UIPreferencesUtil.apply(receiptNumberField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            {
                gridData.horizontalSpan = 1;
            }

            if (showAccount)
            {
                label = new Label(composite, SWT.NONE);
                UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.account"));

                
                // A nested zero-margin, zero-spacing two-column composite lets the account combo
                // and the select button share the single value cell of the outer grid.
                Composite accountComposite = new Composite(composite,SWT.NONE);
                {
                    gridData = new GridData();
                    gridData.horizontalAlignment = SWT.FILL;
                    gridData.horizontalSpan = 1;
                    
                    GridLayout gridLayout = new GridLayout();
                    gridLayout.numColumns = 2;
                    gridLayout.horizontalSpacing = 0;
                    gridLayout.verticalSpacing = 0;
                    gridLayout.marginWidth = 0;
                    gridLayout.marginHeight = 0;
                    
                    accountComposite.setLayoutData(gridData);
                    accountComposite.setLayout(gridLayout);
                }
                
                accountViewer = new ComboViewer(accountComposite, SWT.BORDER | SWT.READ_ONLY);
                {
                    gridData = new GridData();
                    UIPreferencesUtil.apply(accountViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                    accountViewer.setContentProvider(contentProvider);
                    accountViewer.setLabelProvider(new AccountIdLabelProvider());
                    // The same SpikeAccountViewFilter is also given to the select-account dialog,
                    // so both show the same kind of accounts.
                    accountViewer.addFilter(new SpikeAccountViewFilter());
                    gridData.widthHint = 200;
                }
                
                selectAccountButton = new Button(accountComposite, SWT.PUSH);
                {
                    selectAccountButton.setText(selectAccountAction.getText());

                    gridData = new GridData();
                    UIPreferencesUtil.apply(selectAccountButton, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                    gridData.horizontalSpan = 1;
                    gridData.grabExcessHorizontalSpace = false;
                    // Widens the button to 1.8 times its natural width, since the default width
                    // hint asks computeSize for the preferred size: a 60-pixel button becomes 108
                    // pixels.
                    gridData.widthHint = (int) (selectAccountButton.computeSize(gridData.widthHint, gridData.heightHint).x * 1.8d);
                }
            }

            if (showReceiptingFinancialAccount)
            {
                label = new Label(composite, SWT.NONE);
                UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.receiptAccount"));
    
                // Built only when the receipting account is shown; otherwise okPressed takes the
                // debit account from receiptTO as it was given.
                receiptingFinancialAccountViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
                {
                    GridData miscChargeGridData = new GridData();
                    UIPreferencesUtil.apply(receiptingFinancialAccountViewer.getCombo(), miscChargeGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                    receiptingFinancialAccountViewer.setContentProvider(contentProvider);
                    receiptingFinancialAccountViewer.setLabelProvider(new FinancialAccountsIdLabelProvider());
                    miscChargeGridData.widthHint = 200;
                }
            }
            
            // payment section
            {
                label = new Label(composite, SWT.NONE);
                UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
                label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.paymentHeading"));
    
                label = new Label(composite, SWT.NONE);
                UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.date"));
    
                dateField = new DatePickerCombo(composite, SWT.BORDER);
                {
                    gridData = new GridData();
                    UIPreferencesUtil.apply(dateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                    gridData.horizontalAlignment = SWT.BEGINNING;
                }
    
                label = new Label(composite, SWT.NONE);
                UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.amount"));
    
                amountField = new Text(composite, SWT.BORDER);
                {
                    gridData = new GridData();
                    UIPreferencesUtil.apply(amountField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                    gridData.horizontalSpan = 1;
                }
    
                label = new Label(composite, SWT.NONE);
                UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.paymentMethod"));
    
                // An ArrayContentProvider over the String array and a plain LabelProvider make the
                // localized strings themselves the elements, which is what the equals comparisons
                // elsewhere rely on.
                paymentMethodViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
                {
                    gridData = new GridData();
                    UIPreferencesUtil.apply(paymentMethodViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                    paymentMethodViewer.setContentProvider(new ArrayContentProvider());
                    paymentMethodViewer.setLabelProvider(new LabelProvider());
                    gridData.widthHint = 200;
                }
                
                // Spans both columns and starts hidden and excluded; it appears only above the
                // cheque or credit-card rows.
                paymentMethodSeparatorLabel = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
                paymentMethodSeparatorLabel.setVisible(false);
                {
                    gridData = new GridData();
                    UIPreferencesUtil.apply(paymentMethodSeparatorLabel, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                    gridData.horizontalSpan = 2;
                    gridData.exclude = true;
                }
                
                // cheque payment
                {
                    // Cheque rows are created hidden with exclude set on their GridData;
                    // ModifyListener later reads the same flags back through getLayoutData and
                    // turns them off for the cheque method.
                    chequeNumberLabel = new Label(composite, SWT.NONE);
                    chequeNumberLabel.setVisible(false);
                    {
                        gridData = new GridData();
                        UIPreferencesUtil.apply(chequeNumberLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                        chequeNumberLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.chequeNumber"));
                        gridData.exclude = true;
                    }
                    
                    chequeNumberField = new Text(composite,SWT.BORDER);
                    chequeNumberField.setVisible(false);
                    {
                        gridData = new GridData();
                        UIPreferencesUtil.apply(chequeNumberField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                        gridData.horizontalSpan = 1;
                        gridData.exclude = true;
                    }
                    
                    chequeDrawerLabel = new Label(composite, SWT.NONE);
                    chequeDrawerLabel.setVisible(false);
                    {
                        gridData = new GridData();
                        UIPreferencesUtil.apply(chequeDrawerLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                        chequeDrawerLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.chequeDrawer"));
                        gridData.exclude = true;
                    }
                    
                    chequeDrawerField = new Text(composite,SWT.BORDER);
                    chequeDrawerField.setVisible(false);
                    {
                        gridData = new GridData();
                        UIPreferencesUtil.apply(chequeDrawerField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                        gridData.horizontalSpan = 1;
                        gridData.exclude = true;
                    }
                    
                    chequeBsbLabel = new Label(composite, SWT.NONE);
                    chequeBsbLabel.setVisible(false);
                    {
                        gridData = new GridData();
                        UIPreferencesUtil.apply(chequeBsbLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                        chequeBsbLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.chequeBsb"));
                        gridData.exclude = true;
                    }
                    
                    chequeBsbField = new Text(composite,SWT.BORDER);
                    chequeBsbField.setVisible(false);
                    {
                        gridData = new GridData();
                        UIPreferencesUtil.apply(chequeBsbField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                        gridData.horizontalSpan = 1;
                        gridData.exclude = true;
                    }
                }
    
                // credit card payment
                {
                    creditCardTypeLabel = new Label(composite, SWT.NONE);
                    creditCardTypeLabel.setVisible(false);
                    {
                        gridData = new GridData();
                        UIPreferencesUtil.apply(creditCardTypeLabel, gridData, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                        creditCardTypeLabel.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.creditCardType"));
                        gridData.exclude = true;
                    }
    
                    // Built regardless of the payment method so that the adaptor, validate and
                    // close can use it unconditionally; only its combo's visibility changes.
                    creditCardTypeViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
                    creditCardTypeViewer.getCombo().setVisible(false);
                    {
                        gridData = new GridData();
                        UIPreferencesUtil.apply(creditCardTypeViewer.getCombo(), gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                        creditCardTypeViewer.setContentProvider(contentProvider);
                        creditCardTypeViewer.setLabelProvider(new CreditCardTypeIdLabelProvider());
                        gridData.widthHint = 200;
                        gridData.exclude = true;
                    }
                }
                
                // The cost-centre section has its own heading and is the last block in the grid.
                if (showCostCentre)
                {
                    label = new Label(composite, SWT.NONE);
                    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
                    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.financialHeading"));
        
                    label = new Label(composite, SWT.NONE);
                    UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
                    label.setText(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.label.costCentre"));
        
                    costCentreViewer = new ComboViewer(composite, SWT.BORDER | SWT.READ_ONLY);
                    {
                        GridData miscChargeGridData = new GridData();
                        UIPreferencesUtil.apply(costCentreViewer.getCombo(), miscChargeGridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
                        costCentreViewer.setContentProvider(contentProvider);
                        costCentreViewer.setLabelProvider(new CostCentreIdLabelProvider());
                        miscChargeGridData.widthHint = 200;
                    }
                }
            }
        }
                
        // The select-account button is registered for SWT.Selection on the same listener, which
        // tells it apart by the event's widget and runs the select action.
        modifyListener = new ModifyListener();
        {
            if (showAccount)
            {
                accountViewer.addSelectionChangedListener(modifyListener);
                selectAccountButton.addListener(SWT.Selection, modifyListener);
            }
            if (showReceiptingFinancialAccount)
            {
                receiptingFinancialAccountViewer.addSelectionChangedListener(modifyListener);
            }
            if (showCostCentre)
            {
                costCentreViewer.addSelectionChangedListener(modifyListener);
            }
            paymentMethodViewer.addSelectionChangedListener(modifyListener);
            dateField.addListener(SWT.Modify, modifyListener);
            receiptNumberField.addListener(SWT.Modify, modifyListener);
            amountField.addListener(SWT.Modify, modifyListener);
            chequeNumberField.addListener(SWT.Modify, modifyListener);
            chequeDrawerField.addListener(SWT.Modify, modifyListener);
            chequeBsbField.addListener(SWT.Modify, modifyListener);
            creditCardTypeViewer.addSelectionChangedListener(modifyListener);
            
        }

        // Fills the widgets only after they and the listener exist; display returns at once when
        // receiptTO is null.
        display(); // display the data
        
        return composite;
        
    } // end of createDialogArea

    protected void createButtonsForButtonBar(Composite parent)
    {
        // OK is the default button but starts disabled, so Enter does nothing until validation
        // passes.
        okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        okButton.setEnabled(false);
        // create a normal Cancel button
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        // validate now since the ok button did not exist during earlier validation
        okButton.setEnabled(validate());
        
    } // end of createButtons
    
    protected Point getInitialSize()
    {
         // Uses the preferred size of the contents plus 25 pixels of width and 40 of height, with
         // a 200-pixel minimum width: 180×300 becomes 205×340, while 150 wide becomes 175 and is
         // raised to 200. ModifyListener calls this again to resize the shell when payment rows
         // appear or disappear.
         Point point = getContents().computeSize(-1, -1);
         point.x += 25;
         point.y += 40;
         if (point.x < 200) point.x = 200;
         return point;
    } // end of getInitialSize

    protected void okPressed()
    {
        // OK is enabled only after validate passes, so the account, receipting account, date,
        // amount and cost centre read here have been checked as non-null before they are unboxed
        // or stored.
        if (receiptTO != null)
        {
            IDialogSettings settings = Activator.getDefault().getDialogSettings();
            
            // The credit side is the accounting financial account of the selected account, and the
            // debit side is the chosen receipting account.
            SimpleAccountTO selectedAccount = (SimpleAccountTO) accountsMap.get(receiptUIAdaptor.getAccountId());

            receiptTO.setCreditFinancialAccountId(selectedAccount.getAccountingFinancialAccountId());
            receiptTO.setDebitFinancialAccountId(receiptUIAdaptor.getReceiptingFinancialAccountId());
            // This and the later settings.put calls remember the entered values under fixed keys,
            // and display reads them back as defaults for the next receipt.
            settings.put("net.fenvinex.spikeclient.core.account.receiptingDialog.field.debitFinancialAccountId", receiptUIAdaptor.getReceiptingFinancialAccountId().longValue());
            
            receiptTO.setAmount(receiptUIAdaptor.getAmount());
            receiptTO.setDate(receiptUIAdaptor.getDate());
            // The date is stored as an ISO 8601 string, which display parses with
            // CommonUtil.fromISO8601.
            settings.put("net.fenvinex.spikeclient.core.account.receiptingDialog.field.date", CommonUtil.toISO8601(receiptTO.getDate().toGregorianCalendar()));

            receiptTO.setFinancialCostCentreId(receiptUIAdaptor.getFinancialCostCentreId());
            settings.put("net.fenvinex.spikeclient.core.account.receiptingDialog.field.financialCostCentreId", receiptTO.getFinancialCostCentreId().longValue());
            receiptTO.setReceiptNumber(receiptUIAdaptor.getReceiptNumber());
            settings.put("net.fenvinex.spikeclient.core.account.receiptingDialog.field.receiptNumber", receiptTO.getReceiptNumber());
            
            // reconcile property lists
            receiptTO.getBankDeposits().clear();
            receiptTO.getBankTransfers().clear();
            receiptTO.getBPays().clear();
            receiptTO.getCash().clear();
            receiptTO.getCheques().clear();
            receiptTO.getCreditCards().clear();
            receiptTO.getEfts().clear();
            receiptTO.getMoneyOrders().clear();
            
            // After the eight lists are cleared, at most one branch below adds a single item
            // carrying the same amount as the receipt; a method string matching none of them
            // leaves every list empty.
            String selectedPaymentMethod = receiptUIAdaptor.getPaymentMethod();

            // set the payment details
            settings.put("net.fenvinex.spikeclient.core.account.receiptingDialog.field.paymentMethod", selectedPaymentMethod);

            if (paymentMethodBankDeposit.equals(selectedPaymentMethod))
            {
                ReceiptItemBankDepositTO receiptItem = new ReceiptItemBankDepositTO();
                receiptItem.setAmount(receiptUIAdaptor.getAmount());
                receiptTO.getBankDeposits().add(receiptItem);
            }
            else if (paymentMethodBankTransfer.equals(selectedPaymentMethod))
            {
                ReceiptItemBankTransferTO receiptItem = new ReceiptItemBankTransferTO();
                receiptItem.setAmount(receiptUIAdaptor.getAmount());
                receiptTO.getBankTransfers().add(receiptItem);
            }
            else if (paymentMethodBPay.equals(selectedPaymentMethod))
            {
                ReceiptItemBPayTO receiptItem = new ReceiptItemBPayTO();
                receiptItem.setAmount(receiptUIAdaptor.getAmount());
                receiptTO.getBPays().add(receiptItem);
            }
            else if (paymentMethodCash.equals(selectedPaymentMethod))
            {
                ReceiptItemCashTO receiptItem = new ReceiptItemCashTO();
                receiptItem.setAmount(receiptUIAdaptor.getAmount());
                receiptTO.getCash().add(receiptItem);
            }
            else if (paymentMethodCheque.equals(selectedPaymentMethod))
            {
                // Only the cheque item carries extra details; validate has already required all
                // three cheque fields to be non-empty.
                ReceiptItemChequeTO receiptItem = new ReceiptItemChequeTO();
                receiptItem.setAmount(receiptUIAdaptor.getAmount());
                receiptItem.setBsb(receiptUIAdaptor.getChequeBsb());
                receiptItem.setChequeNumber(receiptUIAdaptor.getChequeNumber());
                receiptItem.setDrawer(receiptUIAdaptor.getChequeDrawer());
                receiptTO.getCheques().add(receiptItem);
            }
            else if (paymentMethodCreditCard.equals(selectedPaymentMethod))
            {
                // The type id is saved only for credit-card receipts; display restores it when the
                // saved payment method is credit card.
                Long selectedCreditCardTypeId = receiptUIAdaptor.getCreditCardTypeId();
                settings.put("net.fenvinex.spikeclient.core.account.receiptingDialog.field.creditCardTypeId", selectedCreditCardTypeId.longValue());
                ReceiptItemCreditCardTO receiptItem = new ReceiptItemCreditCardTO();
                receiptItem.setAmount(receiptUIAdaptor.getAmount());
                receiptItem.setCreditCardTypeId(selectedCreditCardTypeId);
                receiptTO.getCreditCards().add(receiptItem);
            }
            else if (paymentMethodEft.equals(selectedPaymentMethod))
            {
                ReceiptItemEftTO receiptItem = new ReceiptItemEftTO();
                receiptItem.setAmount(receiptUIAdaptor.getAmount());
                receiptTO.getEfts().add(receiptItem);
            }
            else if (paymentMethodMoneyOrder.equals(selectedPaymentMethod))
            {
                ReceiptItemMoneyOrderTO receiptItem = new ReceiptItemMoneyOrderTO();
                receiptItem.setAmount(receiptUIAdaptor.getAmount());
                receiptTO.getMoneyOrders().add(receiptItem);
            }
        } // end of setting receiptTO elements
     
        // close dialog
        super.okPressed();
        
    } // end of okPressed

    /**
     * load the accounts of the administration unit
     * @throws CoreException 
     */
    private void loadAccountsMap() throws CoreException
    {
        // Skipped when accounts are hidden, leaving the previous map, which is empty by default.
        if (showAccount)
        {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            
            // The new map is assigned only after the loop finishes, so an exception from the
            // client leaves the old map in place.
            Map<Long,SimpleAccountTOImpl> accountsMap = new HashMap<Long,SimpleAccountTOImpl>();
            for (SimpleAccountTOImpl account : wsClient.getSimpleAccountsMap().values())
            {
                if (account.getAdministrationUnitId().equals(administrationUnitId))
                {
                    accountsMap.put(account.getId(), account);
                }
            }
            this.accountsMap = accountsMap;
        }
    }

    /**
     * load the receipting financial accounts
     * @throws CoreException 
     */
    private void loadReceiptingFinancialAccountsMap() throws CoreException
    {
        if (showReceiptingFinancialAccount)
        {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            
            Map<Long,FinancialAccountTO> receiptingFinancialAccountsMap = new HashMap<Long,FinancialAccountTO>();
            // The service call already limits the result to the administration unit, so no filter
            // is applied here.
            for (FinancialAccountTO financialAccount : wsClient.getAdministrationUnitReceiptingAccounts(administrationUnitId))
            {
                receiptingFinancialAccountsMap.put(financialAccount.getId(), financialAccount);
            }
            this.receiptingFinancialAccountsMap = receiptingFinancialAccountsMap;
        }
    }
    
    /**
     * load the cost centres of the administration unit
     * @throws CoreException 
     */
    private void loadCostCentresMap() throws CoreException
    {
        if (showCostCentre)
        {
            SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();
            
            Map<Long,CostCentreTOImpl> costCentreMap = new HashMap<Long,CostCentreTOImpl>();
            for (CostCentreTOImpl costCentre : wsClient.getCostCentreMap().values())
            {
                if (costCentre.getAdministrationUnitId().equals(administrationUnitId))
                {
                    // Keyed by the accounting financial cost centre id so that combo elements
                    // match receiptTO's financial cost centre id.
                    costCentreMap.put(costCentre.getAccountingFinancialCostCentreId(), costCentre);
                }
            }
            
            this.costCentreMap = costCentreMap;
        }
    }

    /**
     * Loads every credit-card type from the client, not filtered by administration unit or by any
     * show flag.
     */
    private void loadCreditCardTypesMap() throws CoreException
    {
        SpikeWSClient wsClient = net.fenvinex.spikeclient.webservices.Activator.getDefault().getClient();

        Map<Long,CreditCardTypeTO> creditCardTypeMap = new HashMap<Long,CreditCardTypeTO>();
        for (CreditCardTypeTO creditCardType : wsClient.getCreditCardTypesList())
        {
            creditCardTypeMap.put(creditCardType.getId(), creditCardType);
        }
        
        this.creditCardTypeMap = creditCardTypeMap;
    } 

    private void display()
    {
        // Each section sets its combo's input before selecting a value, because the adaptor
        // setters that default to the first element need the entries in place.
        if (receiptTO != null)
        {
            // display the initial UI
            receiptUIAdaptor.setAdministrationUnitId(administrationUnitId);

            if (showAccount)
            {
                if (fixAccount && accountId != null)
                {
                    // A fixed account replaces the input with a one-element list, so the combo
                    // cannot show any other id even if the map contains it.
                    accountViewer.setInput(Collections.singletonList(accountId));
                    accountViewer.getCombo().setEnabled(false);
                    selectAccountButton.setEnabled(false);                
                }
                else
                {
                    accountViewer.setInput(accountsMap==null?null:accountsMap.keySet());
                }
                // A null accountId clears the selection, so validate reports the missing account
                // until one is chosen.
                receiptUIAdaptor.setAccountId(accountId);
            }
            
            IDialogSettings settings = Activator.getDefault().getDialogSettings();

            if (showReceiptingFinancialAccount)
            {
                receiptingFinancialAccountViewer.setInput(receiptingFinancialAccountsMap==null?null:receiptingFinancialAccountsMap.keySet());

                Long receiptingFinancialAccountId = receiptTO.getDebitFinancialAccountId();
                // The receiptTO value wins; otherwise the last saved id is used.
                // IDialogSettings.getLong throws NumberFormatException when the key was never
                // stored, which leaves the id null and makes the setter pick the first entry.
                if (receiptingFinancialAccountId == null)
                {
                    try
                    {
                        receiptingFinancialAccountId = settings.getLong("net.fenvinex.spikeclient.core.account.receiptingDialog.field.debitFinancialAccountId");
                    }
                    catch (NumberFormatException e)
                    {
                        // just don't set it
                    }
                }
                receiptUIAdaptor.setReceiptingFinancialAccountId(receiptingFinancialAccountId);
            }

            if (receiptTO.getReceiptNumber() != null && ! receiptTO.getReceiptNumber().isEmpty())
            {
                receiptUIAdaptor.setReceiptNumber(receiptTO.getReceiptNumber());
            }
            else 
            {
                String lastReceiptNumber = settings.get("net.fenvinex.spikeclient.core.account.receiptingDialog.field.receiptNumber");
                // With no receipt number on the TO, the next number is derived from the last one
                // saved; if nothing was saved, or it has no trailing digits, the field stays
                // empty.
                if (lastReceiptNumber != null && ! lastReceiptNumber.isEmpty())
                {
                    // determine the last group of numbers
                    Pattern regexPattern = Pattern.compile("[0-9]+$");
                    // The pattern matches the run of digits that ends the string, so "A12B34"
                    // yields "34" and "1234" yields the whole string with an empty prefix.
                    Matcher regexMatcher = regexPattern.matcher(lastReceiptNumber);
        
                    if (regexMatcher.find())
                    {
                        int matchStart = regexMatcher.start();
                        int matchEnd = regexMatcher.end();

                        String receiptPrefix = lastReceiptNumber.substring(0,matchStart);
                        String receiptNumber = lastReceiptNumber.substring(matchStart);

                        // increment receipt number
                        long nextNumber = Long.valueOf(receiptNumber) + 1;
                        
                        // Padding to the original digit count keeps leading zeros: "RC-0099"
                        // splits into "RC-" and "0099", 99 + 1 = 100, padded to four digits gives
                        // "0100", so the field shows "RC-0100".
                        String nextReceiptNumber = CommonUtil.lpad(String.valueOf(nextNumber), (matchEnd-matchStart), '0');
    
                        receiptUIAdaptor.setReceiptNumber(receiptPrefix + nextReceiptNumber); 
                    }
                }     
            }

            // A null amount leaves the field empty, which validate reports.
            receiptUIAdaptor.setAmount(receiptTO.getAmount());
            
            if (receiptTO.getDate() == null)
            {
                // default to the last date entered
                String lastDate = settings.get("net.fenvinex.spikeclient.core.account.receiptingDialog.field.date");
                // Without a date on the receipt, the last date saved by okPressed is used as the
                // default.
                receiptUIAdaptor.setDate(CommonUtil.toXmlCalendar(CommonUtil.fromISO8601(lastDate)));
            }
            else
            {
                receiptUIAdaptor.setDate(receiptTO.getDate());
            }
                        
            // Both inputs are set before the payment method is chosen, so the credit-card type
            // setter below can find its entries.
            paymentMethodViewer.setInput(paymentMethods);
            
            creditCardTypeViewer.setInput(creditCardTypeMap.keySet());
         
            // The first non-empty item list decides the method, in this order with cash last; only
            // the first cheque or credit-card item supplies the detail fields.
            if (receiptTO.getBankDeposits().size() > 0)
            {
                receiptUIAdaptor.setPaymentMethod(paymentMethodBankDeposit);
            }
            else if (receiptTO.getBankTransfers().size() > 0)
            {
                receiptUIAdaptor.setPaymentMethod(paymentMethodBankTransfer);
            }
            else if (receiptTO.getBPays().size() > 0)
            {
                receiptUIAdaptor.setPaymentMethod(paymentMethodBPay);
            }
            else if (receiptTO.getCheques().size() > 0)
            {
                receiptUIAdaptor.setPaymentMethod(paymentMethodCheque);

                receiptUIAdaptor.setChequeNumber(((ReceiptItemChequeTO) receiptTO.getCheques().get(0)).getChequeNumber());
                receiptUIAdaptor.setChequeBsb(((ReceiptItemChequeTO) receiptTO.getCheques().get(0)).getBsb());
                receiptUIAdaptor.setChequeDrawer(((ReceiptItemChequeTO) receiptTO.getCheques().get(0)).getDrawer());
            }
            else if (receiptTO.getCreditCards().size() > 0)
            {
                receiptUIAdaptor.setPaymentMethod(paymentMethodCreditCard);
                
                // set the credit card type if set
                receiptUIAdaptor.setCreditCardTypeId(((ReceiptItemCreditCardTO) receiptTO.getCreditCards().get(0)).getCreditCardTypeId());
            }
            else if (receiptTO.getEfts().size() > 0)
            {
                receiptUIAdaptor.setPaymentMethod(paymentMethodEft);
            }
            else if (receiptTO.getMoneyOrders().size() > 0)
            {
                receiptUIAdaptor.setPaymentMethod(paymentMethodMoneyOrder);
            }
            else if (receiptTO.getCash().size() > 0)
            {
                receiptUIAdaptor.setPaymentMethod(paymentMethodCash);
            }
            else 
            {
                // check the dialog settings to see if anything was entered
                String paymentMethod = settings.get("net.fenvinex.spikeclient.core.account.receiptingDialog.field.paymentMethod");
                // For a new receipt the last saved method is reused, and cash is the default when
                // none was saved; a saved string that is not in the combo selects nothing, and
                // validate then asks for a method.
                if (paymentMethod == null)
                {
                    // if not set the payment method as cash by default
                    receiptUIAdaptor.setPaymentMethod(paymentMethodCash);
                }
                else
                {
                    receiptUIAdaptor.setPaymentMethod(paymentMethod);
                    
                    // restore any other saved values belonging to the payment method
                    if (paymentMethod.equals(paymentMethodCreditCard))
                    {
                        Long creditCardTypeId = null;
                        try
                        {
                            // A missing key makes getLong throw NumberFormatException, and the
                            // setter is then skipped, leaving the type as it is.
                            creditCardTypeId = settings.getLong("net.fenvinex.spikeclient.core.account.receiptingDialog.field.creditCardTypeId");
                        }
                        catch (NumberFormatException e)
                        {}
                        
                        if (creditCardTypeId != null)
                        {
                            receiptUIAdaptor.setCreditCardTypeId(creditCardTypeId);
                        }
                    }
                }
            }

            if (showCostCentre)
            {
                costCentreViewer.setInput(costCentreMap.keySet());

                // As with the receipting account, the receiptTO value comes first and the saved
                // setting second; any exception from getLong leaves null, and the setter then
                // falls back to the first cost centre.
                Long financialCostCentreId = null;
                if (receiptTO.getFinancialCostCentreId() == null)
                {
                    try
                    {
                        financialCostCentreId = settings.getLong("net.fenvinex.spikeclient.core.account.receiptingDialog.field.financialCostCentreId");
                    }
                    catch (Exception e)
                    {
                        // do not set this element
                    }
                }
                else
                {
                    financialCostCentreId = receiptTO.getFinancialCostCentreId();
                }
    
                receiptUIAdaptor.setFinancialCostCentreId(financialCostCentreId);
            }

            // Focus goes to the amount when a receipt number is already present, whether it came
            // from receiptTO or was incremented from the saved one.
            if (receiptUIAdaptor.getReceiptNumber() != null && ! receiptUIAdaptor.getReceiptNumber().isEmpty())
            {
                amountField.setFocus();
            }
            else 
            {
                receiptNumberField.setFocus();
            }

        } // end of setting on-screen elements
    } // end of display

    /**
     * validate all necessary receipt data for later processing.
     * @return true if all necessary data entered, false otherwise
     */
    private boolean validate()
    {
        // Checks run in display order and stop at the first failure, so only one error message is
        // shown at a time and it names the topmost missing field.
        if (receiptUIAdaptor.getAccountId() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.account"));
            return false;
        }

        if (receiptUIAdaptor.getReceiptingFinancialAccountId() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.receiptingAccount"));
            return false;
        }
        
        if (receiptUIAdaptor.getDate() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.date"));
            return false;
        }
        
        // Amounts must round to at least one cent: "0.004" gives 0.4, plus 0.5 gives 0.9, which
        // truncates to 0 and is rejected.
        if (receiptUIAdaptor.getAmount() == null || receiptUIAdaptor.getAmount() <= 0)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.amount"));
            return false;
        }

        String selectedPaymentMethod = receiptUIAdaptor.getPaymentMethod();

        if (selectedPaymentMethod == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.paymentMethod"));
            return false;
        }
        else if (paymentMethodCheque.equals(selectedPaymentMethod))
        {
            // Cheque details are required only when cheque is selected; hidden cheque fields
            // holding old text do not affect other methods.
            if (receiptUIAdaptor.getChequeNumber() == null || receiptUIAdaptor.getChequeNumber().isEmpty())
            {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.chequeNumber"));
                return false;
            }
            
            if (receiptUIAdaptor.getChequeDrawer() == null || receiptUIAdaptor.getChequeDrawer().isEmpty())
            {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.chequeDrawer"));
                return false;
            }
            
            if (receiptUIAdaptor.getChequeBsb() == null || receiptUIAdaptor.getChequeBsb().isEmpty())
            {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.chequeBsb"));
                return false;
            }
        }
        else if (paymentMethodCreditCard.equals(selectedPaymentMethod))
        {
            // getCreditCardTypeId reads the always-present viewer, so this check works even before
            // the type row has been made visible.
            if (receiptUIAdaptor.getCreditCardTypeId() == null)
            {
                setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.check.creditCardType"));
                return false;
            }
        }
        
        if (receiptUIAdaptor.getFinancialCostCentreId() == null)
        {
            setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.miscCharge.check.costCentre"));
            return false;
        }
        
        // Clearing the error here lets the listener bring back the normal message with setMessage
        // once the input is valid.
        setErrorMessage(null);
        return true;
    } // end of validate

    /**
     * Handles both raw SWT events and JFace selection changes on the same path: selection changes
     * are wrapped as synthetic Modify events, and handleEvent performs the select action,
     * payment-row layout and validation.
     */
    class ModifyListener implements Listener, ISelectionChangedListener
    {
        /**
         * True while an outer handleEvent is running; nested events raised during it skip
         * validation, and the outer call validates once at the end.
         */
        boolean performingValidation = false;
        
        @Override
        public void selectionChanged(SelectionChangedEvent selectionChangedEvent)
        {
            Event event = null;
            if (selectionChangedEvent.getSource() instanceof ComboViewer)
            {
                Object widget = null;
                ComboViewer viewer = (ComboViewer) selectionChangedEvent.getSource();
                // Takes the viewer's CCombo, or its Combo when getCCombo throws, as the event
                // widget; if neither gives a widget the selection change is dropped.
                try
                {
                    widget = viewer.getCCombo();
                }
                catch (Exception ex)
                {
                    try
                    {
                        widget = viewer.getCombo();
                    }
                    catch (Exception ex1)
                    {
                        // nothing to do
                    }
                }
                event = new Event();
                event.widget = (Widget) widget;
                event.type = SWT.Modify;
            }
            if (event != null && event.widget != null)
            {
                handleEvent(event);
            }
        }
        
        @Override
        public void handleEvent(Event event)
        {
            // only validate for top level events. this will prevent repeat validation and also avoid validation when in the middle of event processing (such as on shell opening)
            boolean performValidation = ! performingValidation;
            // The first, outer call claims the flag; a nested call, such as the selection change
            // after the select-account dialog closes, leaves validation to the outer one.
            if (performValidation)
            {
                performingValidation = true;
            }
            
            if (event != null)
            {
                // The select button has no action of its own; pressing it reaches here as an
                // SWT.Selection event and opens the account chooser.
                if (showAccount && event.widget.equals(selectAccountButton))
                {
                    selectAccountAction.run();
                }
            }
            
            // check for payment method change
            if (event != null && event.widget.equals(paymentMethodViewer.getCombo()))
            {
                // Every optional row is first hidden and excluded from the grid, and only the rows
                // for the chosen method are then turned back on, so switching from cheque to cash
                // removes the cheque rows.
                String paymentMethod = receiptUIAdaptor.getPaymentMethod();
                // reset the dialogue layout
                paymentMethodSeparatorLabel.setVisible(false);
                chequeNumberLabel.setVisible(false);
                chequeNumberField.setVisible(false);
                chequeBsbLabel.setVisible(false);
                chequeBsbField.setVisible(false);
                chequeDrawerLabel.setVisible(false);
                chequeDrawerField.setVisible(false);
                creditCardTypeLabel.setVisible(false);
                creditCardTypeViewer.getCombo().setVisible(false);
                
                ((GridData) paymentMethodSeparatorLabel.getLayoutData()).exclude = true;
                ((GridData) chequeNumberLabel.getLayoutData()).exclude = true;
                ((GridData) chequeNumberField.getLayoutData()).exclude = true;
                ((GridData) chequeBsbLabel.getLayoutData()).exclude = true;
                ((GridData) chequeBsbField.getLayoutData()).exclude = true;
                ((GridData) chequeDrawerLabel.getLayoutData()).exclude = true;
                ((GridData) chequeDrawerField.getLayoutData()).exclude = true;
                ((GridData) creditCardTypeLabel.getLayoutData()).exclude = true;
                ((GridData) creditCardTypeViewer.getCombo().getLayoutData()).exclude = true;
                
                // show relevant fields
                if (paymentMethodCheque.equals(paymentMethod))
                {
                    // Setting exclude to false as well as visible to true is what gives the cheque
                    // rows space in the grid; a visible but excluded control would take no cells.
                    paymentMethodSeparatorLabel.setVisible(true);
                    chequeNumberLabel.setVisible(true);
                    chequeNumberField.setVisible(true);
                    chequeBsbLabel.setVisible(true);
                    chequeBsbField.setVisible(true);
                    chequeDrawerLabel.setVisible(true);
                    chequeDrawerField.setVisible(true);
                    
                    ((GridData) paymentMethodSeparatorLabel.getLayoutData()).exclude = false;
                    ((GridData) chequeNumberLabel.getLayoutData()).exclude = false;
                    ((GridData) chequeNumberField.getLayoutData()).exclude = false;
                    ((GridData) chequeBsbLabel.getLayoutData()).exclude = false;
                    ((GridData) chequeBsbField.getLayoutData()).exclude = false;
                    ((GridData) chequeDrawerLabel.getLayoutData()).exclude = false;
                    ((GridData) chequeDrawerField.getLayoutData()).exclude = false;
                }
                else if (paymentMethodCreditCard.equals(paymentMethod))
                {
                    // The credit-card method shows just the separator, the type label and its
                    // combo.
                    paymentMethodSeparatorLabel.setVisible(true);
                    creditCardTypeLabel.setVisible(true);
                    creditCardTypeViewer.getCombo().setVisible(true);
                    
                    ((GridData) paymentMethodSeparatorLabel.getLayoutData()).exclude = false;
                    ((GridData) creditCardTypeLabel.getLayoutData()).exclude = false;
                    ((GridData) creditCardTypeViewer.getCombo().getLayoutData()).exclude = false;
                }
                
                // check that the dialogue is initialised enough
                if (ReceiptDialog.this.getContents() != null)
                {
                    
                    // Resizes the shell to the new preferred size, so the dialog grows when cheque
                    // rows appear and shrinks when they are hidden.
                    Point point = ReceiptDialog.this.getInitialSize(); 
                    getShell().setSize(point);
                    getShell().layout(false);
                }
            }

            if (performValidation)
            {
                // The flag is cleared before validate so that a later, unrelated event is again
                // treated as an outer call.
                performingValidation = false;
                boolean valid = validate();
    
                // Null during construction, before the button bar exists;
                // createButtonsForButtonBar then validates once itself.
                if (okButton != null)
                {
                    okButton.setEnabled(valid);
                }
                // On success the original message replaces any error; on failure the error set by
                // validate stays in the title area.
                if (valid)
                {
                    setMessage(message);
                }
            }
        } // end of handleEvent
    } // end of ModifyListener class definition

    
    /**
     * Opens SelectAccountDialog over the loaded accounts and copies the chosen account back into
     * the account combo.
     */
    class SelectAccountAction extends Action
    {
        /**
         * Constructs the action with the select account text.
         */
        public SelectAccountAction()
        {
            super(Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.action.selectAccount"));
        }
        @Override
        public void run()
        {
            Long accountId = receiptUIAdaptor.getAccountId();
            // The current combo selection becomes the dialog's preselected account; with nothing
            // selected the dialog starts with none.
            SimpleAccountTOImpl selectedAccount = accountId==null ? null:(SimpleAccountTOImpl) accountsMap.get(accountId);

            SelectAccountDialog dialog = new SelectAccountDialog(
                    Display.getDefault().getActiveShell(),
                    Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.action.selectAccount.dialog.title"),
                    Messages.getString("net.fenvinex.spikeclient.core.account.receiptingDialog.action.selectAccount.dialog.description"),
                    null);
            dialog.setSelectedAccount(selectedAccount);
            // Only non-null accounts of the current administration unit are offered; a null
            // administration unit lets every loaded account through.
            for (SimpleAccountTOImpl selectableAccount : accountsMap.values())
            {
                if (selectableAccount != null)
                {
                    if (receiptUIAdaptor.getAdministrationUnitId() == null || receiptUIAdaptor.getAdministrationUnitId().equals(selectableAccount.getAdministrationUnitId()))
                    {
                        dialog.getAccounts().add(selectableAccount);
                    }
                }
            }
            dialog.getViewFilters().add(new SpikeAccountViewFilter());
            
            // Blocking open means the code below runs only after the chooser closes, and Cancel
            // leaves the current selection unchanged.
            dialog.setBlockOnOpen(true);
            if (dialog.open() == Window.OK)
            {
                selectedAccount = dialog.getSelectedAccount();
                accountId = selectedAccount==null ? null:selectedAccount.getId();
                // OK without a chosen account clears the selection; either way the combo selection
                // change reaches ModifyListener, which then revalidates.
                receiptUIAdaptor.setAccountId(accountId);
                
                // notify listeners that the selection has changed
                accountViewer.getCombo().notifyListeners(SWT.Modify, new Event());
            }
        } // end run
    } // end SelectAccountAction


} // end of class
