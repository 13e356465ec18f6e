/*
 * Holds the string keys and values that make up a report request on the client. Parameters names
 * single parameters, Values lists the allowed choices of fixed-choice parameters, and
 * CollectionMethods names the sets of parameters a report takes. Code that builds or reads
 * requests compares against these strings, as GenerateReportJob does with OUTPUT_FORMAT, so
 * changing a value changes what is sent or recognised.
 */
package net.fenvinex.spikeclient.reporting;

public class ReportingConstants {

	/**
	 * The report class parameters client side
	 * 
	 */
	public class Parameters {

		/**
		 * Each value is the name of a parameter inside a request, and several of these values
		 * reappear verbatim as period-separated segments in the CollectionMethods strings below.
		 */
		public static final String ADMINISTRATION_UNIT = "admin_unit_id";
		public static final String ACCOUNT = "account_id";
		public static final String CHARGE = "charge_id";
		public static final String CHILD = "child_id";
		public static final String CONSENT = "consent_id";
		public static final String IMMUNITY = "immunity_id";

		public static final String COST_CENTRE = "cost_centre_id";
		public static final String GROUP = "group_id";
		public static final String PERSON = "person_id";
		public static final String MESSAGE = "message_id";

		/**
		 * CCB Approvals
		 */
		public static final String CCB_APPROVAL_PK_ID = "ccb_approval_pk_id";

		/**
		 * Dates (Times?)
		 *
		 */
		public static final String DATE_TIME_1 = "date_time_1";
		/**
		 * Each date key has a matching _verified key, and a date range in the collection strings
		 * is written as the pair date_time_1.date_time_2.
		 */
		public static final String DATE_TIME_1_VERIFIED = "date_time_1_verified";
		public static final String DATE_TIME_2 = "date_time_2";
		public static final String DATE_TIME_2_VERIFIED = "date_time_2_verified";

		/**
		 * Financial Parameters
		 */
		public static final String FINANCIAL_COST_CENTRE = "financial_cost_centre_id";
		public static final String FINANCIAL_ACCOUNT = "financial_account_id";
		
		/**
		 * Attendance
		 */
		public static final String EXCLUDE_ABSENCES = "exclude_absences";
		public static final String DETAILED_OUTPUT = "detailed";
		public static final String AMALGAMATE_GROUPS = "amalgamate_groups";

		/**
		 * INVOICE_ACTIVITY and INVOICE_OUTPUT take their values from the INVOICE_ACTIVITY_* and
		 * INVOICE_OUTPUT_* constants in Values.
		 */
		public static final String INVOICE_ACTIVITY = "activity";
		public static final String INVOICE_OUTPUT = "output";

		/**
		 * Accounts Receivable
		 */
		public static final String ACCOUNTS_RECIEVABLE_AGE_PERIOD = "age_period";
		/**
		 * GenerateReportJob looks up this key, ignoring case, among the request's parameters to
		 * choose the file extension of the written report.
		 */
		public static final String OUTPUT_FORMAT = "output_format";
		
		public static final String AMALGAMATE_ACCOUNTS = "amalgamate_accounts";
		
		// CCS Reports
		public static final String CCS_SERVICE_ID = "ccs_service_id";
	}

	/**
	 * Values for static drop list parameters
	 * 
	 */
	public class Values {

		/**
		 * Values for the Activity Parameter
		 */
		public static final String INVOICE_ACTIVITY_ANY = "any";
		/**
		 * INVOICE_ACTIVITY_ANY and INVOICE_OUTPUT_ANY hold the same string, any, so only the
		 * parameter they are sent with tells them apart.
		 */
		public static final String INVOICE_ACTIVITY_CURRENT_ONLY = "current_only";
		public static final String INVOICE_ACTIVITY_OUTSTANDING_ONLY = "outstanding_only";
		public static final String INVOICE_ACTIVITY_CURRENT_AND_OUTSTANDING = "current_and_outstanding";
		
		/**
		 * Values for the Output Parameter
		 */
		public static final String INVOICE_OUTPUT_ANY = "any";
		public static final String INVOICE_OUTPUT_EMAIL = "email";
		public static final String INVOICE_OUTPUT_PRINTED = "printed";
		
