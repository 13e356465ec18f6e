/*
 * Picks and sets up a report wizard for a report definition, and checks that a report request
 * carries the parameters its collection method needs. The key in both methods is the collection
 * method string. It is compared case-insensitively against a fixed set of literals in an if/else
 * chain, so exactly one branch can run. The two chains are kept separately, so a new collection
 * method needs a branch in each method. initializeWizard can also add a default 'detailed'
 * parameter to the request it is given. validate only reads the parameter list and never changes
 * it.
 */
package net.fenvinex.spikeclient.reporting;

import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spikeclient.reporting.wizards.AccountsByAdministrationUnitWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitAccountsDateRangeWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitCcbApprovalsDateRangeWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitCcbApprovalsWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitCcsServicesAccountsDateRangeWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitCcsServicesDateRangeWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitCcsServicesWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitChildrenWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitWizard;
import net.fenvinex.spikeclient.reporting.wizards.AdministrationUnitsDateRangeWizard;
import net.fenvinex.spikeclient.reporting.wizards.AgedAccountsReceivableWizard;
import net.fenvinex.spikeclient.reporting.wizards.BondSummaryWizard;
import net.fenvinex.spikeclient.reporting.wizards.CcmsCcbStatementWizard;
import net.fenvinex.spikeclient.reporting.wizards.ChildrenWizard;
import net.fenvinex.spikeclient.reporting.wizards.FinancialAccountsStatementWizard;
import net.fenvinex.spikeclient.reporting.wizards.FinancialAccountsSummaryWizardV2;
import net.fenvinex.spikeclient.reporting.wizards.FinancialCostCentresDateRangeWizard;
import net.fenvinex.spikeclient.reporting.wizards.GroupConsentsWizard;
import net.fenvinex.spikeclient.reporting.wizards.GroupImmunitesWizard;
import net.fenvinex.spikeclient.reporting.wizards.GroupUtilisationWizard;
import net.fenvinex.spikeclient.reporting.wizards.GroupUtilisationWizardV2;
import net.fenvinex.spikeclient.reporting.wizards.GroupsDateRangeWizard;
import net.fenvinex.spikeclient.reporting.wizards.InvoiceAccountsWizard;
import net.fenvinex.spikeclient.reporting.wizards.InvoiceGroupsWizard;
import net.fenvinex.spikeclient.reporting.wizards.PeopleWizard;
import net.fenvinex.spikeclient.reporting.wizards.ReportWizard;

/**
 * Holds no state; both methods are static and depend only on their arguments, so callers need no
 * instance and no set-up order.
 */
public class ReportUtil {
	
