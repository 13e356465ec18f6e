package net.fenvinex.spikeclient.core.dialogs;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;
import net.fenvinex.spikeclient.webservices.providers.AdministrationUnitsTOLabelProvider;
import net.fenvinex.spikeclient.webservices.providers.TOListContentProvider;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * The selection dialog which allows the user to pick which administration unit and date is going to be finalized. 
 * Once selected, it then allows the user to review the accounts belonging to the administration unit, still with
 * unfinalized bill periods. The user can then further reduce which accounts to finalize. The dialog will then 
 * return the administration unit id and the effective date (as well as the accounts within the administration
 * unit still to be finalized for the effective date).
 *
 */
public class FinalizeAccountsDialog extends TitleAreaDialog {

    /**
     * Both maps are keyed by id and fetched once in the constructor. administrationUnits feeds the
     * combo, and accountsMap resolves account names for bill periods.
     */
    Map<Long, SimpleAdministrationUnitTOImpl> administrationUnits;
    Map<Long, SimpleAccountTOImpl> accountsMap;
    
    /** Should the administration unit combo box be displayed or not? */
    private boolean showAdministrationUnit = true;
    
    /** The pop-up dialog title. */
    private String title;
    /** The pop-up dialog message. */
    private String message;
    /** The pop-up dialog erroe message. */
    private String errorMessage;

    /** The currently selected administration unit id. */
    private Long administrationUnitId;
    /** The currently selected effective date. */
    private XMLGregorianCalendar effectiveDate;
    /** A flag to indicate whether billing status is being monitored for each bill period. */
    private Boolean monitorBillingStatus;
    /** The currently selected accounts bill period to finalize. */
    private List<AccountBillPeriodTO> selectedAccountsBillPeriod;

    /** The display/selection of administration units.*/
    private ComboViewer administrationUnitViewer;
    /** The display/selection of a date. */
    private DatePickerCombo effectiveDateField;
    /** The display/selection of accounts and their estimated fees. */
    private CheckboxTableViewer accountsViewer;

    /** The data pass layer between the dialog and the user inteface components. */
    private FinalizeAccountsUIAdaptor userInterfaceAdaptor;
    /** The content feeder for information from the web service API. */
    private IStructuredContentProvider contentProvider;

    /**
     * Kept as fields so close() can detach exactly these listener instances. They stay null if the
     * dialog area was never created.
     */
    private Listener modifyListener;
    private Listener specifyBillPeriodListener;

    /**
     * One job instance serves the whole dialog. It is cancelled and rescheduled each time the rows
     * reload.
     */
    private EstimateAccountFees estimateAccountFeesJob;

    private Font headingFont;
    private Font valueFont;
   
    /**
     * Creates the new instance of the finalize operation dialog. This allows the user to select an 
     * administration unit and effective date for which accounts will be finalized.
     * 
     * @param parentshell The parent shell of the dialog.
     * @param title The dialog title.
     * @param message The dialog message.
     * @param errorMessage The initial error message, if any.
     */
    public FinalizeAccountsDialog(Shell parentshell
                                             , String title, String message, String errorMessage) {
        super(parentshell);
        this.title = title;
        this.message = message;
        this.errorMessage = errorMessage;
        
        //create the remaining supporting classes
        contentProvider = new TOListContentProvider();
        userInterfaceAdaptor = new FinalizeAccountsUIAdaptor();
        
        administrationUnits =  Activator.getDefault().getClient().getSimpleAdministrationUnitMap();
        accountsMap =  Activator.getDefault().getClient().getSimpleAccountsMap();
        headingFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        valueFont = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
        
        estimateAccountFeesJob = new EstimateAccountFees();
    }

    
    
    
    /**
     * Sets the value which controls whether the administration unit should be shown or not. If the administration
     * unit is not shown, the administration unit id set via setAdministrationUnitId is used.
     * 
     * @param showAdministrationUnit The flag which indicates whether the administration unit page Label and
     *   ComboBox controls should be displayed or not
     */
    public void setShowAdministrationUnit(boolean showAdministrationUnit) {
        this.showAdministrationUnit = showAdministrationUnit;
    }
    

    /**
     * @return The administration unit id entered by the user.
     */
    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    
    /**
     * Sets the administration unit id to be initially selected.
     * @param administrationUnitId The administration unit id.
     */
    public void setAdministrationUnitId(Long administrationUnitId) {
        this.administrationUnitId = administrationUnitId;
    }

    
    /**
     * @return The effective date entered by the user.
     */
    public XMLGregorianCalendar getEffectiveDate() {
        return effectiveDate;
    }
   