		/**
		 * Values for the Aging Periods Used 
		 * Parameter for Accounts Receivable reports
		 */
		public static final String AGED_ACCOUNTS_RECEIVABLE_AGING_PERIODS_USED_DEFAULT= "default";
		public static final String AGED_ACCOUNTS_RECEIVABLE_AGING_PERIODS_USED_SPECIFIED = "specified";
		
		/**
		 * Output Formats for combo selector
		 */
		public static final String OUTPUT_FORMAT_PDF = "pdf";
		/**
		 * The job writes xlsx output to a file with an xls extension and treats a missing or empty
		 * format as pdf.
		 */
		public static final String OUTPUT_FORMAT_EXCEL = "xlsx";
		
	}
	
	/**
	 * Use report request type id to denote a collection of parameters
	 * The parameters are logically defined e.g. a COST_CENTRE parameter is a cost centre 
	 * However they are grouped together into different collections depending upon reports 
	 * Each collection is named as a combination of the parameter identifying names 
	 * delimiting with periods and appending DATE_RANGE for date parameters
	 * 
	 */
	public class CollectionMethods {

		/**
		 * Base Parameter Collections
		 *
		 */
		public static final String ADMINISTRATION_UNIT_ID_BY_ACCOUNT_ID = "accounts_by_admin_unit";
		/**
		 * Most identifiers list their parameter keys in order, joined by periods; here that is
		 * admin_unit_id, account_id, date_time_1 and date_time_2. The constant above is instead a
		 * plain name that does not spell out its parameters.
		 */
		public static final String ADMINISTRATION_UNIT_ID_BY_ACCOUNT_ID_BY_DATE_RANGE = "admin_unit_id.account_id.date_time_1.date_time_2";
		public static final String ADMINISTRATION_UNIT_ID_BY_CCB_APPROVAL_PK_ID_BY_DATE_RANGE ="ccb_approval_id.admin_unit_id.date_time_1.date_time_2";
		public static final String ADMINISTRATION_UNIT_ID_BY_CCB_APPROVAL_PK_ID_BY_ACCOUNT_ID_DATE_RANGE ="admin_unit_id.ccb_approval_id.account_id.date_time_1.date_time_2";
		public static final String ADMINISTRATION_UNIT_ID_BY_CCB_APPROVAL_PK_ID = "admin_unit_id.ccb_approval_pk_id";
		public static final String ADMINISTRATION_UNIT_ID_BY_ACCOUNT_ID_BY_DATE = "admin_unit_id.account_id.date_time_1";


		/**
		 * The name breaks the scheme, but the value still lists four parameters: administration
		 * unit, cost centre, account and a single date.
		 */
		public static final String BOND_SUMMARY = "admin_unit_id.cost_centre_id.account_id.date_time_1";

		/**
		 * Unlike the dotted lists, this value uses neither the admin_unit_id key nor the
		 * date_time_1/date_time_2 pair.
		 */
		public static final String ADMINISTRATION_UNIT_ID_BY_DATE_RANGE = "admin_unit.date_range";

		/**
		 * Financial Collections
		 */
		public static final String FINANCIAL_COST_CENTRE_ID_BY_DATE_RANGE = "financial_cost_centre_id.date_time_1.date_time_2";
		
		/**
		 * Activity Collections
		 */
		public static final String GROUP_UTILISATION_BY_FTE = "admin_unit_id.group_id.date_time_1.date_time_2.charge_id";
		/**
		 * The _V2 collection is the one above with amalgamate_groups appended, and both
		 * identifiers exist side by side.
		 */
		public static final String GROUP_UTILISATION_BY_FTE_V2 = "admin_unit_id.group_id.date_time_1.date_time_2.charge_id.amalgamate_groups";
		