	/**
	 * Creates the wizard matching the collection method of the report definition.
	 * 
	 * @param reportDefinition the definition of the report
	 * @param reportRequest the request the wizard fills in
	 * @return the wizard, or null if the collection method is not known
	 */
	public static ReportWizard initializeWizard(final ReportDefinitionTO reportDefinition, final ReportRequestTO reportRequest) {
		// Stays null when no literal below matches, so callers must handle a null wizard. If
		// getCollectionMethod() returns null, every equalsIgnoreCase call returns false and null
		// is returned. A null reportDefinition throws on the first comparison.
		ReportWizard wizard = null;
		// Each literal is compared in full, so a shorter key does not capture a longer one that
		// starts with it. For example, "admin_unit_id.group_id.date_time_1.date_time_2.detailed"
		// only matches its own branch, even though the plain group date range branch comes later.
		// Case is ignored, so "ADMIN_UNIT_ID.CHILD_ID" still matches the child branch.
		if ("accounts_by_admin_unit".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new AccountsByAdministrationUnitWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit.date_range".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new AdministrationUnitsDateRangeWizard(reportDefinition, reportRequest);
		}
		else if ("financial_cost_centre_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new FinancialCostCentresDateRangeWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.charge_id".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new GroupUtilisationWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.charge_id.amalgamate_groups".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new GroupUtilisationWizardV2(reportDefinition, reportRequest);
		}
		else if ("financial_cost_centre_id.financial_account_id_1.financial_account_id_2.date_time_1.date_time_2.summary".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new FinancialAccountsSummaryWizardV2(reportDefinition, reportRequest);
		}
		else if ("financial_cost_centre_id.financial_account_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new FinancialAccountsStatementWizard(reportDefinition, reportRequest);
		}
		else if ("accounts_receivable_by_admin_unit_by_cost_centre_by_account".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new AgedAccountsReceivableWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.exclude_absences".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// GroupsDateRangeWizard serves four collection methods, and the setters called after
			// construction choose which optional inputs it shows. The cast is needed because the
			// local variable is typed as the ReportWizard base type.
			wizard = new GroupsDateRangeWizard(reportDefinition, reportRequest);
			((GroupsDateRangeWizard)wizard).setShowExcludeAbsences(true);
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.exclude_absences.amalgamate_groups".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// Same wizard as the exclude_absences branch, with the amalgamate option also turned
			// on, matching the extra key segment.
			wizard = new GroupsDateRangeWizard(reportDefinition, reportRequest);
			((GroupsDateRangeWizard)wizard).setShowExcludeAbsences(true);
			((GroupsDateRangeWizard)wizard).setShowAmalgamateGroups(true);
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.detailed".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// Turns on the detailed output option for this key only, then makes sure the request
			// holds a value for it.
			wizard = new GroupsDateRangeWizard(reportDefinition, reportRequest);
			((GroupsDateRangeWizard)wizard).setShowDetailedOutput(true);
			
			// check report parameters for existing 'detailed' value
			boolean detailedOutputFound = false;
			// The scan needs getReportParameters() to return a non-null list. It stops at the
			// first name that matches, whatever its value, so an entry whose value is null still
			// counts as present and is left as it is.
			for (NameValuePairTO reportParameter : reportRequest.getReportParameters()) {
				if ("detailed".equalsIgnoreCase(reportParameter.getName())) {
					detailedOutputFound = true;
					break;
				}
			}
			// if no existing value, add one so that the 'detailed' output is not generated unless specifically requested
			if (!detailedOutputFound) {
				// Adds detailed=false through the list returned by getReportParameters(). A
				// request that already names 'detailed', in any letter case, keeps its own value.
				NameValuePairTO reportParameter = new NameValuePairTO();
				reportParameter.setName("detailed");
				reportParameter.setValue("false");
				reportRequest.getReportParameters().add(reportParameter);
			}
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// This plain key calls no setters, so the wizard keeps its own default choices for the
			// optional inputs.
			wizard = new GroupsDateRangeWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.account_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// This key and the single-date key that follows both build
			// AdministrationUnitAccountsDateRangeWizard with the same arguments and no setters.
			wizard = new AdministrationUnitAccountsDateRangeWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.account_id.date_time_1".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new AdministrationUnitAccountsDateRangeWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.ccb_approval_id.account_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// The CCB statement key also names account_id and both date times; validate requires
			// only some of those.
			wizard = new CcmsCcbStatementWizard(reportDefinition, reportRequest);
		}
		else if ("ccb_approval_id.admin_unit_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// This key puts ccb_approval_id before admin_unit_id, and its wizard is different from
			// the admin_unit_id.ccb_approval_pk_id key handled next.
			wizard = new AdministrationUnitCcbApprovalsDateRangeWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.ccb_approval_pk_id".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new AdministrationUnitCcbApprovalsWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.account_id.date_time_1.date_time_2.activity.output".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// The account and group invoice keys differ only in the account_id or group_id
			// segment, and each builds its own wizard class.
			wizard = new InvoiceAccountsWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.activity.output".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new InvoiceGroupsWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.group_id.consent_id.date_time_1.date_time_2.amalgamate_groups".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// The consent and immunity keys each have their own wizard class, but validate puts
			// them in the shared group date range check.
			wizard = new GroupConsentsWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.group_id.immunity_id.date_time_1.date_time_2.amalgamate_groups".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new GroupImmunitesWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.child_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// Both date fields are shown for this key; the admin_unit_id.child_id key below builds
			// the same class without calling these setters.
			wizard = new AdministrationUnitChildrenWizard(reportDefinition, reportRequest);
			((AdministrationUnitChildrenWizard)wizard).setShowStartDate(true);
			((AdministrationUnitChildrenWizard)wizard).setShowEndDate(true);
		}
		else if ("admin_unit_id.child_id".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new AdministrationUnitChildrenWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.cost_centre_id.account_id.date_time_1".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new BondSummaryWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// Both date fields are turned off here explicitly, since this key has no date
			// segments.
			wizard = new AdministrationUnitWizard(reportDefinition, reportRequest);
			((AdministrationUnitWizard)wizard).setShowStartDate(false);
			((AdministrationUnitWizard)wizard).setShowEndDate(false);
		}
		else if ("person_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// The person key with date segments turns on both date fields; the bare person_id key
			// below calls no setters.
			wizard = new PeopleWizard(reportDefinition, reportRequest);
			((PeopleWizard)wizard).setShowStartDate(true);
			((PeopleWizard)wizard).setShowEndDate(true);
		}
		else if ("person_id".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new PeopleWizard(reportDefinition, reportRequest);
		}
		else if ("child_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// Follows the same pattern as the person keys: date fields are turned on only when the
			// key has date segments.
			wizard = new ChildrenWizard(reportDefinition, reportRequest);
			((ChildrenWizard)wizard).setShowStartDate(true);
			((ChildrenWizard)wizard).setShowEndDate(true);
		}
		else if ("child_id".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new ChildrenWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.ccs_service_id".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			// The three CCS service keys each build a different wizard class. Only the first two
			// of them have a branch in validate.
			wizard = new AdministrationUnitCcsServicesWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.ccs_service_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new AdministrationUnitCcsServicesDateRangeWizard(reportDefinition, reportRequest);
		}
		else if ("admin_unit_id.ccs_service_id.account_id.date_time_1.date_time_2".equalsIgnoreCase(reportDefinition.getCollectionMethod())) {
			wizard = new AdministrationUnitCcsServicesAccountsDateRangeWizard(reportDefinition, reportRequest);
		}
		
		// Either the single wizard built by the matching branch, or null.
		return wizard;
	}
	