    /**
     * Sets the effective date that will be set. 
     * @param effectiveDate The new effective date instance.
     */
    public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    
    /**
     * @return The flag indicating whether billing status is being monitored.
     */
    public Boolean getMonitorBillingStatus() {
        return monitorBillingStatus;
    }
   
    /**
     * Sets the flag indicating whether billing status is being monitored. 
     * @param monitorBillingStatus The new flag value.
     */
    public void setMonitorBillingStatus(Boolean monitorBillingStatus) {
        this.monitorBillingStatus = monitorBillingStatus;
    }

    
    /**
     * @return The bill periods of the selected accounts by the user.
     */
    public List<AccountBillPeriodTO> getSelectedAccountsBillPeriod() {
        return selectedAccountsBillPeriod;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     * 
     * This dialog is displayed when the user wishes to finalize accounts belonging to an administration unit. It
     * will then display the unfinalized accounts bill periods for the administration unit. The user can then select
     * which accounts should be finalized.
     */
    protected Control createDialogArea(Composite parent) {
        //bring the dialog into focus
        parent.getShell().setActive();
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        Label label;

        
        //instructions for the user on what is to be done
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(SWT.BEGINNING, SWT.CENTER, false, false, layout.numColumns, 1), UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.label.heading"));
           
        //set up administration unit selection combo
        if (showAdministrationUnit) {
            label = new Label(composite, SWT.NONE);
            UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
            label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.label.administrationUnit"));
            
            administrationUnitViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
            UIPreferencesUtil.apply(administrationUnitViewer.getCombo(),
                                    new GridData(), UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
            administrationUnitViewer.setContentProvider(contentProvider);
            administrationUnitViewer.setLabelProvider(new AdministrationUnitsTOLabelProvider());
            administrationUnitViewer.setInput(administrationUnits);
        }
        
        //set up finalization/effective date
        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, new GridData(), UIPreferencesUtil.DIALOG_LABEL_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.label.effectiveFromDate"));
        
        effectiveDateField = new DatePickerCombo(composite, SWT.BORDER);
        GridData gridData = new GridData();
        UIPreferencesUtil.apply(effectiveDateField, gridData, UIPreferencesUtil.DIALOG_VALUE_PREFERENCE);
        gridData.horizontalAlignment = SWT.BEGINNING;

        gridData = new GridData();
        // Spans both grid columns so the accounts heading sits on a row of its own.
        gridData.horizontalSpan = layout.numColumns;
        gridData.grabExcessHorizontalSpace = true;

        label = new Label(composite, SWT.NONE);
        UIPreferencesUtil.apply(label, gridData, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE);
        label.setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.label.accountsHeading"));

        // TableColumnLayout must be the layout of the table's own parent, so the table gets a
        // composite of its own instead of sharing the two-column grid.
        Composite viewerComposite = new Composite(composite, SWT.BORDER);
        viewerComposite.setBackground(composite.getBackground());
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalSpan = layout.numColumns;
        viewerComposite.setLayoutData(gridData);
        TableColumnLayout tableColumnLayout = new TableColumnLayout();
        viewerComposite.setLayout(tableColumnLayout);

        Table table = new Table(viewerComposite, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
        table.setHeaderVisible(true);
        accountsViewer = new CheckboxTableViewer(table);
        accountsViewer.setComparator(new AccountViewerComparator());
        
        TableViewerColumn column = new TableViewerColumn(accountsViewer, SWT.NONE);
        column.setLabelProvider(new AccountNameLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.accounts.column.account"));
        // The weights split the spare width 2:1 between account and estimate, with minimums of 100
        // and 50 pixels. For example, 300 spare pixels give about 200 to the name and 100 to the
        // fee.
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(2, 100));        
        
        column = new TableViewerColumn(accountsViewer, SWT.RIGHT);
        column.setLabelProvider(new AccountEstimateLabelProvider());
        column.getColumn().setMoveable(true);
        column.getColumn().setText(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.accounts.column.estimatedFee"));
        tableColumnLayout.setColumnData(column.getColumn(), new ColumnWeightData(1, 50));        
        
        // The content provider must be set before the first setInput, which happens when the rows
        // are loaded.
        accountsViewer.setContentProvider(contentProvider);
         
        // Runs before the listeners are attached, so these programmatic changes trigger neither
        // handler.
        display();

        // This runs inside createDialogArea, before the button bar exists, so getButton(OK_ID)
        // still returns null here. That is why the OK button lookups in this method and in
        // ModifyListener are null-checked.
        displaySpecifiedAdministraionUnitBillPeriod();
        
        // listeners
        modifyListener = new ModifyListener();
        specifyBillPeriodListener = new SpecifyBillPeriodListener();
        if (showAdministrationUnit) {
            // Both listeners fire on each combo change: modifyListener revalidates, then
            // specifyBillPeriodListener reloads the rows and revalidates again.
            administrationUnitViewer.getCombo().addListener(SWT.Modify,  modifyListener);
            administrationUnitViewer.getCombo().addListener(SWT.Modify,  specifyBillPeriodListener);
        }
        effectiveDateField.addListener(SWT.Modify, modifyListener);
        effectiveDateField.addListener(SWT.Modify, specifyBillPeriodListener);
        // Ticking a box in an SWT.CHECK table sends SWT.Selection, so only this listener
        // revalidates on check changes. It does not reload the rows.
        accountsViewer.getTable().addListener(SWT.Selection, modifyListener);
        
        // The preset unit and date were pushed into the widgets before any listener was attached,
        // so run both handlers once by hand. They ignore the event, so null is accepted.
        modifyListener.handleEvent(null);
        specifyBillPeriodListener.handleEvent(null);
        
        return composite;
    }

    
    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#create()
     * 
     * Indicating initial default message, etc.
     */
    public void create() {
        super.create();
        setTitle(title);
        setMessage(message);
        // createDialogArea has already run inside super.create() and may have set a validation
        // message. An initial error message passed in replaces it until the next user change
        // revalidates.
        if (errorMessage != null && errorMessage.length() > 0) {
            setErrorMessage(errorMessage);
        }
    }
    
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#getInitialSize()
     * Invoked when the dialog is created to initially calculate its size.
     */
    protected Point getInitialSize() {
        // Size to the preferred content size plus a margin, with a floor of 400 x 550. For
        // example, contents of 300 x 600 become 325 x 640, then 400 x 640.
        Point point = this.getContents().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // now add some margin
        point.x += 25;
        point.y += 40;
        // Wider than default
        if (point.x < 400) {
            point.x = 400;
        }
        // Taller than default
        if (point.y < 550) {
            point.y = 550;
        }
        return point;
    }
    

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     * Displays the ok and cancel buttons for the dialog.  
     */
    protected void createButtonsForButtonBar(Composite parent) {
        Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        // OK is enabled only while the form validates. validateForm also sets the matching error
        // message.
        okButton.setEnabled(false);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        okButton.setEnabled(validateForm());
    }


    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#okPressed()
     * 
     * If the ok button is pressed, then get the selected administration unit, effective date
     * and selected accounts bill periods.
     */
    @Override
    protected void okPressed() {
       // Read every widget value before super.okPressed(), which closes the dialog and disposes
       // the widgets. After that none of these getters could reach the controls.
       administrationUnitId = userInterfaceAdaptor.getAdministrationUnitId();
       effectiveDate = userInterfaceAdaptor.getEffectiveDate();
       selectedAccountsBillPeriod = userInterfaceAdaptor.getSelectedAccountBillPeriods();

       super.okPressed();
    }


    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#close()
     * 
     * Remove listeners.
     */
    @Override
    public boolean close() {
        // remove listeners 
        if (modifyListener != null) {
            // administrationUnitViewer only exists when the combo was shown. The flag must
            // therefore not change between createDialogArea and close, or this would touch a null
            // viewer.
            if (showAdministrationUnit) {
                administrationUnitViewer.getCombo().removeListener(SWT.Modify,  modifyListener);
            }
            effectiveDateField.removeListener(SWT.Modify, modifyListener);
            accountsViewer.getTable().removeListener(SWT.Selection, modifyListener);
         }
        if (specifyBillPeriodListener != null) {
            if (showAdministrationUnit) {
                administrationUnitViewer.getCombo().removeListener(SWT.Modify,  specifyBillPeriodListener);
            }
            effectiveDateField.removeListener(SWT.Modify, specifyBillPeriodListener);
        }

        // Stop any running estimate so it issues no further requests after the dialog has gone.
        estimateAccountFeesJob.cancel();
        
        return super.close();
    }


    /**
     * Sets the values for the user interface components.
     */
    private void display() {
        // When the combo is hidden, the adaptor ignores this and keeps returning the preset id.
        userInterfaceAdaptor.setAdministrationUnitId(administrationUnitId);
        userInterfaceAdaptor.setEffectiveDate(effectiveDate);
    }

    private void displaySpecifiedAdministraionUnitBillPeriod() {
        //if an administration unit and effective date has been selected then retrieve
        // the accounts with unfinalized account bill period instances.
        SpikeWSClient wsClient;
        try {
            // Both a unit and a date are needed to query. If either is missing, the table keeps
            // whatever it last showed.
            if (userInterfaceAdaptor.getAdministrationUnitId() != null && 
                userInterfaceAdaptor.getEffectiveDate() != null) {
                wsClient = Activator.getDefault().getClient();
                
                List<AccountBillPeriodTO> accountsBillPeriods = wsClient.getUnfinalizedAccountBillPeriods(userInterfaceAdaptor.getAdministrationUnitId(), 
                                                                                                          userInterfaceAdaptor.getEffectiveDate());
                // Accounts whose name cannot be resolved from accountsMap go first. The rest sort
                // by name, ignoring case.
                Collections.sort(accountsBillPeriods,
                                 new Comparator<AccountBillPeriodTO>() {
                                    public int compare(AccountBillPeriodTO o1, AccountBillPeriodTO o2) {
                                        SimpleAccountTO account1, account2;
                                        
                                        account1 = o1 == null || o1.getAccountId() == null ? null : accountsMap.get(o1.getAccountId());
                                        account2 = o2 == null || o2.getAccountId() == null ? null : accountsMap.get(o2.getAccountId());
                                        
                                        if (account1 == null || account1.getName() == null) {
                                            return -1;
                                        } else if (account2 == null || account2.getName() == null) {
                                            return 1;
                                        } else {
                                            return (account1.getName().compareToIgnoreCase(account2.getName()));
                                        }
                                    }
                                 });
                                      
                List<AccountBillPeriodPlusEstimateTO> accountsBillPeriodEstimate = new ArrayList<AccountBillPeriodPlusEstimateTO>();
                for (AccountBillPeriodTO accountBillPeriodTO : accountsBillPeriods) {
                    // The estimate starts as null and is filled in later by
                    // estimateAccountFeesJob.
                    accountsBillPeriodEstimate.add(new AccountBillPeriodPlusEstimateTO(accountBillPeriodTO, null));
                }
                accountsViewer.setInput(accountsBillPeriodEstimate);
                // Every loaded row starts checked, and the user unchecks the accounts to leave
                // out. setAllChecked sends no Selection event, so the form is revalidated
                // explicitly below.
                accountsViewer.setAllChecked(true);

                Button okButton = getButton(IDialogConstants.OK_ID);
                if (okButton != null) {
                    okButton.setEnabled(validateForm());
                }
                
                //get the fee estimates
                if (estimateAccountFeesJob != null ) {
                    // Cancel only asks an earlier run to stop at its next row check. If that run
                    // is still executing, schedule() makes the job run again once it ends rather
                    // than running two at once.
                    estimateAccountFeesJob.cancel();
                    estimateAccountFeesJob.setEffectiveDate(userInterfaceAdaptor.getEffectiveDate());
                    estimateAccountFeesJob.setAccountsBillPeriodEstimate(accountsBillPeriodEstimate);
                    estimateAccountFeesJob.schedule();
                }
            } 
        } catch (CoreException ce) {
            // On failure the table is left unchanged and the error goes through StatusUtil.
            StatusUtil.handleException("Cannot get accounts", ce);
        }         
    }


    /**
     * Validates whether the form is valid or not and sets an error message if it is not.
     * Returns true if the form is valid, false otherwise.
     * @return boolean If the form validates or not.
     */
    private boolean validateForm() {
       // The date is checked first, so its message wins over the account message when both are
       // missing.
       if (userInterfaceAdaptor.getEffectiveDate() == null) {
           setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.check.effectiveDate"));
           return false;
       }
       
       List<AccountBillPeriodTO> selectedAccountBillPeriods = userInterfaceAdaptor.getSelectedAccountBillPeriods();
       // The administration unit is not checked on its own. The form is valid only with a date and
       // at least one checked row.
       if (selectedAccountBillPeriods != null && !selectedAccountBillPeriods.isEmpty()) {
           setErrorMessage(null);
       } else {
           setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.check.selectedAccounts"));
           return false;
       }
       
       return true;
     }
        

    //private classes
    
    /**
     * A Listener for the administrationUnit (if it is shown), effective date
     * and accounts table to ensure edited values are validated on the user interface.
     *
     */
    class ModifyListener implements Listener {
        public void handleEvent(Event event) {
           Button okButton;
                   
           //revalidate the page
           okButton = getButton(IDialogConstants.OK_ID);
           if (okButton != null) {
               okButton.setEnabled(validateForm());
           }
         }
    }

    /**
     * A Listener for the administrationUnit (if it is shown) and effective date
     * fields to ensure that a new display of the bill periods for the specified
     * administration unit can occur.
     *
     */
    class SpecifyBillPeriodListener implements Listener {
        public void handleEvent(Event event) {
            displaySpecifiedAdministraionUnitBillPeriod();
       }
   }

    
    /**
     * Used to read and set the values of the user interface components.
     */
    class FinalizeAccountsUIAdaptor {
        
        /**
         * @return Long The user interface-entered administration unit id.
         */
        public Long getAdministrationUnitId() {
            Long returnValue = null;
            
            if (showAdministrationUnit) {
                // Anything other than a SimpleAdministrationUnitTO, including no selection, yields
                // a null id.
                Object selection = ((IStructuredSelection) administrationUnitViewer.getSelection()).getFirstElement();
                returnValue = selection == null || 
                              !(selection instanceof SimpleAdministrationUnitTO) ?
                              null : ((SimpleAdministrationUnitTO) selection).getId();
            } else {
                // With the combo hidden, the preset id is returned as is, even if it is null.
                returnValue = administrationUnitId; // if no administration unit is to be shown, just return the original set
            }
            
            return returnValue;
        }

        /**
         * Sets the administration unit id (on the user interface)
         * @param value The administration unit id to be set on the user interface - should correspond to 
         *        a valid administration unit to be found in the viewer's input (administration units
         *        hashmap).
         */
        public void setAdministrationUnitId(Long value) {
            // set it only if the administration unit combo box is shown
            if (showAdministrationUnit) {
                // An id that is missing from the map clears the combo selection instead of
                // failing.
                SimpleAdministrationUnitTO administrationUnit = value == null ? null : (SimpleAdministrationUnitTO)administrationUnits.get(value);
                administrationUnitViewer.setSelection(administrationUnit == null ? 
                                                      null : new StructuredSelection(administrationUnit),
                                                                                     true);
            }
        }
        
        
        /**
         * @return XMLGregorianCalendar The user interface-entered effective date.
         */
        public XMLGregorianCalendar getEffectiveDate() {
            XMLGregorianCalendar date = null;
            
            if (effectiveDateField.getDate() != null) {
                // The picker must return a GregorianCalendar, or this cast fails. The conversion
                // works on a copy, leaving the picker's own Calendar out of it.
                Calendar cal = (Calendar)effectiveDateField.getDate().clone();
                date = CommonUtil.toXmlCalendar((GregorianCalendar)cal);
            }
            
            return date;
        }


        /**
         * Sets the effective date (on the user interface).
         * @param value The effective date to be set on the user interface.
         */
        public void setEffectiveDate(XMLGregorianCalendar value) {
            // A null value clears the date field.
            effectiveDateField.setDate(value == null ? null : value.toGregorianCalendar());
        }

        
        /**
         * @return AccountBillPeriodTO The user interface-selected accounts bill period.
         */
        public List<AccountBillPeriodTO> getSelectedAccountBillPeriods() {
            // Never returns null; the list is empty when nothing is checked. Only wrapper rows are
            // unwrapped.
            List<AccountBillPeriodTO> returnValue = new ArrayList<AccountBillPeriodTO>();
            Object[] checkedElements = accountsViewer.getCheckedElements();
            
            if (checkedElements != null) {
                for (Object object : checkedElements) {
                    if (object instanceof AccountBillPeriodPlusEstimateTO) {
                        returnValue.add(((AccountBillPeriodPlusEstimateTO)object).getAccountBillPeriod());
                    }
                }
            }
             
            return returnValue == null ? new ArrayList<AccountBillPeriodTO>() : returnValue;
        }
    }

    
    /**
     * Estimates the fee depending on the effective date selected and retrieves 
     * this information from the web service and adds the estimates into the
     * viewer (can be refreshed). Note that a new estimate is calculated each
     * time the administration unit or effective date is changed.
     *
     */
    class EstimateAccountFees extends Job {

        private List<AccountBillPeriodPlusEstimateTO> accountsBillPeriodEstimate;
        private XMLGregorianCalendar effectiveDate;
        
        public EstimateAccountFees() {
            // message is the task name
            super(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.job.estimateAccountFees"));
            // A system job, so it runs in the background without a progress entry of its own for
            // the user.
            this.setSystem(true);
        }

        
        /**
         * Set the effective date on which fees will be estimated for the selected accounts.
         * @param effectiveDate The effective date.
         */
        public void setEffectiveDate(XMLGregorianCalendar effectiveDate) {
            this.effectiveDate = effectiveDate;
        }
        
        
        /**
         * Set the accounts and their corresponding (future use fee estimate set to null).
         * @param accountsBillPeriodEstimate The list of account bill periods, to which their
         *              estimate fee can be set via the application of this job.
         */
        public void setAccountsBillPeriodEstimate(List<AccountBillPeriodPlusEstimateTO> accountsBillPeriodEstimate) {
            this.accountsBillPeriodEstimate = accountsBillPeriodEstimate;
        }
        

        /* (non-Javadoc)
         * @see org.eclipse.core.runtime.jobs.Job.run(IProgressMonitor monitor)
         * 
         * Goes through each account bill period and estimates the fee on the effective date.
         */
        protected IStatus run(IProgressMonitor monitor) {
            SpikeWSClient wsClient = Activator.getDefault().getClient();
            
            // One web service call per row, all on the job's worker thread, so the dialog stays
            // responsive while fees are estimated.
            for (Iterator<AccountBillPeriodPlusEstimateTO> billPeriodsEstimateIterator = accountsBillPeriodEstimate.listIterator();
                 billPeriodsEstimateIterator.hasNext();) {
                
                // Cancellation is checked only between rows, so a web service call already in
                // progress runs to completion.
                if (monitor.isCanceled()) {
                    break;
                }
                
                final AccountBillPeriodPlusEstimateTO billPeriodPlusEstimate = billPeriodsEstimateIterator.next();
                Long fee = null;
                
                try {
                    // If the call fails, the error is reported, fee stays null (shown as "-") and
                    // the loop moves on to the next row.
                    fee = wsClient.estimateAccountFee(billPeriodPlusEstimate.getAccountBillPeriod().getAccountId(), effectiveDate);
                } catch (CoreException ce) {
                    StatusUtil.handleException(Messages.getString("net.fenvinex.spikeclient.core.administrationUnit.finalizeAccounts.job.estimateAccountFees.error"), ce);
                }
                // Written on the job thread and read by AccountEstimateLabelProvider after the
                // queued refresh on the UI thread.
                billPeriodPlusEstimate.setEstimate(fee);
                
                // refresh the row on the UI thread
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        // The dialog may have closed between queuing and running this runnable, so
                        // skip the refresh once the table is disposed.
                        if (!accountsViewer.getTable().isDisposed()) {
                            accountsViewer.refresh(billPeriodPlusEstimate);
                        }
                    }
                });
            }
            
            // Reports CANCEL if the monitor was cancelled, even when that happened after the last
            // row.
            return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
        }
    }
    
    /**
     * The label provider for the account name column.
     *
     */
    private class AccountNameLabelProvider extends ColumnLabelProvider {
        
        public AccountNameLabelProvider() {
        }
        
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ColumnLabelProvider#getFont(java.lang.Object)
         * Just returns the default font for the name.
         */
        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
        }


        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
         */
        @Override
        public String getText(Object element) {
            // An account missing from accountsMap, or one without a name, shows as an empty cell.
            String returnString = "";
            
            if (element instanceof AccountBillPeriodPlusEstimateTO) {
                AccountBillPeriodPlusEstimateTO billPeriodEstimate = (AccountBillPeriodPlusEstimateTO)element;
                AccountBillPeriodTO billPeriod = billPeriodEstimate == null ? null : billPeriodEstimate.getAccountBillPeriod();
                SimpleAccountTO account = billPeriod == null ? null : accountsMap.get(billPeriod.getAccountId());
                String accountName = account == null ? null : account.getName();
                if (accountName != null) {
                    returnString = accountName;
                }
            }
            
            return returnString;
        }
    }
    
    /**
     * The label provider for the estimated fee column.
     *
     */
    private class AccountEstimateLabelProvider extends ColumnLabelProvider {
        
        public AccountEstimateLabelProvider() {
        }
        
        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ColumnLabelProvider#getFont(java.lang.Object)
         * Returns the bold default font for the estimate.
         */
        public Font getFont(Object element) {
            return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
        }


        /* (non-Javadoc)
         * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
         */
        @Override
        public String getText(Object element) {
            // "-" stays while the estimate is still pending, and also when its web service call
            // failed.
            String returnString = "-";
            
            if (element instanceof AccountBillPeriodPlusEstimateTO) {
                AccountBillPeriodPlusEstimateTO billPeriodEstimate = (AccountBillPeriodPlusEstimateTO)element;
                Long estimatedFee = billPeriodEstimate.getEstimate();
                if (estimatedFee != null) {
                    // Estimates arrive in hundredths of the currency unit and are formatted with
                    // the default locale's currency format. For example, 12345 becomes 123.45 with
                    // that locale's symbol.
                    returnString = NumberFormat.getCurrencyInstance().format((double)estimatedFee / 100.0);
                }
            }
            
            return returnString;
        }
    }
    
    
    /**
     * This view comparator compares elements by account name rather than the 
     * account id of the bill period which is being used for comparison by default
     * (since the provided object is a BillPeriod and not an Account, flicking
     * a sort on an account name column does not work).
     * 
     *
     */
    private class AccountViewerComparator extends ViewerComparator {

        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            int result = 0;
            
            // Elements that are not wrapper rows compare as equal.
            if (e1 instanceof AccountBillPeriodPlusEstimateTO && e2 instanceof AccountBillPeriodPlusEstimateTO) {
                AccountBillPeriodPlusEstimateTO billPeriodEstimate1 = (AccountBillPeriodPlusEstimateTO)e1;
                AccountBillPeriodTO billPeriod1 = billPeriodEstimate1.getAccountBillPeriod();
                SimpleAccountTO account1 = billPeriod1 == null ? null : accountsMap.get(billPeriod1.getAccountId());
                String accountName1 = account1 == null ? null : account1.getName();
                AccountBillPeriodPlusEstimateTO billPeriodEstimate2 = (AccountBillPeriodPlusEstimateTO)e2;
                AccountBillPeriodTO billPeriod2 = billPeriodEstimate2.getAccountBillPeriod();
                SimpleAccountTO account2 = billPeriod2 == null ? null : accountsMap.get(billPeriod2.getAccountId());
                String accountName2 = account2 == null ? null : account2.getName();
                
                // If either name is missing, the pair compares as equal and keeps the order the
                // sort leaves it in.
                if (accountName1 != null && accountName2 != null) {
                    result = accountName1.compareToIgnoreCase(accountName2);
                }
            } 

            return result;
        }
    }
    

    /**
     * Represents an account bill period with its fee estimate (on the effective
     * date). A wrapper class is necessary to show the billing estimate as we 
     * do not wish to modify the account bill period object itself.
     *
     */
    class AccountBillPeriodPlusEstimateTO {
        /**
         * The wrapper keeps the fee apart from the transfer object. estimate stays null until the
         * job has fetched it.
         */
        private AccountBillPeriodTO accountBillPeriod;
        private Long estimate;
        
        /**
         * @param accountBillPeriod The account bill period.
         * @param estimate The account bill period's billing fee estimate on a given effective date.
         */
        public AccountBillPeriodPlusEstimateTO(AccountBillPeriodTO accountBillPeriod,
                                               Long estimate) {
            this.accountBillPeriod = accountBillPeriod;
            this.estimate = estimate;
        }

        public AccountBillPeriodTO getAccountBillPeriod() {
            return accountBillPeriod;
        }

        public void setAccountBillPeriod(AccountBillPeriodTO accountBillPeriod) {
            this.accountBillPeriod = accountBillPeriod;
        }

        public Long getEstimate() {
            return estimate;
        }

        public void setEstimate(Long estimate) {
            this.estimate = estimate;
        }        
    }
}