		/**
		 * Financial records
		 */
		public static final String FINANCIAL_ACCOUNTS_SUMMARY = "financial_cost_centre_id.financial_account_id_1.financial_account_id_2.date_time_1.date_time_2.summary";
		/**
		 * The summary collection above has financial_account_id_1, financial_account_id_2 and
		 * summary segments with no matching Parameters constants, while the statement collection
		 * uses the plain financial_account_id key.
		 */
		public static final String FINANCIAL_ACCOUNTS_STATEMENT = "financial_cost_centre_id.financial_account_id.date_time_1.date_time_2";
		
		
		/**
		 * Attendances Collections
		 */
		public static final String ADMINISTRATION_UNIT_ID_BY_GROUP_ID_BY_DATE_RANGE_BY_EXCLUDE_ABSENCES = "admin_unit_id.group_id.date_time_1.date_time_2.exclude_absences";
		/**
		 * The attendance collections share admin_unit_id.group_id and a date range. They differ
		 * only in the optional trailing flag: exclude_absences, amalgamate_groups or detailed.
		 */
		public static final String ADMINISTRATION_UNIT_ID_BY_GROUP_ID_BY_DATE_RANGE_BY_EXCLUDE_ABSENCES_BY_AMALGAMATE_GROUPS = "admin_unit_id.group_id.date_time_1.date_time_2.exclude_absences.amalgamate_groups";
		public static final String ADMINISTRATION_UNIT_ID_BY_GROUP_ID_BY_DATE_RANGE = "admin_unit_id.group_id.date_time_1.date_time_2";
		public static final String ADMINISTRATION_UNIT_ID_BY_GROUP_ID_BY_DATE_RANGE_BY_DETAILED_OUTPUT = "admin_unit_id.group_id.date_time_1.date_time_2.detailed";
		
		/**
		 * Charges Collections
		 */
		public static final String INVOICE_BY_ACCOUNT = "admin_unit_id.account_id.date_time_1.date_time_2.activity.output";
		/**
		 * The invoice collections differ only in selecting by account_id or by group_id, and both
		 * end with the activity and output keys.
		 */
		public static final String INVOICE_BY_GROUP = "admin_unit_id.group_id.date_time_1.date_time_2.activity.output";
		
		public static final String AGED_ACCOUNTS_RECEIVABLE = "accounts_receivable_by_admin_unit_by_cost_centre_by_account";
		
		/**
		 * Group Collections
		 */
		public static final String GROUP_CONSENTS = "admin_unit_id.group_id.consent_id.date_time_1.date_time_2.amalgamate_groups";
		public static final String GROUP_IMMUNITIES = "admin_unit_id.group_id.immunity_id.date_time_1.date_time_2.amalgamate_groups";
		
		/** 
		 * People Collections
		 */
		public static final String ADMINISTRATION_UNIT_ID_BY_CHILD_ID_BY_DATE_RANGE = "admin_unit_id.child_id.date_time_1.date_time_2";
		public static final String ADMINISTRATION_UNIT_ID_BY_CHILD_ID = "admin_unit_id.child_id";
		/**
		 * Single-key collections such as ADMINISTRATION_UNIT_ID, PERSON_ID and CHILD_ID hold the
		 * same string as the matching parameter name.
		 */
		public static final String ADMINISTRATION_UNIT_ID = "admin_unit_id";
		public static final String PERSON_ID_BY_DATE_RANGE = "person_id.date_time_1.date_time_2";
		public static final String PERSON_ID = "person_id";
		public static final String CHILD_ID_BY_DATE_RANGE = "child_id.date_time_1.date_time_2";
		public static final String CHILD_ID = "child_id";
		
		/**
		 * CCS Reports Collections
		 */
		public static final String ADMINISTRATION_UNIT_ID_BY_CCS_SERVICE_ID_BY_ACCOUNT_ID_BY_DATE_RANGE = "admin_unit_id.ccs_service_id.account_id.date_time_1.date_time_2";
		/**
		 * The CCS collections narrow step by step: with account and date range, with date range
		 * only, or with just the administration unit and service.
		 */
		public static final String ADMINISTRATION_UNIT_ID_BY_CCS_SERVICE_ID_BY_DATE_RANGE = "admin_unit_id.ccs_service_id.date_time_1.date_time_2";
		public static final String ADMINISTRATION_UNIT_ID_BY_CCS_SERVICE_ID = "admin_unit_id.ccs_service_id";

	}
	
}