	/**
	 * Checks that the parameters required by the collection method are present with a value.
	 * Unknown collection methods and null arguments are treated as valid.
	 * 
	 * @param collectionMethod the collection method of the report
	 * @param reportParameters the parameters of the report request
	 * @return true if the required parameters are present
	 */
	public static boolean validate(final String collectionMethod, final List<NameValuePairTO> reportParameters) {
		// Starts as true, so any collection method with no branch below passes. For example,
		// "admin_unit_id.ccs_service_id.account_id.date_time_1.date_time_2" gets a wizard from
		// initializeWizard but has no check here, so it returns true.
		boolean valid = true;
		
		// A null method or a null list is accepted without any check. An empty list is not covered
		// here; it fails every branch below that requires at least one name.
		if (collectionMethod == null || reportParameters == null) {
			return true;
		}
		
		// Every branch uses the same pattern: one flag per required name, one pass over the list,
		// and the result is the AND of the flags. A name counts only if its value is non-null, so
		// an empty string value still counts as present. Names are compared case-insensitively,
		// and names the branch does not check are ignored.
		if ("accounts_by_admin_unit".equalsIgnoreCase(collectionMethod)) {
			boolean foundAdministrationUnit = false;
			boolean foundAccount = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				// The if/else chain lets one parameter set at most one flag, and repeated names
				// only set a flag that is already true. A null name makes equalsIgnoreCase return
				// false, but a null element in the list would throw.
				if ("account_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAccount = true;
				}
				else if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
			}
			// Example: [admin_unit_id=5, account_id=null] leaves foundAccount false, so the result
			// is false. Adding account_id=7 makes it true.
			valid = foundAdministrationUnit && foundAccount;
		}
		else if ("admin_unit.date_range".equalsIgnoreCase(collectionMethod)) {
			boolean foundAdministrationUnit = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			// All three parameters are required here, including the end date date_time_2.
			valid = foundAdministrationUnit && foundDateTime1 && foundDateTime2;
		}
		else if ("financial_cost_centre_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			// The same three-flag check as the branch above, with financial_cost_centre_id in
			// place of admin_unit_id.
			boolean foundFinancialCostCentre = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundFinancialCostCentre = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			valid = foundFinancialCostCentre && foundDateTime1 && foundDateTime2;
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.charge_id".equalsIgnoreCase(collectionMethod) || "admin_unit_id.group_id.date_time_1.date_time_2.charge_id.amalgamate_groups".equalsIgnoreCase(collectionMethod)) {
			boolean foundAdministrationUnit = false;
			boolean foundGroup = false;
			boolean foundCharge = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("group_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundGroup = true;
				}
				else if ("charge_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundCharge = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			// All five names must have non-null values. For example, a request with no charge_id
			// fails even when the other four are set.
			valid = foundAdministrationUnit && foundGroup && foundCharge && foundDateTime1 && foundDateTime2;
		}
		else if ("financial_cost_centre_id.financial_account_id_1.financial_account_id_2.date_time_1.date_time_2.summary".equalsIgnoreCase(collectionMethod)) {
			// The two account names are held in locals, but they are matched exactly like the
			// literals in the other branches.
			String financialAccount1Parameter = "financial_account_id_1";
			String financialAccount2Parameter = "financial_account_id_2";
			
			boolean foundFinancialCostCentre = false;
			boolean foundFinancialAccount1 = false;
			boolean foundFinancialAccount2 = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundFinancialCostCentre = true;
				}
				else if (financialAccount1Parameter.equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundFinancialAccount1 = true;
				}
				else if (financialAccount2Parameter.equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundFinancialAccount2 = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			// Both account IDs, the cost centre and both dates are required. The 'summary' segment
			// of the key is not checked.
			valid = foundFinancialCostCentre && foundFinancialAccount1 && foundFinancialAccount2 && foundDateTime1 && foundDateTime2;
		}
		else if ("financial_cost_centre_id.financial_account_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			boolean foundFinancialCostCentre = false;
			boolean foundFinancialAccount = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundFinancialCostCentre = true;
				}
				else if ("financial_account_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundFinancialAccount = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			// The statement check requires one financial_account_id, where the summary branch
			// above requires the _1 and _2 names.
			valid = foundFinancialCostCentre && foundFinancialAccount && foundDateTime1 && foundDateTime2;
		}
		else if ("accounts_receivable_by_admin_unit_by_cost_centre_by_account".equalsIgnoreCase(collectionMethod)) {
			boolean foundFinancialAccount = false;
			boolean foundDateTime1 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				// The cost centre is matched but sets no flag. Its only effect is that a cost
				// centre parameter never reaches the conditions below.
				if ("financial_cost_centre_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					// cost centre is optional
				}
				else if ("financial_account_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundFinancialAccount = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
			}
			// Only the account and the first date are required for aged receivables. For example,
			// [financial_account_id=3, date_time_1=x] passes with no cost centre.
			valid = foundFinancialAccount && foundDateTime1;
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.exclude_absences".equalsIgnoreCase(collectionMethod) || 
				"admin_unit_id.group_id.date_time_1.date_time_2.exclude_absences.amalgamate_groups".equalsIgnoreCase(collectionMethod) ||
				"admin_unit_id.group_id.date_time_1.date_time_2.detailed".equalsIgnoreCase(collectionMethod) || 
				"admin_unit_id.group_id.consent_id.date_time_1.date_time_2.amalgamate_groups".equalsIgnoreCase(collectionMethod) ||
				"admin_unit_id.group_id.immunity_id.date_time_1.date_time_2.amalgamate_groups".equalsIgnoreCase(collectionMethod) ||
				"admin_unit_id.group_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			// Six keys share this check, and it requires only admin_unit_id, group_id, date_time_1
			// and date_time_2. The consent_id, immunity_id, exclude_absences, detailed and
			// amalgamate_groups segments are not required, so the detailed=false entry added by
			// initializeWizard plays no part in the result.
			boolean foundAdministrationUnit = false;
			boolean foundGroup = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("group_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundGroup = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			valid = foundAdministrationUnit && foundGroup && foundDateTime1 && foundDateTime2;
		}
		else if ("admin_unit_id.account_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod) ||
				"admin_unit_id.account_id.date_time_1".equalsIgnoreCase(collectionMethod)) {
			// Both account keys share this check. date_time_2 is never required, even for the key
			// that names it, and admin_unit_id is matched only so that it sets no flag.
			boolean foundAccount = false;
			boolean foundDateTime1 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					// administration unit is optional
				}
				else if ("account_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAccount = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
			}
			valid = foundAccount && foundDateTime1;
		}
		else if ("admin_unit_id.cost_centre_id.account_id.date_time_1".equalsIgnoreCase(collectionMethod)) {
			// admin_unit_id is not matched at all in this branch, so it is neither required nor
			// checked.
			boolean foundAccount = false;
			boolean foundCostCentre = false;
			boolean foundDateTime1 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("account_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAccount = true;
				}
				else if ("cost_centre_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundCostCentre = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
			}
			// The cost centre is looked up under the name cost_centre_id, not
			// financial_cost_centre_id as in the financial branches.
			valid = foundAccount && foundCostCentre && foundDateTime1;
		}
		else if ("admin_unit_id.ccb_approval_id.account_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			// The approval is matched under the parameter name ccb_approval_pk_id, not the
			// ccb_approval_id segment of the key. A request that only carries ccb_approval_id
			// leaves this flag false.
			boolean foundCcbApproval = false;
			boolean foundAccount = false;
			boolean foundDateTime1 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					// administration unit is optional
				}
				else if ("ccb_approval_pk_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundCcbApproval = true;
				}
				else if ("account_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAccount = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
			}
			// The approval, the account and the first date are required; the administration unit
			// and date_time_2 are not.
			valid = foundCcbApproval && foundAccount && foundDateTime1;
		}
		else if ("ccb_approval_id.admin_unit_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			// Unlike the CCB statement branch, this one requires the administration unit, again
			// using the ccb_approval_pk_id name for the approval.
			boolean foundAdministrationUnit = false;
			boolean foundCcbApproval = false;
			boolean foundDateTime1 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("ccb_approval_pk_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundCcbApproval = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
			}
			// date_time_2 is not required, although the key names it.
			valid = foundAdministrationUnit && foundCcbApproval && foundDateTime1;
		}
		else if ("admin_unit_id.ccb_approval_pk_id".equalsIgnoreCase(collectionMethod)) {
			// Both the unit and the approval primary key must have non-null values.
			boolean foundAdministrationUnit = false;
			boolean foundCcbApproval = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("ccb_approval_pk_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundCcbApproval = true;
				}
			}
			valid = foundAdministrationUnit && foundCcbApproval;
		}
		else if ("admin_unit_id.account_id.date_time_1.date_time_2.activity.output".equalsIgnoreCase(collectionMethod)) {
			// The activity and output segments are not required, and the administration unit is
			// optional, as in the other account branches.
			boolean foundAccount = false;
			boolean foundDateTime1 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					// administration unit is optional
				}
				else if ("account_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAccount = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
			}
			// Example: [account_id=9, date_time_1=x, activity=null] passes, because activity is
			// never checked.
			valid = foundAccount && foundDateTime1;
		}
		else if ("admin_unit_id.group_id.date_time_1.date_time_2.activity.output".equalsIgnoreCase(collectionMethod)) {
			// The group invoice check requires the administration unit, the group and the first
			// date, but not date_time_2.
			boolean foundAdministrationUnit = false;
			boolean foundGroup = false;
			boolean foundDateTime1 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("group_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundGroup = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
			}
			valid = foundAdministrationUnit && foundGroup && foundDateTime1;
		}
		else if ("admin_unit_id.child_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			// Both dates are required here, matching the showStartDate and showEndDate calls for
			// this key in initializeWizard.
			boolean foundAdministrationUnit = false;
			boolean foundChild = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("child_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundChild = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			valid = foundAdministrationUnit && foundChild && foundDateTime1 && foundDateTime2;
		}
		else if ("admin_unit_id.child_id".equalsIgnoreCase(collectionMethod)) {
			// Requires just the unit and the child, since this key has no date segments.
			boolean foundAdministrationUnit = false;
			boolean foundChild = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("child_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundChild = true;
				}
			}
			valid = foundAdministrationUnit && foundChild;
		}
		else if ("admin_unit_id".equalsIgnoreCase(collectionMethod)) {
			// A single flag; the loop keeps scanning after a match, which does not change the
			// result.
			boolean foundAdministrationUnit = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
			}
			valid = foundAdministrationUnit;
		}
		else if ("child_id".equalsIgnoreCase(collectionMethod)) {
			// Only a child_id with a non-null value is needed.
			boolean foundChild = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("child_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundChild = true;
				}
			}
			valid = foundChild;
		}
		else if ("child_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			// Child plus both dates, the same as the person date range branch below.
			boolean foundChild = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("child_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundChild = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			valid = foundChild && foundDateTime1 && foundDateTime2;
		}
		else if ("person_id".equalsIgnoreCase(collectionMethod)) {
			// Only a person_id with a non-null value is needed.
			boolean foundPerson = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("person_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundPerson = true;
				}
			}
			valid = foundPerson;
		}
		else if ("person_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			// All three must be present, so a person request with only date_time_1 fails.
			boolean foundPerson = false;
			boolean foundDateTime1 = false;
			boolean foundDateTime2 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("person_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundPerson = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
				else if ("date_time_2".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime2 = true;
				}
			}
			valid = foundPerson && foundDateTime1 && foundDateTime2;
		}
		else if ("admin_unit_id.ccs_service_id.date_time_1.date_time_2".equalsIgnoreCase(collectionMethod)) {
			// date_time_2 is not required here, unlike the child and person date range branches.
			boolean foundAdministrationUnit = false;
			boolean foundCcsService = false;
			boolean foundDateTime1 = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("ccs_service_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundCcsService = true;
				}
				else if ("date_time_1".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundDateTime1 = true;
				}
			}
			valid = foundAdministrationUnit && foundCcsService && foundDateTime1;
		}
		else if ("admin_unit_id.ccs_service_id".equalsIgnoreCase(collectionMethod)) {
			// The undated CCS service key requires the unit and the service.
			boolean foundAdministrationUnit = false;
			boolean foundCcsService = false;
			for (NameValuePairTO reportParameter : reportParameters) {
				if ("admin_unit_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundAdministrationUnit = true;
				}
				else if ("ccs_service_id".equalsIgnoreCase(reportParameter.getName()) && reportParameter.getValue() != null) {
					foundCcsService = true;
				}
			}
			valid = foundAdministrationUnit && foundCcsService;
		}
		
		// This is true for an unknown method and false only when a known branch finds a required
		// name missing or with a null value.
		return valid;
	}
    
}
