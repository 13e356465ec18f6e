/*
 * Holds UI text in public static String fields. Eclipse NLS fills these fields from the messages2
 * properties bundle when the class is first initialized, matching each field name to a key of the
 * same name. Callers just read a field such as Messages2.Empty, and that first access runs the
 * static initializer, so no explicit load call is needed. Field names and bundle keys must stay in
 * step: renaming one without the other leaves the field without its text.
 */
package net.fenvinex.spikeclient.reporting;

import org.eclipse.osgi.util.NLS;

public class Messages2 extends NLS
{
    /**
     * NLS turns this base name into the path of the properties file and its locale variants, so it
     * must match where that file is packaged.
     */
    private static final String BUNDLE_NAME = "net.fenvinex.spikeclient.reporting.messages2"; //$NON-NLS-1$

    /**
     * Private constructor: the class is only a holder for static fields and cannot be instantiated
     * from outside.
     */
    private Messages2() { }
    
    /**
     * These fields stay non-final and have no initializers because NLS assigns them by reflection
     * during static initialization.
     */
    public static String Empty;
    
    /**
     * Wizard page titles; as with every field here, the Java name is the exact key looked up in
     * messages2.
     */
    public static String InvoiceAccountsWizard_InvoiceParametersPage_Title;
    public static String InvoiceAccountsWizard_SelectAccountsPage_Title;
    public static String InvoiceGroupsWizard_InvoiceParametersPage_Title;
    public static String InvoiceGroupsWizard_SelectGroupsPage_Title;
    
    /**
     * The InvoiceParametersPage_ group. NLS matches fields by name, not by order of declaration,
     * so new keys can be added anywhere in the group.
     */
    public static String InvoiceParametersPage_Action_SelectAdministrationUnit;
    public static String InvoiceParametersPage_Action_SelectAdministrationUnit_Dialog_Description;
    public static String InvoiceParametersPage_Action_SelectAdministrationUnit_Dialog_Title;
    public static String InvoiceParametersPage_Check_Activity;
    public static String InvoiceParametersPage_Check_AdministrationUnit;
    public static String InvoiceParametersPage_Check_DateRange;
    public static String InvoiceParametersPage_Check_EndDate;
    public static String InvoiceParametersPage_Check_Output;
    public static String InvoiceParametersPage_Check_StartDate;
    public static String InvoiceParametersPage_Dialog_Description;
    public static String InvoiceParametersPage_Dialog_Title;
    public static String InvoiceParametersPage_Heading_Effective;
    public static String InvoiceParametersPage_Heading_Recipients;
    public static String InvoiceParametersPage_InvoiceActivityAny;
    public static String InvoiceParametersPage_InvoiceActivityCurrent;
    public static String InvoiceParametersPage_InvoiceActivityCurrentAndOutstanding;
    public static String InvoiceParametersPage_InvoiceActivityOutstanding;
    public static String InvoiceParametersPage_InvoiceOutputAny;
    public static String InvoiceParametersPage_InvoiceOutputEmail;
    public static String InvoiceParametersPage_InvoiceOutputPrint;
    public static String InvoiceParametersPage_Label_Activity;
    public static String InvoiceParametersPage_Label_AdministrationUnit;
    public static String InvoiceParametersPage_Value_AdministrationUnit_All;
    public static String InvoiceParametersPage_Label_EndDate;
    public static String InvoiceParametersPage_Label_Output;
    public static String InvoiceParametersPage_Label_StartDate;
    public static String InvoiceParametersPage_Heading_Include;
    public static String InvoiceParametersPage_Button_IncludeNoFinancialActivityButton;
    public static String InvoiceParametersPage_Button_IncludeNoOutstandingBalanceButton;
    public static String InvoiceParametersPage_Button_IncludeEmailRecipientsButton;
    public static String InvoiceParametersPage_Refresh;
    public static String InvoiceParametersPage_Save;
    
    /**
     * The AgedAccountsReceivableParametersPage_ group repeats many InvoiceParametersPage_ suffixes
     * under its own prefix. Each prefix therefore needs its own keys in the bundle, even where the
     * text is the same.
     */
    public static String AgedAccountsReceivableParametersPage_Action_SelectAdministrationUnit;
    public static String AgedAccountsReceivableParametersPage_Action_SelectAdministrationUnit_Dialog_Description;
    public static String AgedAccountsReceivableParametersPage_Action_SelectAdministrationUnit_Dialog_Title;
    public static String AgedAccountsReceivableParametersPage_AgePeriodSelection_Default;
    public static String AgedAccountsReceivableParametersPage_AgePeriodSelection_Specified;
    public static String AgedAccountsReceivableParametersPage_Check_AdministrationUnit;
    public static String AgedAccountsReceivableParametersPage_Check_AgePeriods;
    public static String AgedAccountsReceivableParametersPage_Check_AgePeriodsValid;
    public static String AgedAccountsReceivableParametersPage_Check_AgePeriodSelection;
    public static String AgedAccountsReceivableParametersPage_Check_DateRange;
    public static String AgedAccountsReceivableParametersPage_Check_EndDate;
    public static String AgedAccountsReceivableParametersPage_Check_Output;
    public static String AgedAccountsReceivableParametersPage_Check_StartDate;
    public static String AgedAccountsReceivableParametersPage_Dialog_Description;
    public static String AgedAccountsReceivableParametersPage_Dialog_Title;
    public static String AgedAccountsReceivableParametersPage_Heading_AgePeriods;
    public static String AgedAccountsReceivableParametersPage_Heading_Effective;
    public static String AgedAccountsReceivableParametersPage_InvoiceActivityCurrentAndOutstanding;
    public static String AgedAccountsReceivableParametersPage_InvoiceActivityOutstanding;
    public static String AgedAccountsReceivableParametersPage_InvoiceOutputAny;
    public static String AgedAccountsReceivableParametersPage_InvoiceOutputEmail;
    public static String AgedAccountsReceivableParametersPage_InvoiceOutputPrint;
    public static String AgedAccountsReceivableParametersPage_Label_AdministrationUnit;
    /**
     * There are three separately named age period labels and no indexed lookup, so each label
     * needs its own field and key.
     */
    public static String AgedAccountsReceivableParametersPage_Label_AgePeriod_1;
    public static String AgedAccountsReceivableParametersPage_Label_AgePeriod_2;
    public static String AgedAccountsReceivableParametersPage_Label_AgePeriod_3;
    public static String AgedAccountsReceivableParametersPage_Label_AgePeriodSelection;
    public static String AgedAccountsReceivableParametersPage_Label_EndDate;
    public static String AgedAccountsReceivableParametersPage_Label_Output;
    public static String AgedAccountsReceivableParametersPage_Label_StartDate;
    public static String AgedAccountsReceivableParametersPage_Refresh;
    public static String AgedAccountsReceivableParametersPage_Save;
    

/**
 * Runs after all field declarations and populates them. A field with no key in the bundle gets an
 * NLS missing-message text rather than staying null.
 */
static
    {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, Messages2.class);
    }

}
