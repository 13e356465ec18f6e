// Stand-in Spike server: serves every SpikeClientBean operation from the Store, by the operation's
// name (get/create/update/delete/set/other) and its parameter and result types.
package net.fenvinex.stubs;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.jws.WebParam;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.ApplicationException;
import net.fenvinex.spike.spikeclient.jaxws.ApplicationException_Exception;
import net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildConsentsTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildEnrolmentTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntriesTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusBalanceTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO;
import net.fenvinex.spike.spikeclient.jaxws.EftScheduledTransactionConfidenceTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionPlusScheduleConfidenceTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.LastModifiedTO;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptItemTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeRequestTO;

/**
 * One call = one operation of the SpikeClientBean interface, worked out from its name:
 * <ul>
 * <li>create… stores the sent record (or the record a …CreateRequestTO maps onto) under the next id;</li>
 * <li>get…(id) returns the stored record in the result's form (Simple/base/Plus), get… lists return
 * the stored records matching the parameters (parent ids, id lists, date ranges, paging);</li>
 * <li>update… copies the sent properties onto the stored record (only the flagged ones for an
 * …UpdateRequestTO), delete… removes it, set… replaces what it names;</li>
 * <li>the rest change the store where a later get shows it, or are recorded in the journal.</li>
 * </ul>
 * Unknown ids and missing required values give ApplicationException faults.
 */
public class Operations {

	private static final String SERVICE_VERSION = "1.0.0";
	/** Cache names the client checks, with the entities whose changes move their stamp. */
	private static final String[][] CACHES = {
		{"Child", "Child"}, {"ActiveChild", "Child", "ChildRegistration"}, {"Account", "Account"},
		{"ActiveAccount", "Account"}, {"Person", "Person"}, {"ActiveAccountHolder", "Account", "Person"},
		{"ActiveChildAssociate", "ChildRelationship", "ChildRegistration", "Person"},
		{"ActiveEmployee", "Employee", "EmployeeRegistration", "Person"}, {"Group", "Group"},
		{"Charge", "Charge"}, {"AdministrationUnit", "AdministrationUnit"}, {"CostCentre", "CostCentre"},
		{"AbsenceType", "AbsenceType"}, {"FacsiaServiceType", "CcmsServiceType"},
		{"FacsiaCcbApproval", "CcmsCcbApproval"}, {"Employee", "Employee", "EmployeeRegistration"},
		{"AccountingFinancialAccount", "FinancialAccount"}, {"AccountingFinancialCostCentre", "FinancialCostCentre"},
		{"CcsServiceType", "CcsServiceType"}, {"CcsService", "CcsService"}};
	/** Values a new or updated record must have. */
	private static final Map<String, String[]> REQUIRED = new HashMap<String, String[]>();
	/** ServerSideErrorCodes of the client, by entity. */
	private static final Map<String, String> NOT_FOUND = new HashMap<String, String>();
	/** Operations whose entity is named otherwise than the record it works on. */
	private static final Map<String, String> ALIASES = new HashMap<String, String>();
	/** Names for the arg0, arg1, … parameters that the operation name alone can't tell. */
	private static final Map<String, String[]> PARAMETER_NAMES = new HashMap<String, String[]>();
	/** Start/end property pairs giving a record's time span, in order of preference. */
	private static final String[][] SPANS = {
		{"dateTimeIn", "dateTimeOut"}, {"from", "to"}, {"effectiveFrom", "effectiveTo"},
		{"effectiveFromDateTime", "effectiveToDateTime"}, {"periodStartDateTime", "periodEndDateTime"},
		{"enrolmentDate", "withdrawalDate"}, {"startDate", "endDate"}, {"fromDate", "toDate"},
		{"bookingFrom", "bookingTo"}, {"openedDate", "closedDate"}, {"date", null}, {"dateTime", null},
		{"effectiveFromDate", null}, {"timeStamp", null}, {"created", null}};
	static {
		REQUIRED.put("Child", new String[] {"firstNames", "lastName"});
		REQUIRED.put("Person", new String[] {"firstNames", "lastName"});
		REQUIRED.put("Account", new String[] {"name", "administrationUnitId"});
		REQUIRED.put("AdministrationUnit", new String[] {"name"});
		REQUIRED.put("Group", new String[] {"name", "administrationUnitId"});
		REQUIRED.put("Charge", new String[] {"name", "administrationUnitId"});
		REQUIRED.put("ChargeParameter", new String[] {"chargeId"});
		REQUIRED.put("Booking", new String[] {"childId", "dateTimeIn", "dateTimeOut"});
		REQUIRED.put("Attendance", new String[] {"childId"});
		REQUIRED.put("ChildRegistration", new String[] {"childId", "accountId"});
		REQUIRED.put("ChildRelationship", new String[] {"childId", "personId"});
		REQUIRED.put("ChildHealthCondition", new String[] {"childId", "healthConditionId"});
		REQUIRED.put("EmployeeRegistration", new String[] {"personId", "administrationUnitId"});
		REQUIRED.put("EmployeeAttendance", new String[] {"personId"});
		REQUIRED.put("UserAccount", new String[] {"userName"});
		REQUIRED.put("CostCentre", new String[] {"name"});
		NOT_FOUND.put("UserAccount", "1000");
		NOT_FOUND.put("UserPermission", "2000");
		NOT_FOUND.put("Organisation", "3000");
		NOT_FOUND.put("AdministrationUnit", "4000");
		NOT_FOUND.put("Account", "5000");
		NOT_FOUND.put("Group", "6000");
		NOT_FOUND.put("Child", "7000");
		NOT_FOUND.put("Person", "8000");
		NOT_FOUND.put("Booking", "9000");
		NOT_FOUND.put("Attendance", "10000");
		NOT_FOUND.put("Charge", "11000");
		NOT_FOUND.put("ChargeParameter", "15000");
		NOT_FOUND.put("ChargeType", "16000");
		ALIASES.put("AccountRegistrationRequest", "RegistrationRequest");
		ALIASES.put("MiscCharge", "DebtorsLedgerEntry");
		ALIASES.put("Receipt", "DebtorsLedgerEntry");
		PARAMETER_NAMES.put("getChildBookingIds", new String[] {"childId", "groupId", "administrationUnitId", "from", "to", "daysOfTheWeek"});
		PARAMETER_NAMES.put("getFinancialAccountDebtorLedgerEntries", new String[] {"accountId", "rowOffset", "rowLimit", "orderDateDesc", "financialCostCentreId"});
		PARAMETER_NAMES.put("getAccountBillPeriods", new String[] {"accountId", "effectiveDate", "count"});
		PARAMETER_NAMES.put("getUnfinalizedAccountBillPeriods", new String[] {"administrationUnitId", "effectiveDate"});
		PARAMETER_NAMES.put("getAdministrationUnitAccountBillPeriods", new String[] {"administrationUnitId", "effectiveDate"});
	}

	private static final Object NONE = new Object();

	private final Store store;
	private final Reports reports;

	public Operations(Store store) {
		this.store = store;
		this.reports = new Reports();
	}

	/** A parameter of the operation: its name (from @WebParam), declared type and value. */
	private static final class Param {
		String name;
		Class<?> type;
		Type generic;
		Object value;
		Param(String name, Class<?> type, Type generic, Object value) {
			this.name = name;
			this.type = type;
			this.generic = generic;
			this.value = value;
		}
	}

	// ================================================================ dispatch

	public Object invoke(Method method, Object[] args, String user) throws ApplicationException_Exception {
		if (args == null) {
			args = new Object[0];
		}
		synchronized (store) {
			String op = method.getName();
			Object result = special(op, method, args, user);
			if (result == NONE) {
				if (op.startsWith("get")) {
					result = get(method, args);
				} else if (op.startsWith("create")) {
					result = create(method, args);
				} else if (op.startsWith("update")) {
					result = update(method, args);
				} else if (op.startsWith("delete")) {
					result = delete(method, args);
				} else if (op.startsWith("set")) {
					result = set(method, args);
				} else {
					store.journal.add(op + " " + Arrays.deepToString(args));
					result = null;
				}
			}
			return resultOf(method, result);
		}
	}

	private static Object resultOf(Method method, Object result) {
		Class<?> type = method.getReturnType();
		if (type == void.class) {
			return null;
		}
		if (type == long.class) {
			return result == null ? 0L : Store.convertValue(result, Long.class);
		}
		if (result != null && (type == Long.class || type == String.class || type == Integer.class)) {
			return Store.convertValue(result, type);
		}
		return result;
	}

	// ================================================================ operations served by hand

	private Object special(String op, Method m, Object[] a, String user) throws ApplicationException_Exception {
		switch (op) {
		case "getServerInfo":
			return serverInfo(user);
		case "getLastModified":
			return lastModified();
		case "echo":
			return a[0];
		case "getReportsList":
			return build(store.all("ReportDefinition"), Store.toClass("ReportDefinitionTO"));
		case "getReport":
			return report((ReportRequestTO) a[0]);
		case "getOrganisation":
			return organisation();
		case "getMyChildWebsiteUrl":
			return store.properties.get("SpikeClientPortalUrl");
		case "getRegistrationRequestSignUpFormUrl":
			return store.properties.get("SpikeClientPortalUrl") + "/sign-up/" + a[0];
		case "getRegistrationRequestAdministrationFormUrl":
			return store.properties.get("SpikeClientPortalUrl") + "/registration-requests/" + a[0];
		case "getUserAdministrationUnits":
		case "getAssociatableChildren":
		case "getAssociatablePeople":
		case "getRegisterableAccounts":
		case "getRegisterableChildren":
			return ids(store.all(op.equals("getUserAdministrationUnits") ? "AdministrationUnit"
					: op.endsWith("Accounts") ? "Account" : op.endsWith("Children") ? "Child" : "Person"), "id");
		case "getAdministrationUnitChildren":
			return administrationUnitChildren((Long) a[0]);
		case "getAdministrationUnitAttendances":
			return groupAttendances(m, a);
		case "getRelatedChildrenIds":
			return relatedChildren((Long) a[0]);
		case "getActiveChildrenCache":
			return idCache(m, activeChildren());
		case "getActiveAccountsCache":
			return idCache(m, activeAccounts());
		case "getActiveAccountHoldersCache":
			return idCache(m, activeAccountHolders());
		case "getActiveChildAssociatesCache":
			return idCache(m, activeChildAssociates());
		case "getActiveEmployeesCache":
			return idCache(m, activeEmployees());
		case "getPersonAvailableCorrespondenceNotifyMethods":
			return listOf("getCorrespondenceNotifyMethods", NameValuePairTO.class);
		case "getUserAccountPermissions":
			need("UserAccount", a[0]);
			return new ArrayList<Long>(store.links("UserAccount.permissionIds", a[0]));
		case "setUserAccountPermissions":
			need("UserAccount", a[0]);
			replace(store.links("UserAccount.permissionIds", a[0]), (List<?>) a[1]);
			store.touch("UserAccount");
			return null;
		case "setUserAccountPassword": {
			UserAccountTO account = (UserAccountTO) need("UserAccount", a[0]);
			required("UserAccount", "password", a[1]);
			store.passwords.put(account.getUserName(), (String) a[1]);
			return null;
		}
		case "getUserAccount": {
			UserAccountTO account = (UserAccountTO) need("UserAccount", a[0]);
			UserAccountPlusTO plus = new UserAccountPlusTO();
			plus.setUserAccount(Store.copy(account, UserAccountTO.class));
			for (Long id : store.links("UserAccount.permissionIds", a[0])) {
				Object permission = store.find("UserPermission", id);
				if (permission != null) {
					plus.getUserPermissions().add((net.fenvinex.spike.spikeclient.jaxws.UserPermissionTO) Store.copy(permission, (Class<?>) permission.getClass()));
				}
			}
			return plus;
		}
		case "createUserAccount": {
			Object id = createRecord((UserAccountTO) require(a[0], "UserAccount"), "UserAccount");
			if (a[1] != null) {
				store.passwords.put(((UserAccountTO) a[0]).getUserName(), (String) a[1]);
			}
			if (a[2] != null) {
				replace(store.links("UserAccount.permissionIds", id), (List<?>) a[2]);
			}
			return id;
		}
		case "updateUserAccount":
			update(m, new Object[] {a[0]});
			if (a[1] != null) {
				replace(store.links("UserAccount.permissionIds", ((UserAccountTO) a[0]).getId()), (List<?>) a[1]);
			}
			return null;
		case "setMessage": {
			MessageTO message = (MessageTO) require(a[0], "Message");
			Object id = message.getId() != null && store.find("Message", message.getId()) != null
					? updateRecord(message, "Message") : createRecord(message, "Message");
			replace(store.links("Message.accountIds", id), a[1] == null ? Collections.emptyList() : (List<?>) a[1]);
			return id;
		}
		case "getAccountMessages":
			return accountMessages(m, a);
		case "createCcbApprovalGroupAssociation":
			need("Group", a[1]);
			store.links("Group.ccbApprovalIds", a[1]).add((Long) a[0]);
			store.touch("Group");
			return null;
		case "deleteCcbApprovalGroupAssociation":
			store.links("Group.ccbApprovalIds", a[1]).remove(a[0]);
			store.touch("Group");
			return null;
		case "getGroupCcbApprovals":
			return build(recordsWithIds("CcmsCcbApproval", store.links("Group.ccbApprovalIds", a[0])), m);
		case "childEnrolment":
			return childEnrolment((ChildEnrolmentTO) require(a[0], "Child"));
		case "createAccountPlus":
			return createAccountPlus((CreateAccountPlusTO) require(a[0], "Account"));
		case "setChildConsent":
		case "setChildConsents":
			for (Object consent : each(a[0])) {
				upsert("ChildConsent", consent, "childId", "consentId");
			}
			return null;
		case "setChildImmunisation":
		case "setChildImmunisations":
			for (Object immunisation : each(a[0])) {
				upsert("ChildImmunisation", immunisation, "childId", "immunisationId");
			}
			return null;
		case "setChildRelationships":
			for (Object relationship : each(a[0])) {
				upsert("ChildRelationship", relationship, "childId", "personId");
			}
			return null;
		case "setAttendance":
		case "setAttendances":
			for (Object request : each(a[0])) {
				setAttendance(request);
			}
			return null;
		case "getChildConsents":
			return childConsents((Long) a[0]);
		case "getGroupAttendances":
			return groupAttendances(m, a);
		case "getBookingDialogData":
			return bookingDialogData((BookingDialogDataRequestTO) a[0]);
		case "getBookingChargeParameter":
			return bookingChargeParameter((Long) a[0], (XMLGregorianCalendar) a[1]);
		case "getPreviousChildBooking":
			return previousBooking((Long) a[0], null, (XMLGregorianCalendar) a[1]);
		case "getPreviousAccountBooking":
			return previousBooking((Long) a[1], (Long) a[0], (XMLGregorianCalendar) a[2]);
		case "getBookingDates": {
			List<XMLGregorianCalendar> dates = new ArrayList<XMLGregorianCalendar>();
			for (Object booking : query(m, a, "Booking")) {
				dates.add(((BookingTO) booking).getDateTimeIn());
			}
			return dates;
		}
		case "validateBooking":
			checkRequired("Booking", require(a[0], "Booking"));
			return null;
		case "updateBookings":
		case "copyBookings":
			massBookings(a[0], op.equals("copyBookings"));
			return null;
		case "groupClosure":
			groupClosure(a[0]);
			return null;
		case "createBooking":
			// a booking in a closed group's span is refused unless the client lets it through
			if (Boolean.TRUE.equals(a[1]) && a[0] != null) {
				for (Object closure : store.all("GroupClosureRequest")) {
					if (Store.get(closure, "groupId").equals(((BookingTO) a[0]).getGroupId()) && inSpan(a[0], (XMLGregorianCalendar) Store.get(closure, "from"), (XMLGregorianCalendar) Store.get(closure, "to"), null)) {
						throw fault("GROUP_CLOSED", "The group is closed at this time");
					}
				}
			}
			return NONE;
		case "groupChangeCareProvided":
			groupChangeCareProvided(a[0]);
			return null;
		case "postMiscCharge":
		case "postReceipt":
			return postEntry((DebtorsLedgerEntryTO) require(a[0], "DebtorsLedgerEntry"));
		case "postMiscCharges":
			for (Object entry : each(a[0])) {
				postEntry((DebtorsLedgerEntryTO) entry);
			}
			return null;
		case "postDebtorsLedgerOffset":
			return createRecord(require(a[0], "DebtorsLedgerOffset"), "DebtorsLedgerOffset");
		case "postDebtorsLedgerOffsets":
			for (Object offset : each(a[0])) {
				createRecord(offset, "DebtorsLedgerOffset");
			}
			return null;
		case "reverseDebtorsLedgerEntry":
			// a pending EFT transaction is cancelled, not reversed
			if (pending(store.find("EftTransaction", a[0]))) {
				throw fault("EFT_3008", "The EFT transaction of entry " + a[0] + " is pending");
			}
			return reverseEntry((Long) a[0], "Reversal");
		case "reverseDebtorsLedgerOffset":
			if (store.remove("DebtorsLedgerOffset", a[0]) == null) {
				throw notFound("DebtorsLedgerOffset", a[0]);
			}
			return a[0];
		case "reverseDebtorsLedgerOffsets":
			for (Object offset : offsetsOf((Long) a[0])) {
				store.remove("DebtorsLedgerOffset", ((DebtorsLedgerOffsetTO) offset).getId());
			}
			return null;
		case "getAccountDebtorLedgerEntries":
			return ledger(accountFinancialAccount((Long) a[0]), (XMLGregorianCalendar) a[1], (XMLGregorianCalendar) a[2], false, null, null, null);
		case "getFinancialAccountDebtorLedgerEntries":
			return ledger((Long) a[0], null, null, false, (Integer) a[1], (Integer) a[2], (Boolean) a[3]);
		case "getAccountOutstandingDebtorsLedgerBalances":
			return ledger(accountFinancialAccount((Long) a[0]), null, null, true, null, null, null);
		case "getAccountRecommendedDebtorsLedgerOffsets":
			return recommendedOffsets(ledger(accountFinancialAccount((Long) a[0]), null, null, true, null, null, null).getDebtorsLedgerEntries());
		case "autoOffsetAccounts":
			for (Object id : each(a[0])) {
				for (Object offset : recommendedOffsets(ledger(accountFinancialAccount((Long) id), null, null, true, null, null, null).getDebtorsLedgerEntries())) {
					createRecord(offset, "DebtorsLedgerOffset");
				}
			}
			return null;
		case "getDebtorsLedgerEntry":
			return debtorsLedgerEntry((Long) a[0]);
		case "getFinancialAccountBalance": {
			long balance = 0;
			for (DebtorsLedgerEntryPlusBalanceTO entry : ledger((Long) a[0], null, (XMLGregorianCalendar) a[1], false, null, null, null).getDebtorsLedgerEntries()) {
				balance += entry.getAmount();
			}
			return balance;
		}
		case "createEftTransaction":
			return createEftTransaction((EftTransactionTO) require(a[0], "EftTransaction"));
		case "finalizeEftTransactions":
			for (Object t : store.all("EftTransaction")) {
				EftTransactionTO transaction = (EftTransactionTO) t;
				if (a[0] != null && a[0].equals(transaction.getRequestReference())) {
					transaction.setResponseSuccess((Boolean) a[2]);
					transaction.setResponseReceived(now());
				}
			}
			store.touch("EftTransaction");
			store.journal.add(op + " " + a[0]);
			return null;
		case "cancelEftTransactions":
			// the pending transactions of the aggregate, each reversed by a cancellation entry
			for (Object t : store.all("EftTransaction")) {
				EftTransactionTO transaction = (EftTransactionTO) t;
				if (pending(transaction) && Objects.equals(a[0], transaction.getRequestReference()) && Objects.equals(a[1], transaction.getResponseReference())
						&& Objects.equals(a[2], transaction.getTransactionProcessorId())) {
					transaction.setCancellationDebtorsLedgerId(reverseEntry(transaction.getDebtorsLedger().getId(), "Cancellation"));
				}
			}
			store.touch("EftTransaction");
			return null;
		case "getScheduledEftTransactions":
			return new ArrayList<Object>();
		case "getScheduledEftTransactionsPlusConfidence":
			return scheduledEftTransactions((List<?>) a[0], (XMLGregorianCalendar) a[1]);
		case "getAccountBillPeriods":
			need("Account", a[0]);
			return accountBillPeriods((Long) a[0], (XMLGregorianCalendar) a[1], (Integer) a[2]);
		case "getAdministrationUnitAccountBillPeriods":
		case "getUnfinalizedAccountBillPeriods":
			return administrationUnitBillPeriods((Long) a[0], (XMLGregorianCalendar) a[1], op.startsWith("getUnfinalized"));
		case "updateAccountBillPeriod":
		case "updateAccountBillPeriods":
		case "submitAccountBillPeriodCcsEnrolmentUpdates":
		case "submitAccountBillPeriodsCcsEnrolmentUpdates":
			for (Object request : each(a[0])) {
				updateBillPeriod(request, op.startsWith("update"));
			}
			store.journal.add(op + " " + Arrays.deepToString(a));
			return null;
		case "updateAccountBillPeriodEmailStatus":
		case "updateAccountBillPeriodEmailStatuses":
			for (Object request : each(a[0])) {
				need("Account", Store.get(request, "accountId"));
				Object period = billPeriod((Long) Store.get(request, "accountId"), (XMLGregorianCalendar) Store.get(request, "effectiveDate"));
				Store.set(period, "emailInvoice", Store.get(request, "email"));
			}
			store.touch("AccountBillPeriod");
			return null;
		case "emailAccountTaxInvoice":
			Store.set(billPeriod((Long) a[0], (XMLGregorianCalendar) a[1]), "emailedDateTime", now());
			store.touch("AccountBillPeriod");
			store.journal.add(op + " " + Arrays.deepToString(a));
			return null;
		case "estimateAccountFee":
			return accountFee((Long) a[0], (XMLGregorianCalendar) a[1]);
		case "waiveCcsEntitlementGapFees":
			for (Object request : each(a[0])) {
				waiveGapFees((WaiveCcsEntitlementGapFeeRequestTO) request);
			}
			return null;
		default:
			return NONE;
		}
	}

	// ================================================================ get

	private Object get(Method m, Object[] a) throws ApplicationException_Exception {
		String op = m.getName();
		Class<?> result = m.getReturnType();
		Class<?> element = elementType(m.getGenericReturnType());
		if (List.class.isAssignableFrom(result)) {
			if (store.lists.containsKey(op)) {
				return listOf(op, element);
			}
			if (element == Long.class) {
				String rest = singular(op.substring(3).replaceAll("Ids?$", ""));
				return ids(query(m, a, entityEndingName(rest)), null);
			}
			if (!Store.isTO(element)) {
				return new ArrayList<Object>();
			}
			String entity = Store.entityOf(element);
			return build(query(m, a, entity), element);
		}
		if (!Store.isTO(result)) {
			return null;
		}
		String entity = Store.entityOf(result);
		if (result.getSimpleName().endsWith("CacheTO")) {
			Object cache = Store.newInstance(result);
			for (Field f : Store.fields(result)) {
				Class<?> e = Store.elementType(f);
				if (Store.isTO(e)) {
					Store.set(cache, f.getName(), build(store.all(Store.entityOf(e)), e));
				}
			}
			Store.set(cache, "incremental", Boolean.FALSE);
			Store.set(cache, "requestTimestamp", now());
			return cache;
		}
		if (a.length == 1 && (a[0] instanceof Long || a[0] instanceof String) && isKeyParameter(m, entity)) {
			Object record = store.find(entity, a[0]);
			if (record == null) {
				throw notFound(entity, a[0]);
			}
			return build(record, entity, result);
		}
		if (a.length == 0 && !store.table(entity).isEmpty()) {
			return build(store.all(entity).iterator().next(), entity, result);
		}
		// an aggregate: its lists hold the stored records of their kind, its parts start from the
		// parameters of the same names
		Object aggregate = Store.newInstance(result);
		List<Param> params = params(m, a);
		for (Field f : Store.fields(result)) {
			Class<?> e = Store.elementType(f);
			if (Store.isTO(e)) {
				Store.set(aggregate, f.getName(), build(store.all(Store.entityOf(e)), e));
			} else if (Store.isTO(f.getType())) {
				Object part = Store.newInstance(f.getType());
				for (Param p : params) {
					if (p.value != null && Store.field(f.getType(), p.name) != null) {
						Store.set(part, p.name, p.value);
					}
				}
				Store.set(aggregate, f.getName(), part);
			}
		}
		return aggregate;
	}

	/** Whether the operation's one parameter names the entity's key: arg0, id, personId of an employee, credentialId of an EftCredential. */
	private static boolean isKeyParameter(Method m, String entity) {
		String name = params(m, new Object[] {null}).get(0).name;
		String stem = capitalize(name.replaceAll("(Pk)?Id$", ""));
		return name.matches("arg\\d+") || name.equals("id") || name.equals(Store.keyField(entity)) || entity.endsWith(stem) || entity.equals("EftTransaction");
	}

	/** The stored records of the entity that match the operation's parameters. */
	private List<Object> query(Method m, Object[] a, String entity) {
		String op = m.getName();
		Class<?> recordClass = recordClass(entity);
		List<Object> rows = new ArrayList<Object>(store.all(entity));
		if (recordClass == null) {
			return rows;
		}
		List<Param> params = params(m, a);
		String[] names = PARAMETER_NAMES.get(op);
		XMLGregorianCalendar from = null, to = null, at = null;
		Integer offset = null, limit = null;
		boolean descending = false;
		int dates = 0;
		for (Param p : params) {
			if (p.type == XMLGregorianCalendar.class) {
				dates++;
			}
		}
		int dateIndex = 0;
		for (int i = 0; i < params.size(); i++) {
			Param p = params.get(i);
			String name = p.name;
			boolean positional = name.matches("arg\\d+");
			if (positional && names != null && i < names.length) {
				name = names[i];
				positional = false;
			}
			if (p.type == XMLGregorianCalendar.class) {
				dateIndex++;
				XMLGregorianCalendar value = (XMLGregorianCalendar) p.value;
				String lc = name.toLowerCase();
				if (positional) {
					if (dates == 1) {
						at = value;
					} else if (dateIndex == 1) {
						from = value;
					} else {
						to = value;
					}
				} else if (lc.contains("from") || lc.contains("begin") || lc.endsWith("in") || lc.equals("start") || lc.endsWith("startdate")) {
					from = value;
				} else if (lc.endsWith("to") || lc.startsWith("to") || lc.contains("end") || lc.endsWith("out")) {
					to = value;
				} else {
					at = value;
				}
				continue;
			}
			if (p.value == null) {
				continue;
			}
			if (name.equals("skip") || name.equals("rowOffset")) {
				offset = (Integer) p.value;
			} else if (name.equals("take") || name.equals("rowLimit")) {
				limit = (Integer) p.value;
			} else if (name.equals("orderDateDesc")) {
				descending = Boolean.TRUE.equals(p.value);
			} else if (positional && p.type == Integer.class && i > 0) {
				// arg1/arg2 counts: paging
				if (offset == null) {
					offset = (Integer) p.value;
				} else {
					limit = (Integer) p.value;
				}
			} else if (positional && p.type == Boolean.class) {
				descending = Boolean.TRUE.equals(p.value);
			} else if (name.equals("daysOfTheWeek")) {
				List<?> days = (List<?>) p.value;
				if (!days.isEmpty()) {
					List<Object> kept = new ArrayList<Object>();
					for (Object row : rows) {
						XMLGregorianCalendar start = start(row);
						if (start != null && days.contains(start.toGregorianCalendar().get(Calendar.DAY_OF_WEEK))) {
							kept.add(row);
						}
					}
					rows = kept;
				}
			} else if (p.type == Long.class || p.type == String.class || p.type == Boolean.class || List.class.isAssignableFrom(p.type)) {
				if (positional) {
					name = parentProperty(op, entity, recordClass);
					if (name == null) {
						continue;
					}
				}
				boolean list = List.class.isAssignableFrom(p.type);
				if (list && ((List<?>) p.value).isEmpty()) {
					continue;
				}
				rows = filter(rows, recordClass, list ? singular(name) : name, list ? (List<?>) p.value : Collections.singletonList(p.value));
			}
		}
		if (from != null || to != null || at != null) {
			List<Object> kept = new ArrayList<Object>();
			for (Object row : rows) {
				if (inSpan(row, from, to, at)) {
					kept.add(row);
				}
			}
			rows = kept;
		}
		if (descending) {
			Collections.reverse(rows);
		}
		if (offset != null && offset > 0) {
			rows = offset >= rows.size() ? new ArrayList<Object>() : new ArrayList<Object>(rows.subList(offset, rows.size()));
		}
		if (limit != null && limit >= 0 && limit < rows.size()) {
			rows = new ArrayList<Object>(rows.subList(0, limit));
		}
		return rows;
	}

	/** Keeps the rows whose property (found by name, name ending, or through a referenced record) is one of the values. */
	private List<Object> filter(List<Object> rows, Class<?> recordClass, String name, List<?> values) {
		Set<String> wanted = new LinkedHashSet<String>();
		for (Object v : values) {
			wanted.add(Store.key(v));
		}
		String property = resolveProperty(recordClass, name);
		List<Object> kept = new ArrayList<Object>();
		if (property != null) {
			for (Object row : rows) {
				if (wanted.contains(Store.key(Store.get(row, property)))) {
					kept.add(row);
				}
			}
			return kept;
		}
		// through a referenced record: e.g. a booking's administration unit is its group's
		List<String> vias = new ArrayList<String>();
		for (String preferred : new String[] {"groupId", "accountId", "childId", "chargeId", "personId"}) {
			if (Store.field(recordClass, preferred) != null) {
				vias.add(preferred);
			}
		}
		for (Field f : Store.fields(recordClass)) {
			if (f.getName().endsWith("Id") && !f.getName().equals("id") && !vias.contains(f.getName())) {
				vias.add(f.getName());
			}
		}
		boolean reachable = false;
		for (Object row : rows) {
			for (String via : vias) {
				String target = capitalize(via.substring(0, via.length() - 2));
				Class<?> targetClass = recordClass(target);
				Object referenced = targetClass == null || Store.field(targetClass, name) == null ? null : store.find(target, Store.get(row, via));
				if (referenced != null) {
					reachable = true;
					if (wanted.contains(Store.key(Store.get(referenced, name)))) {
						kept.add(row);
					}
					break;
				}
			}
		}
		return reachable ? kept : rows;
	}

	private static String resolveProperty(Class<?> c, String name) {
		if (Store.field(c, name) != null) {
			return name;
		}
		String best = null;
		for (Field f : Store.fields(c)) {
			String n = f.getName();
			if (!n.equals("id") && name.endsWith(capitalize(n)) && (best == null || n.length() > best.length())) {
				best = n;
			}
		}
		return best;
	}

	/** The parent property an arg0 id stands for, from the operation name: getChildBookings → childId. */
	private String parentProperty(String op, String entity, Class<?> recordClass) {
		String rest = op.substring(3);
		String best = null;
		for (String candidate : entityNames()) {
			String property = decapitalize(candidate) + "Id";
			if (rest.endsWith("By" + candidate) && Store.field(recordClass, property) != null) {
				return property;
			}
			if (!candidate.equals(entity) && rest.startsWith(candidate) && Store.field(recordClass, property) != null
					&& (best == null || candidate.length() > best.length())) {
				best = candidate;
			}
		}
		return best == null ? null : decapitalize(best) + "Id";
	}

	private static List<String> entityNames;

	private static synchronized List<String> entityNames() {
		if (entityNames == null) {
			Set<String> names = new LinkedHashSet<String>();
			for (Class<?> c : Store.allClasses()) {
				if (c.getSimpleName().endsWith("TO")) {
					names.add(Store.entityOf(c));
				}
			}
			entityNames = new ArrayList<String>(names);
		}
		return entityNames;
	}

	/** The longest entity name the text ends with: GroupBooking → Booking. */
	private static String entityEndingName(String text) {
		String best = text;
		int bestLength = 0;
		for (String name : entityNames()) {
			if (text.endsWith(name) && recordClass(name) != null && name.length() > bestLength) {
				best = name;
				bestLength = name.length();
			}
		}
		return best;
	}

	private static String singular(String name) {
		if (name.endsWith("ies")) {
			return name.substring(0, name.length() - 3) + "y";
		}
		if (name.endsWith("ses")) {
			return name.substring(0, name.length() - 2);
		}
		return name.endsWith("s") ? name.substring(0, name.length() - 1) : name;
	}

	// ================================================================ converting records

	private List<Object> build(Collection<?> records, Method m) {
		return build(records, elementType(m.getGenericReturnType()));
	}

	private List<Object> build(Collection<?> records, Class<?> type) {
		List<Object> result = new ArrayList<Object>();
		for (Object record : records) {
			result.add(build(record, Store.entityOf(record.getClass()), type));
		}
		return result;
	}

	/**
	 * The record in the wanted form: same-named properties copied; a Plus form also gets the record
	 * itself, its related records (whose parent id is the record's id) and the parts stored under its
	 * key; properties named after a reference (personHomePhone, accountName) come from the referenced
	 * record.
	 */
	private Object build(Object record, String entity, Class<?> type) {
		if (type.isInstance(record) && type == record.getClass() && !type.getSimpleName().endsWith("PlusTO")) {
			return Store.copy(record, type);
		}
		Object result = Store.newInstance(type);
		Store.copyProperties(record, result, false);
		Object key = keyOf(entity, record);
		for (Field f : Store.fields(type)) {
			String name = f.getName();
			try {
				if (f.getType() == record.getClass()) {
					f.set(result, Store.copy(record, record.getClass()));
				} else if (Store.isTO(f.getType())) {
					Object part = part(record, entity, key, name, f.getType());
					if (part != null) {
						f.set(result, build(part, Store.entityOf(part.getClass()), f.getType()));
					}
				} else if (Store.elementType(f) != null && Store.field(record.getClass(), name) == null) {
					f.set(result, related(record, entity, key, name, Store.elementType(f)));
				} else if (Store.field(record.getClass(), name) == null && f.get(result) == null) {
					Object value = derived(record, entity, name);
					if (value != null) {
						f.set(result, Store.convertValue(value, f.getType()));
					}
				}
			} catch (IllegalAccessException | RuntimeException e) {
				// a part that can't be filled stays empty
				System.err.println("stand-in: " + type.getSimpleName() + "." + name + ": " + e);
			}
		}
		return result;
	}

	/** A single part of a Plus form: referenced by the record, stored under its key, or pointing at it. */
	private Object part(Object record, String entity, Object key, String name, Class<?> type) {
		String partEntity = Store.entityOf(type);
		for (String reference : new String[] {name + "Id", decapitalize(partEntity) + "Id", name + "PkId"}) {
			if (Store.field(record.getClass(), reference) != null) {
				Object referenced = store.find(partEntity, Store.get(record, reference));
				if (referenced != null) {
					return referenced;
				}
			}
		}
		Object same = store.find(partEntity, key);
		if (same != null && (Store.keyField(partEntity) == null || !Store.keyField(partEntity).equals("id"))) {
			return same;
		}
		String fk = foreignKey(recordClass(partEntity), entity);
		if (fk != null) {
			for (Object candidate : store.all(partEntity)) {
				if (Store.key(key).equals(Store.key(Store.get(candidate, fk)))) {
					return candidate;
				}
			}
		}
		return null;
	}

	/** A list of a Plus form: the records pointing at this one, or ids of them, or linked ids. */
	private List<Object> related(Object record, String entity, Object key, String name, Class<?> element) {
		List<Object> result = new ArrayList<Object>();
		if (element == Long.class && name.endsWith("Ids")) {
			Map<String, List<Long>> links = store.links.get(entity + "." + name);
			if (links != null) {
				result.addAll(store.links(entity + "." + name, key));
				return result;
			}
			if (entity.equals("Child") && name.equals("relatedChildren")) {
				result.addAll(relatedChildren((Long) key));
				return result;
			}
			String other = capitalize(singular(name).replaceAll("Id$", ""));
			String fk = foreignKey(recordClass(other), entity);
			if (fk != null) {
				for (Object candidate : store.all(other)) {
					if (Store.key(key).equals(Store.key(Store.get(candidate, fk)))) {
						result.add(Store.get(candidate, "id"));
					}
				}
			}
			return result;
		}
		if (entity.equals("Child") && name.equals("relatedChildren")) {
			result.addAll(relatedChildren((Long) key));
			return result;
		}
		if (!Store.isTO(element)) {
			return result;
		}
		String other = Store.entityOf(element);
		if (entity.equals("AdministrationUnit") && other.equals("CcsService")) {
			// a unit's CCS services are those of its groups
			for (Object group : store.all("Group")) {
				Object service = key.equals(Store.get(group, "administrationUnitId")) ? store.find(other, Store.get(group, "ccsServiceId")) : null;
				if (service != null && !result.contains(service)) {
					result.add(service);
				}
			}
			return build(result, element);
		}
		Map<String, List<Long>> links = store.links.get(entity + "." + singular(name) + "Ids");
		if (links != null) {
			for (Object linked : recordsWithIds(other, store.links(entity + "." + singular(name) + "Ids", key))) {
				result.add(build(linked, other, element));
			}
			return result;
		}
		Class<?> otherClass = recordClass(other);
		String fk = foreignKey(otherClass, entity);
		for (Object candidate : store.all(other)) {
			boolean match;
			if (fk != null) {
				match = Store.key(key).equals(Store.key(Store.get(candidate, fk)));
			} else {
				// no link to this record: the records sharing its parent (e.g. the unit's charge categories)
				String shared = sharedParent(record.getClass(), otherClass);
				match = shared != null && Store.key(Store.get(record, shared)) != null
						&& Store.key(Store.get(record, shared)).equals(Store.key(Store.get(candidate, shared)));
			}
			if (match) {
				result.add(build(candidate, other, element));
			}
		}
		return result;
	}

	private static String sharedParent(Class<?> a, Class<?> b) {
		if (b == null) {
			return null;
		}
		for (Field f : Store.fields(a)) {
			if (f.getName().endsWith("Id") && !f.getName().equals("id") && Store.field(b, f.getName()) != null) {
				return f.getName();
			}
		}
		return null;
	}

	/** The property of a child record class holding the parent's id. */
	private static String foreignKey(Class<?> child, String parent) {
		if (child == null) {
			return null;
		}
		String lc = decapitalize(parent);
		String parentKey = Store.keyField(parent);
		for (String name : new String[] {lc + "Id", lc + "PkId", parentKey != null && !parentKey.equals("id") ? parentKey : null}) {
			if (name != null && Store.field(child, name) != null && !name.equals(Store.keyField(Store.entityOf(child)))) {
				return name;
			}
		}
		for (Field f : Store.fields(child)) {
			String n = f.getName();
			String stem = n.endsWith("PkId") ? n.substring(0, n.length() - 4) : n.endsWith("Id") ? n.substring(0, n.length() - 2) : null;
			if (stem != null && !stem.isEmpty() && parent.endsWith(capitalize(stem))) {
				return n;
			}
		}
		return null;
	}

	/** Values the record does not hold but the client's forms show. */
	private Object derived(Object record, String entity, String name) {
		switch (name) {
		case "registrationActive":
			if (entity.equals("Child")) {
				return activeChildren().contains(Store.get(record, "id"));
			}
			if (entity.equals("Employee")) {
				return activeEmployees().contains(Store.get(record, "personId"));
			}
			break;
		case "open":
			return Store.get(record, "closedDate") == null || ((XMLGregorianCalendar) Store.get(record, "closedDate")).compare(now()) > 0;
		case "billable":
			return Boolean.TRUE;
		case "billed":
			return Boolean.FALSE;
		case "emailInvoice":
			return Store.get(record, "autoEmailBills");
		case "bPayReferenceNumber":
			return Store.get(record, "id");
		case "mobile":
			return Store.get(record, "mobilePhone");
		case "startedDate": {
			XMLGregorianCalendar started = null;
			for (Object r : store.all("ChildRegistration")) {
				ChildRegistrationTO registration = (ChildRegistrationTO) r;
				if (Store.key(Store.get(record, "id")).equals(Store.key(registration.getChildId())) && registration.getEnrolmentDate() != null
						&& (started == null || registration.getEnrolmentDate().compare(started) < 0)) {
					started = registration.getEnrolmentDate();
				}
			}
			return started;
		}
		default:
			break;
		}
		// personHomePhone → the person's homePhone, accountName → the account's name
		for (Field f : Store.fields(record.getClass())) {
			String reference = f.getName();
			if (reference.endsWith("Id") && !reference.equals("id")) {
				String stem = reference.substring(0, reference.length() - 2);
				if (name.startsWith(stem) && name.length() > stem.length() && Character.isUpperCase(name.charAt(stem.length()))) {
					Object referenced = store.find(capitalize(stem), Store.get(record, reference));
					if (referenced != null) {
						return Store.get(referenced, decapitalize(name.substring(stem.length())));
					}
				}
			}
		}
		// subsidyAlgorithmId → the subsidy type's subsidyAlgorithmId: an id the referenced record holds
		for (Field f : Store.fields(record.getClass())) {
			String reference = f.getName();
			if (name.endsWith("Id") && reference.endsWith("Id") && !reference.equals("id")) {
				Object referenced = store.find(capitalize(reference.substring(0, reference.length() - 2)), Store.get(record, reference));
				if (referenced != null && Store.field(referenced.getClass(), name) != null) {
					return Store.get(referenced, name);
				}
			}
		}
		return null;
	}

	// ================================================================ create / update / delete / set

	private Object create(Method m, Object[] a) throws ApplicationException_Exception {
		String op = m.getName();
		String named = alias(op.substring(6));
		Object request = null;
		for (Object arg : a) {
			if (arg != null && (Store.isTO(arg.getClass()) || arg instanceof List)) {
				request = arg;
				break;
			}
		}
		if (request == null) {
			if (recordClass(named) != null || Arrays.stream(m.getParameterTypes()).anyMatch(Store::isTO)) {
				throw missing(named, "request");
			}
			// no record to keep: a request that is only recorded
			store.journal.add(op + " " + Arrays.deepToString(a));
			return store.nextId(named + "Request");
		}
		if (request instanceof List) {
			Object last = null;
			for (Object r : (List<?>) request) {
				last = createRecord(r, Store.entityOf(r.getClass()));
			}
			return last;
		}
		return createRecord(request, named);
	}

	/** Stores a new record (or the record a request maps onto) and returns its id. */
	private Object createRecord(Object request, String named) throws ApplicationException_Exception {
		String entity = alias(Store.entityOf(request.getClass()));
		Class<?> recordClass = recordClass(entity);
		if (recordClass == null) {
			// nothing to map it onto: keep the request itself
			store.put(entity, request);
			return Store.key(store.nextId(entity + "Request"));
		}
		if (recordClass.isInstance(request) && (recordClass == request.getClass() || !hasParts(request))) {
			Object record = Store.copy(request, recordClass);
			if ("id".equals(Store.keyField(entity))) {
				Store.set(record, "id", null);
			}
			checkRequired(entity, record);
			stampNew(record);
			if (record instanceof AccountTO && ((AccountTO) record).getAccountingFinancialAccountId() == null) {
				// a new account gets its own debtors ledger account, as the seeded ones have
				FinancialAccountTO debtors = new FinancialAccountTO();
				debtors.setName(((AccountTO) record).getName());
				debtors.setFinancialAccountTypeId(1L);
				debtors.setPostingAccountTypeId(1L);
				debtors.setUserDefined(false);
				debtors.setUserSelectable(false);
				((AccountTO) record).setAccountingFinancialAccountId((Long) store.put("FinancialAccount", debtors));
				((AccountTO) record).setAccountingFinancialAccountTypeId(1L);
				((AccountTO) record).setAccountingPostingAccountTypeId(1L);
			}
			return store.put(entity, record);
		}
		// a request made of parts: the part with its own id is the record, the others hang off it
		List<Object> parts = new ArrayList<Object>();
		Object primary = null;
		for (Field f : Store.fields(request.getClass())) {
			Object value = Store.get(request, f.getName());
			if (value != null && Store.isTO(value.getClass())) {
				parts.add(value);
				String e = Store.entityOf(value.getClass());
				if ("id".equals(Store.keyField(e)) && (primary == null || e.equals(entity))) {
					primary = value;
				}
			}
		}
		if (primary == null) {
			if (parts.size() == 1) {
				primary = parts.get(0);
			} else {
				Object record = Store.newInstance(recordClass);
				Store.copyProperties(request, record, false);
				fillFromReferences(record);
				checkRequired(entity, record);
				stampNew(record);
				return store.put(entity, record);
			}
		}
		String primaryEntity = Store.entityOf(primary.getClass());
		Object record = Store.copy(primary, primary.getClass());
		if ("id".equals(Store.keyField(primaryEntity))) {
			Store.set(record, "id", null);
		}
		checkRequired(primaryEntity, record);
		stampNew(record);
		Object id = store.put(primaryEntity, record);
		for (Object part : parts) {
			if (part != primary) {
				storePart(part, primaryEntity, id);
			}
		}
		return id;
	}

	private static boolean hasParts(Object request) {
		for (Field f : Store.fields(request.getClass())) {
			if (Store.isTO(f.getType())) {
				return true;
			}
		}
		return false;
	}

	private void storePart(Object part, String primaryEntity, Object id) {
		String e = Store.entityOf(part.getClass());
		Object copy = Store.copy(part, part.getClass());
		String keyField = Store.keyField(e);
		String fk = foreignKey(part.getClass(), primaryEntity);
		if (fk != null) {
			Store.set(copy, fk, id);
		}
		if (keyField == null) {
			store.putAt(e, id, copy);
		} else {
			if (keyField.equals("id") && Store.get(copy, "id") != null && store.find(e, Store.get(copy, "id")) == null) {
				Store.set(copy, "id", null);
			}
			store.put(e, copy);
		}
	}

	private Object update(Method m, Object[] a) throws ApplicationException_Exception {
		Object request = null;
		for (Object arg : a) {
			if (arg != null && (Store.isTO(arg.getClass()) || arg instanceof List)) {
				request = arg;
				break;
			}
		}
		String named = alias(m.getName().substring(6));
		if (request == null) {
			throw missing(named, "request");
		}
		Object id = null;
		for (Object r : each(request)) {
			String entity = alias(Store.entityOf(r.getClass()));
			Class<?> recordClass = recordClass(entity);
			if (recordClass != null && recordClass.isInstance(r)) {
				Object key = keyOf(entity, r);
				if (key == null || store.find(entity, key) == null) {
					if (request instanceof List) {
						id = createRecord(r, entity);
						continue;
					}
					throw notFound(entity, key);
				}
				id = updateRecord(r, entity);
			} else {
				id = updateParts(r);
			}
		}
		return id;
	}

	/** Copies every sent property onto the stored record. */
	private Object updateRecord(Object sent, String entity) throws ApplicationException_Exception {
		Object key = keyOf(entity, sent);
		Object stored = store.find(entity, key);
		if (stored == null) {
			throw notFound(entity, key);
		}
		checkRequired(entity, sent);
		Store.copyProperties(sent, stored, true);
		stampModified(stored);
		store.touch(entity);
		return key;
	}

	/** An …UpdateRequestTO: its parts' flagged properties are copied onto the stored records. */
	private Object updateParts(Object request) throws ApplicationException_Exception {
		Map<String, Boolean> flags = new HashMap<String, Boolean>();
		List<Object> parts = new ArrayList<Object>();
		Object primary = null;
		for (Field f : Store.fields(request.getClass())) {
			Object value = Store.get(request, f.getName());
			if (f.getName().startsWith("update") && f.getType() == Boolean.class) {
				flags.put(f.getName().substring(6).toLowerCase(), Boolean.TRUE.equals(value));
			} else if (value != null && Store.isTO(value.getClass())) {
				parts.add(value);
				String e = Store.entityOf(value.getClass());
				if (keyOf(e, value) != null && (primary == null || "id".equals(Store.keyField(e)))) {
					primary = value;
				}
			}
		}
		if (primary == null) {
			store.journal.add("update " + request);
			return null;
		}
		String primaryEntity = Store.entityOf(primary.getClass());
		Object id = keyOf(primaryEntity, primary);
		for (Object part : parts) {
			String e = Store.entityOf(part.getClass());
			Object key = part == primary ? id : keyOf(e, part) != null ? keyOf(e, part) : id;
			Object stored = store.find(e, key);
			if (stored == null) {
				if (part == primary) {
					throw notFound(e, key);
				}
				stored = Store.newInstance(part.getClass());
				store.putAt(e, key, stored);
			}
			for (Field f : Store.fields(part.getClass())) {
				String n = f.getName();
				Boolean flag = flags.get(n.toLowerCase());
				if (flag == null) {
					flag = flags.get(n.replaceAll("(Pk)?Id$", "").toLowerCase());
				}
				if (flag == null && n.endsWith("TypeId")) {
					flag = flags.get((e.replaceAll("^Eft", "") + n.substring(0, 1).toUpperCase() + n.substring(1)).toLowerCase());
				}
				Object value = Store.get(part, n);
				if (Boolean.TRUE.equals(flag) || (flag == null && value != null && !(value instanceof List && ((List<?>) value).isEmpty()))) {
					Store.set(stored, n, value instanceof List ? new ArrayList<Object>((List<?>) value) : value);
				}
			}
			stampModified(stored);
			store.touch(e);
		}
		return id;
	}

	private Object delete(Method m, Object[] a) throws ApplicationException_Exception {
		String entity = alias(m.getName().substring(6));
		if (recordClass(entity) == null && entity.endsWith("s") && recordClass(singular(entity)) != null) {
			entity = singular(entity);
		}
		if (a.length == 0 || a[0] == null) {
			throw missing(entity, "id");
		}
		for (Object id : each(a[0])) {
			if (store.remove(entity, id) == null) {
				throw notFound(entity, id);
			}
			// parts kept under the same key go with it (a subsidy's basic part, a credential's card)
			String reference = decapitalize(entity) + "Id";
			for (String other : new ArrayList<String>(store.tables.keySet())) {
				String keyField = Store.keyField(other);
				if (!other.equals(entity) && (keyField == null || keyField.equals(reference))) {
					store.remove(other, id);
				}
			}
		}
		return null;
	}

	/** set…(…SetRequestTO / …UpdateRequestTO with lists): the record, its listed records, the deleted ones. */
	private Object set(Method m, Object[] a) throws ApplicationException_Exception {
		Object request = a.length == 0 ? null : a[0];
		String named = alias(m.getName().substring(3));
		if (request == null) {
			throw missing(named, "request");
		}
		if (!Store.isTO(request.getClass())) {
			store.journal.add(m.getName() + " " + Arrays.deepToString(a));
			return null;
		}
		Object primary = null;
		for (Field f : Store.fields(request.getClass())) {
			Object value = Store.get(request, f.getName());
			if (value != null && Store.isTO(value.getClass())) {
				primary = value;
			}
		}
		if (primary == null) {
			throw missing(named, "record");
		}
		String entity = Store.entityOf(primary.getClass());
		Object key = keyOf(entity, primary);
		Object id = key != null && store.find(entity, key) != null ? updateRecord(primary, entity) : createRecord(primary, entity);
		for (Field f : Store.fields(request.getClass())) {
			Class<?> element = Store.elementType(f);
			List<?> values = element == null ? null : (List<?>) Store.get(request, f.getName());
			if (values == null) {
				continue;
			}
			if (Store.isTO(element)) {
				String e = Store.entityOf(element);
				String fk = foreignKey(element, entity);
				for (Object value : values) {
					Object copy = Store.copy(value, element);
					if (fk != null) {
						Store.set(copy, fk, id);
					}
					Object k = keyOf(e, copy);
					if (k != null && store.find(e, k) != null) {
						updateRecord(copy, e);
					} else {
						Store.set(copy, Store.keyField(e), null);
						store.put(e, copy);
					}
				}
			} else if (f.getName().startsWith("deleted")) {
				String stem = f.getName().substring(7).replaceAll("(Pk)?Ids$", "");
				for (String e : entityNames()) {
					if (e.endsWith(stem) && recordClass(e) != null) {
						for (Object deleted : values) {
							store.remove(e, deleted);
						}
					}
				}
			}
		}
		return id;
	}

	private void upsert(String entity, Object record, String... match) throws ApplicationException_Exception {
		Object key = keyOf(entity, record);
		if (key == null) {
			for (Object stored : store.all(entity)) {
				boolean same = true;
				for (String property : match) {
					same &= Store.key(Store.get(stored, property)) != null && Store.key(Store.get(stored, property)).equals(Store.key(Store.get(record, property)));
				}
				if (same) {
					key = keyOf(entity, stored);
					Store.set(record, Store.keyField(entity), key);
					break;
				}
			}
		}
		if (key != null && store.find(entity, key) != null) {
			updateRecord(record, entity);
		} else {
			createRecord(record, entity);
		}
	}

	// ================================================================ login, caches, reports

	private ServerInfoTO serverInfo(String user) {
		ServerInfoTO info = new ServerInfoTO();
		for (Object account : store.all("UserAccount")) {
			if (user != null && user.equals(((UserAccountTO) account).getUserName())) {
				info.setAuthenticatedUser(Store.copy(account, UserAccountTO.class));
			}
		}
		for (Map.Entry<String, String> property : store.properties.entrySet()) {
			NameValuePairTO pair = new NameValuePairTO();
			pair.setName(property.getKey());
			pair.setValue(property.getValue());
			info.getSystemProperties().add(pair);
		}
		info.setVersion(SERVICE_VERSION);
		info.setInterfaceVersion(SERVICE_VERSION);
		return info;
	}

	private List<LastModifiedTO> lastModified() {
		List<LastModifiedTO> result = new ArrayList<LastModifiedTO>();
		for (String[] cache : CACHES) {
			LastModifiedTO stamp = new LastModifiedTO();
			stamp.setName(cache[0]);
			stamp.setLastModified(store.stamp(Arrays.copyOfRange(cache, 1, cache.length)));
			result.add(stamp);
		}
		return result;
	}

	private Object idCache(Method m, Collection<Long> ids) {
		Object cache = Store.newInstance(m.getReturnType());
		Store.set(cache, "ids", new ArrayList<Long>(ids));
		Store.set(cache, "incremental", Boolean.FALSE);
		Store.set(cache, "requestTimestamp", now());
		return cache;
	}

	private byte[] report(ReportRequestTO request) throws ApplicationException_Exception {
		if (request == null || request.getId() == null) {
			throw missing("Report", "id");
		}
		Object definition = store.find("ReportDefinition", request.getId());
		if (definition == null) {
			throw notFound("Report", request.getId());
		}
		String format = "pdf";
		for (NameValuePairTO parameter : request.getReportParameters()) {
			if ("output_format".equalsIgnoreCase(parameter.getName()) && parameter.getValue() != null) {
				format = parameter.getValue();
			}
		}
		store.journal.add("getReport " + request.getId());
		return reports.render((String) Store.get(definition, "reportName"), request, format);
	}

	private OrganisationPlusTO organisation() throws ApplicationException_Exception {
		if (store.table("Organisation").isEmpty()) {
			throw notFound("Organisation", null);
		}
		OrganisationPlusTO plus = new OrganisationPlusTO();
		Object organisation = store.all("Organisation").iterator().next();
		plus.setOrganisation((net.fenvinex.spike.spikeclient.jaxws.OrganisationTO) Store.copy(organisation, (Class<?>) organisation.getClass()));
		plus.getCcmsServices().addAll((List) build(store.all("CcmsService"), Store.toClass("CcmsServiceTO")));
		plus.getUserAccounts().addAll((List) build(store.all("UserAccount"), UserAccountTO.class));
		return plus;
	}

	// ================================================================ children, people, accounts

	private static boolean activeAt(XMLGregorianCalendar from, XMLGregorianCalendar to, XMLGregorianCalendar at) {
		return (from == null || from.compare(at) <= 0) && (to == null || to.compare(at) > 0);
	}

	private Set<Long> activeChildren() {
		Set<Long> ids = new LinkedHashSet<Long>();
		XMLGregorianCalendar now = now();
		for (Object r : store.all("ChildRegistration")) {
			ChildRegistrationTO registration = (ChildRegistrationTO) r;
			if (activeAt(registration.getEnrolmentDate(), registration.getWithdrawalDate(), now) && store.find("Child", registration.getChildId()) != null) {
				ids.add(registration.getChildId());
			}
		}
		return ids;
	}

	private Set<Long> activeAccounts() {
		Set<Long> ids = new LinkedHashSet<Long>();
		for (Object r : store.all("Account")) {
			AccountTO account = (AccountTO) r;
			if (account.getClosedDate() == null || account.getClosedDate().compare(now()) > 0) {
				ids.add(account.getId());
			}
		}
		return ids;
	}

	private Set<Long> activeAccountHolders() {
		Set<Long> ids = new LinkedHashSet<Long>();
		for (Long id : activeAccounts()) {
			AccountTO account = (AccountTO) store.find("Account", id);
			if (account.getPersonId() != null) {
				ids.add(account.getPersonId());
			}
		}
		return ids;
	}

	private Set<Long> activeChildAssociates() {
		Set<Long> active = activeChildren();
		Set<Long> ids = new LinkedHashSet<Long>();
		for (Object r : store.all("ChildRelationship")) {
			ChildRelationshipTO relationship = (ChildRelationshipTO) r;
			if (active.contains(relationship.getChildId()) && relationship.getPersonId() != null) {
				ids.add(relationship.getPersonId());
			}
		}
		return ids;
	}

	private Set<Long> activeEmployees() {
		Set<Long> ids = new LinkedHashSet<Long>();
		for (Object r : store.all("EmployeeRegistration")) {
			if (activeAt((XMLGregorianCalendar) Store.get(r, "enrolmentDate"), (XMLGregorianCalendar) Store.get(r, "withdrawalDate"), now())) {
				ids.add((Long) Store.get(r, "personId"));
			}
		}
		return ids;
	}

	/** Children sharing a related adult with the child. */
	private List<Long> relatedChildren(Long childId) {
		Set<Long> people = new LinkedHashSet<Long>();
		for (Object r : store.all("ChildRelationship")) {
			ChildRelationshipTO relationship = (ChildRelationshipTO) r;
			if (childId != null && childId.equals(relationship.getChildId())) {
				people.add(relationship.getPersonId());
			}
		}
		Set<Long> children = new LinkedHashSet<Long>();
		for (Object r : store.all("ChildRelationship")) {
			ChildRelationshipTO relationship = (ChildRelationshipTO) r;
			if (people.contains(relationship.getPersonId()) && !relationship.getChildId().equals(childId)) {
				children.add(relationship.getChildId());
			}
		}
		return new ArrayList<Long>(children);
	}

	private List<Long> administrationUnitChildren(Long administrationUnitId) throws ApplicationException_Exception {
		need("AdministrationUnit", administrationUnitId);
		Set<Long> children = new LinkedHashSet<Long>();
		for (Object r : store.all("ChildRegistration")) {
			ChildRegistrationTO registration = (ChildRegistrationTO) r;
			AccountTO account = (AccountTO) store.find("Account", registration.getAccountId());
			if (account != null && administrationUnitId.equals(account.getAdministrationUnitId())) {
				children.add(registration.getChildId());
			}
		}
		return new ArrayList<Long>(children);
	}

	private Long childEnrolment(ChildEnrolmentTO enrolment) throws ApplicationException_Exception {
		ChildTO child = (ChildTO) require(enrolment.getChild(), "Child");
		Long childId = (Long) createRecord(child, "Child");
		Long accountId = enrolment.getExistingAccountId();
		if (accountId == null && enrolment.getNewAccount() != null) {
			accountId = (Long) createRecord(enrolment.getNewAccount(), "Account");
		}
		List<Long> newPeople = new ArrayList<Long>();
		for (PersonTO person : enrolment.getNewPeople()) {
			newPeople.add((Long) createRecord(person, "Person"));
		}
		relate(childId, enrolment.getNewPeopleRelationship(), newPeople);
		relate(childId, enrolment.getExistingPeopleRelationship(), enrolment.getExistingPeopleIds());
		if (enrolment.getSiblingChildId() != null) {
			for (Object r : store.all("ChildRelationship")) {
				ChildRelationshipTO relationship = (ChildRelationshipTO) r;
				if (enrolment.getSiblingChildId().equals(relationship.getChildId())) {
					ChildRelationshipTO copy = Store.copy(relationship, ChildRelationshipTO.class);
					copy.setChildId(childId);
					createRecord(copy, "ChildRelationship");
				}
			}
		}
		if (accountId != null) {
			AccountTO account = (AccountTO) need("Account", accountId);
			if (account.getPersonId() == null && !newPeople.isEmpty()) {
				account.setPersonId(newPeople.get(0));
			}
			ChildRegistrationTO registration = enrolment.getChildRegistration() == null ? new ChildRegistrationTO() : enrolment.getChildRegistration();
			registration.setChildId(childId);
			registration.setAccountId(accountId);
			if (registration.getEnrolmentDate() == null) {
				registration.setEnrolmentDate(now());
			}
			createRecord(registration, "ChildRegistration");
		}
		return childId;
	}

	private void relate(Long childId, List<ChildRelationshipTO> relationships, List<Long> people) throws ApplicationException_Exception {
		for (int i = 0; i < people.size(); i++) {
			ChildRelationshipTO relationship = i < relationships.size() && relationships.get(i) != null ? relationships.get(i) : new ChildRelationshipTO();
			relationship.setChildId(childId);
			relationship.setPersonId(people.get(i));
			createRecord(relationship, "ChildRelationship");
		}
	}

	private Long createAccountPlus(CreateAccountPlusTO request) throws ApplicationException_Exception {
		AccountTO account = (AccountTO) require(request.getAccount(), "Account");
		Long holderId = null;
		if (request.getAccountHolder() != null) {
			holderId = request.getAccountHolder().getId() != null ? request.getAccountHolder().getId() : (Long) createRecord(request.getAccountHolder(), "Person");
			account.setPersonId(holderId);
		}
		Long accountId = (Long) createRecord(account, "Account");
		List<CreateAccountPlusChildTO> children = new ArrayList<CreateAccountPlusChildTO>(request.getChildren());
		if (request.getChild() != null) {
			CreateAccountPlusChildTO first = new CreateAccountPlusChildTO();
			first.setChild(request.getChild());
			first.setRelationship(request.getRelationship());
			children.add(0, first);
		}
		for (CreateAccountPlusChildTO entry : children) {
			// The wizard sends its child pages left empty as entries without a child.
			if (entry.getChild() == null) {
				continue;
			}
			Long childId = entry.getChild().getId() != null ? entry.getChild().getId() : (Long) createRecord(entry.getChild(), "Child");
			if (holderId != null) {
				ChildRelationshipTO relationship = entry.getRelationship() == null ? new ChildRelationshipTO() : entry.getRelationship();
				relationship.setChildId(childId);
				relationship.setPersonId(holderId);
				createRecord(relationship, "ChildRelationship");
			}
			ChildRegistrationTO registration = new ChildRegistrationTO();
			registration.setChildId(childId);
			registration.setAccountId(accountId);
			registration.setEnrolmentDate(account.getOpenedDate() != null ? account.getOpenedDate() : now());
			createRecord(registration, "ChildRegistration");
		}
		return accountId;
	}

	private ChildConsentsTO childConsents(Long childId) throws ApplicationException_Exception {
		need("Child", childId);
		ChildConsentsTO consents = new ChildConsentsTO();
		for (Object r : store.all("ChildConsent")) {
			if (childId.equals(Store.get(r, "childId"))) {
				consents.getChildConsents().add((net.fenvinex.spike.spikeclient.jaxws.ChildConsentTO) Store.copy(r, r.getClass()));
			}
		}
		for (Object r : store.all("Consent")) {
			consents.getConsents().add((net.fenvinex.spike.spikeclient.jaxws.ConsentTO) Store.copy(r, r.getClass()));
		}
		return consents;
	}

	private List<Object> accountMessages(Method m, Object[] a) throws ApplicationException_Exception {
		need("Account", a[0]);
		List<Object> messages = new ArrayList<Object>();
		for (Object message : store.all("Message")) {
			if (store.links("Message.accountIds", Store.get(message, "id")).contains(a[0])) {
				messages.add(Store.copy(message, message.getClass()));
			}
		}
		if (Boolean.TRUE.equals(a[3])) {
			Collections.reverse(messages);
		}
		int offset = a[1] == null ? 0 : Math.min((Integer) a[1], messages.size());
		int end = a[2] == null ? messages.size() : Math.min(offset + (Integer) a[2], messages.size());
		return new ArrayList<Object>(messages.subList(offset, end));
	}

	// ================================================================ bookings and attendances

	private BookingDialogDataTO bookingDialogData(BookingDialogDataRequestTO request) throws ApplicationException_Exception {
		require(request, "Booking");
		BookingDialogDataTO data = new BookingDialogDataTO();
		for (Field f : Store.fields(BookingDialogDataTO.class)) {
			Class<?> e = Store.elementType(f);
			if (Store.isTO(e) && e != ChildRegistrationTO.class) {
				Store.set(data, f.getName(), build(store.all(Store.entityOf(e)), e));
			}
		}
		BookingTO booking = request.getBooking();
		data.setBooking(booking);
		if (booking != null) {
			for (Object r : store.all("ChildRegistration")) {
				ChildRegistrationTO registration = (ChildRegistrationTO) r;
				// the child's registrations when the child filters the accounts, else the account's (its children)
				if (Boolean.TRUE.equals(request.isChildFiltersAccount())
						? registration.getChildId() != null && registration.getChildId().equals(booking.getChildId())
								&& (booking.getAccountId() == null || booking.getAccountId().equals(registration.getAccountId()))
						: registration.getAccountId() != null && registration.getAccountId().equals(booking.getAccountId())) {
					data.getRegistrations().add(Store.copy(registration, ChildRegistrationTO.class));
				}
			}
			if (booking.getChargeId() != null) {
				data.setChargeParameter(bookingChargeParameter(booking.getChargeId(), booking.getDateTimeIn()));
			}
		}
		return data;
	}

	/** The charge's parameter in force at the date (the latest one starting on or before it). */
	private ChargeParameterPlusTO bookingChargeParameter(Long chargeId, XMLGregorianCalendar at) throws ApplicationException_Exception {
		need("Charge", chargeId);
		ChargeParameterTO found = null;
		for (Object r : store.all("ChargeParameter")) {
			ChargeParameterTO parameter = (ChargeParameterTO) r;
			if (chargeId.equals(parameter.getChargeId())
					&& (at == null || parameter.getEffectiveFromDate() == null || parameter.getEffectiveFromDate().compare(at) <= 0)
					&& (found == null || found.getEffectiveFromDate() == null || (parameter.getEffectiveFromDate() != null && parameter.getEffectiveFromDate().compare(found.getEffectiveFromDate()) > 0))) {
				found = parameter;
			}
		}
		if (found == null) {
			throw notFound("ChargeParameter", chargeId);
		}
		return (ChargeParameterPlusTO) build(found, "ChargeParameter", ChargeParameterPlusTO.class);
	}

	private BookingTO previousBooking(Long childId, Long accountId, XMLGregorianCalendar before) {
		BookingTO found = null;
		for (Object r : store.all("Booking")) {
			BookingTO booking = (BookingTO) r;
			if (childId != null && childId.equals(booking.getChildId()) && (accountId == null || accountId.equals(booking.getAccountId()))
					&& booking.getDateTimeIn() != null && (before == null || booking.getDateTimeIn().compare(before) < 0)
					&& (found == null || booking.getDateTimeIn().compare(found.getDateTimeIn()) > 0)) {
				found = booking;
			}
		}
		return found == null ? null : Store.copy(found, BookingTO.class);
	}

	/** UpdateBookingsTO / CopyBookingsTO: the flagged booking properties, onto each listed booking or a copy of it. */
	private void massBookings(Object request, boolean copy) throws ApplicationException_Exception {
		require(request, "Booking");
		List<?> ids = (List<?>) Store.get(request, "bookingIds");
		if (ids == null || ids.isEmpty()) {
			throw missing("Booking", "bookingIds");
		}
		for (Object id : ids) {
			BookingTO booking = (BookingTO) store.find("Booking", id);
			if (booking == null) {
				throw notFound("Booking", id);
			}
			if (copy) {
				booking = Store.copy(booking, BookingTO.class);
				booking.setId(null);
			}
			for (Field f : Store.fields(BookingTO.class)) {
				String flag = "update" + capitalize(f.getName());
				if (Boolean.TRUE.equals(Store.get(request, flag))) {
					Store.set(booking, f.getName(), Store.get(request, f.getName()));
				}
			}
			if (copy) {
				store.put("Booking", booking);
			}
		}
		store.touch("Booking");
	}

	private void groupClosure(Object request) throws ApplicationException_Exception {
		Long groupId = (Long) Store.get(require(request, "Group"), "groupId");
		need("Group", groupId);
		XMLGregorianCalendar from = (XMLGregorianCalendar) Store.get(request, "from");
		XMLGregorianCalendar to = (XMLGregorianCalendar) Store.get(request, "to");
		for (Object r : store.all("Booking")) {
			BookingTO booking = (BookingTO) r;
			if (groupId.equals(booking.getGroupId()) && inSpan(booking, from, to, null)) {
				if (Boolean.TRUE.equals(Store.get(request, "deleteBookings"))) {
					store.remove("Booking", booking.getId());
				} else if (Boolean.TRUE.equals(Store.get(request, "updateBookings"))) {
					booking.setAbsenceTypeId((Long) Store.get(request, "bookingAbsenceTypeId"));
				}
			}
		}
		store.touch("Booking");
		store.put("GroupClosureRequest", request);
		store.journal.add("groupClosure " + groupId);
	}

	private void groupChangeCareProvided(Object request) throws ApplicationException_Exception {
		Long groupId = (Long) Store.get(require(request, "Group"), "groupId");
		need("Group", groupId);
		XMLGregorianCalendar from = (XMLGregorianCalendar) Store.get(request, "careProvidedDate");
		Object regular = Store.get(request, "regularChargeId");
		if (Boolean.TRUE.equals(Store.get(request, "updateBookings"))) {
			for (Object r : store.all("Booking")) {
				BookingTO booking = (BookingTO) r;
				if (groupId.equals(booking.getGroupId()) && inSpan(booking, from, null, null) && (regular == null || regular.equals(booking.getChargeId()))) {
					booking.setChargeId((Long) Store.get(request, "newChargeId"));
				}
			}
			store.touch("Booking");
		}
		store.journal.add("groupChangeCareProvided " + groupId);
	}

	/** The group's attendances in the range, then its bookings without one as unrecorded attendances (no id). */
	private List<Object> groupAttendances(Method m, Object[] a) {
		List<Object> attendances = query(m, a, "Attendance");
		List<Object> result = build(attendances, m);
		for (Object b : query(m, a, "Booking")) {
			BookingTO booking = (BookingTO) b;
			boolean recorded = false;
			for (Object attendance : attendances) {
				recorded |= booking.getChildId() != null && booking.getChildId().equals(((AttendanceTO) attendance).getChildId())
						&& sameDay(booking.getDateTimeIn(), ((AttendanceTO) attendance).getDateTimeIn());
			}
			if (!recorded) {
				AttendanceTO expected = new AttendanceTO();
				expected.setChildId(booking.getChildId());
				expected.setGroupId(booking.getGroupId());
				expected.setDateTimeIn(booking.getDateTimeIn());
				expected.setDateTimeOut(booking.getDateTimeOut());
				AttendancePlusTO plus = new AttendancePlusTO();
				plus.setAttendance(expected);
				result.add(plus);
			}
		}
		return result;
	}

	/** AttendanceSetRequestTO: creates or updates the child's attendance; an absence goes onto the day's booking. */
	private void setAttendance(Object request) throws ApplicationException_Exception {
		Object attendance = require(Store.get(require(request, "Attendance"), "attendance"), "Attendance");
		Object id = Store.get(attendance, "id");
		if (id != null && store.find("Attendance", id) != null) {
			updateRecord(attendance, "Attendance");
		} else {
			createRecord(attendance, "Attendance");
		}
		if (Boolean.TRUE.equals(Store.get(request, "updateAbsence"))) {
			XMLGregorianCalendar day = (XMLGregorianCalendar) Store.get(attendance, "dateTimeIn");
			for (Object r : store.all("Booking")) {
				BookingTO booking = (BookingTO) r;
				if (booking.getChildId() != null && booking.getChildId().equals(Store.get(attendance, "childId")) && day != null && sameDay(booking.getDateTimeIn(), day)) {
					booking.setAbsenceTypeId((Long) Store.get(request, "absenceTypeId"));
				}
			}
			store.touch("Booking");
		}
	}

	// ================================================================ ledger and billing

	private Long accountFinancialAccount(Long accountId) throws ApplicationException_Exception {
		AccountTO account = (AccountTO) need("Account", accountId);
		return account.getAccountingFinancialAccountId();
	}

	private Long postEntry(DebtorsLedgerEntryTO entry) throws ApplicationException_Exception {
		DebtorsLedgerEntryTO record = Store.copy(entry, DebtorsLedgerEntryTO.class);
		if (record.getAmount() == null && entry instanceof ReceiptTO) {
			long amount = 0;
			ReceiptTO receipt = (ReceiptTO) entry;
			for (List<? extends ReceiptItemTO> items : Arrays.<List<? extends ReceiptItemTO>>asList(receipt.getCash(), receipt.getCheques(), receipt.getCreditCards(),
					receipt.getEfts(), receipt.getBPays(), receipt.getBankDeposits(), receipt.getBankTransfers(), receipt.getMoneyOrders())) {
				for (ReceiptItemTO item : items) {
					amount += item.getAmount() == null ? 0 : item.getAmount();
				}
			}
			record.setAmount(amount);
		}
		if (record.getAmount() == null) {
			throw missing("DebtorsLedgerEntry", "amount");
		}
		if (record.getDebitFinancialAccountId() == null && record.getCreditFinancialAccountId() == null) {
			throw missing("DebtorsLedgerEntry", "financial account");
		}
		record.setId(null);
		if (record.getDate() == null) {
			record.setDate(now());
		}
		record.setTimeStamp(now());
		return (Long) store.put("DebtorsLedgerEntry", record);
	}

	private Long reverseEntry(Long id, String what) throws ApplicationException_Exception {
		DebtorsLedgerEntryTO entry = (DebtorsLedgerEntryTO) need("DebtorsLedgerEntry", id);
		DebtorsLedgerEntryTO reversal = Store.copy(entry, DebtorsLedgerEntryTO.class);
		reversal.setId(null);
		reversal.setDebitFinancialAccountId(entry.getCreditFinancialAccountId());
		reversal.setCreditFinancialAccountId(entry.getDebitFinancialAccountId());
		reversal.setDescription(what + " of " + (entry.getDescription() == null ? "entry " + id : entry.getDescription()));
		reversal.setDate(now());
		reversal.setTimeStamp(now());
		return (Long) store.put("DebtorsLedgerEntry", reversal);
	}

	private List<Object> offsetsOf(Long entryId) {
		List<Object> offsets = new ArrayList<Object>();
		for (Object r : store.all("DebtorsLedgerOffset")) {
			DebtorsLedgerOffsetTO offset = (DebtorsLedgerOffsetTO) r;
			if (entryId.equals(offset.getCreditDebtorsLedgerId()) || entryId.equals(offset.getDebitDebtorsLedgerId())) {
				offsets.add(offset);
			}
		}
		return offsets;
	}

	/** Offsets that clear the outstanding credits against the outstanding debits, oldest first. */
	private List<DebtorsLedgerOffsetTO> recommendedOffsets(List<DebtorsLedgerEntryPlusBalanceTO> entries) {
		List<DebtorsLedgerOffsetTO> offsets = new ArrayList<DebtorsLedgerOffsetTO>();
		Map<Long, Long> left = new HashMap<Long, Long>();
		for (DebtorsLedgerEntryPlusBalanceTO entry : entries) {
			left.put(entry.getDebtorsLedgerEntry().getId(), entry.getBalance());
		}
		for (DebtorsLedgerEntryPlusBalanceTO credit : entries) {
			for (DebtorsLedgerEntryPlusBalanceTO debit : entries) {
				Long creditId = credit.getDebtorsLedgerEntry().getId(), debitId = debit.getDebtorsLedgerEntry().getId();
				long amount = Math.min(-left.get(creditId), left.get(debitId));
				if (amount > 0) {
					// named as the client's offsets dialog names them: the credit entry as the offset's debit
					DebtorsLedgerOffsetTO offset = new DebtorsLedgerOffsetTO();
					offset.setDebitDebtorsLedgerId(creditId);
					offset.setCreditDebtorsLedgerId(debitId);
					offset.setAmount(amount);
					offsets.add(offset);
					left.put(creditId, left.get(creditId) + amount);
					left.put(debitId, left.get(debitId) - amount);
				}
			}
		}
		return offsets;
	}

	/** The entries touching the financial account: debits count up, credits down, each with its outstanding balance. */
	private DebtorsLedgerEntriesTO ledger(Long financialAccountId, XMLGregorianCalendar from, XMLGregorianCalendar to, boolean outstandingOnly,
			Integer offset, Integer limit, Boolean descending) {
		DebtorsLedgerEntriesTO result = new DebtorsLedgerEntriesTO();
		Set<Long> accounts = new LinkedHashSet<Long>();
		List<DebtorsLedgerEntryPlusBalanceTO> entries = new ArrayList<DebtorsLedgerEntryPlusBalanceTO>();
		for (Object r : store.all("DebtorsLedgerEntry")) {
			DebtorsLedgerEntryTO entry = (DebtorsLedgerEntryTO) r;
			long amount;
			if (financialAccountId != null && financialAccountId.equals(entry.getDebitFinancialAccountId())) {
				amount = entry.getAmount();
			} else if (financialAccountId != null && financialAccountId.equals(entry.getCreditFinancialAccountId())) {
				amount = -entry.getAmount();
			} else {
				continue;
			}
			if (to != null && entry.getDate() != null && entry.getDate().compare(to) > 0) {
				continue;
			}
			if (from != null && entry.getDate() != null && entry.getDate().compare(from) < 0) {
				continue;
			}
			// the entry's outstanding balance: an offset raises the entry it names as debit, lowers the other
			long balance = amount;
			for (Object o : offsetsOf(entry.getId())) {
				long offsetAmount = ((DebtorsLedgerOffsetTO) o).getAmount() == null ? 0 : ((DebtorsLedgerOffsetTO) o).getAmount();
				balance += entry.getId().equals(((DebtorsLedgerOffsetTO) o).getDebitDebtorsLedgerId()) ? offsetAmount : -offsetAmount;
			}
			if (outstandingOnly && balance == 0) {
				continue;
			}
			DebtorsLedgerEntryPlusBalanceTO line = new DebtorsLedgerEntryPlusBalanceTO();
			line.setDebtorsLedgerEntry(Store.copy(entry, DebtorsLedgerEntryTO.class));
			line.setAmount(amount);
			line.setBalance(balance);
			line.setFinancialAccountId(financialAccountId);
			entries.add(line);
			accounts.add(entry.getDebitFinancialAccountId());
			accounts.add(entry.getCreditFinancialAccountId());
		}
		if (Boolean.TRUE.equals(descending)) {
			Collections.reverse(entries);
		}
		int start = offset == null ? 0 : Math.min(offset, entries.size());
		int end = limit == null ? entries.size() : Math.min(start + limit, entries.size());
		result.getDebtorsLedgerEntries().addAll(entries.subList(start, end));
		accounts.add(financialAccountId);
		for (Long id : accounts) {
			Object account = id == null ? null : store.find("FinancialAccount", id);
			if (account != null) {
				result.getFinancialAccounts().add(Store.copy(account, FinancialAccountTO.class));
			}
		}
		return result;
	}

	private DebtorsLedgerEntryPlusTO debtorsLedgerEntry(Long id) throws ApplicationException_Exception {
		DebtorsLedgerEntryTO entry = (DebtorsLedgerEntryTO) need("DebtorsLedgerEntry", id);
		DebtorsLedgerEntryPlusTO plus = new DebtorsLedgerEntryPlusTO();
		plus.setDebtorsLedgerEntry(Store.copy(entry, DebtorsLedgerEntryTO.class));
		// the offsets' debit balance, as the ledger adds it: an offset raises the entry it names as debit, lowers the other
		long offsetsDebitBalance = 0;
		Set<Long> accounts = new LinkedHashSet<Long>(Arrays.asList(entry.getDebitFinancialAccountId(), entry.getCreditFinancialAccountId()));
		for (Object o : offsetsOf(id)) {
			DebtorsLedgerOffsetTO offset = (DebtorsLedgerOffsetTO) o;
			plus.getDebtorsLedgerOffsets().add(Store.copy(offset, DebtorsLedgerOffsetTO.class));
			long offsetAmount = offset.getAmount() == null ? 0 : offset.getAmount();
			offsetsDebitBalance += id.equals(offset.getDebitDebtorsLedgerId()) ? offsetAmount : -offsetAmount;
			Long other = id.equals(offset.getCreditDebtorsLedgerId()) ? offset.getDebitDebtorsLedgerId() : offset.getCreditDebtorsLedgerId();
			DebtorsLedgerEntryTO related = (DebtorsLedgerEntryTO) store.find("DebtorsLedgerEntry", other);
			if (related != null) {
				DebtorsLedgerEntryPlusBalanceTO line = new DebtorsLedgerEntryPlusBalanceTO();
				line.setDebtorsLedgerEntry(Store.copy(related, DebtorsLedgerEntryTO.class));
				line.setAmount(related.getAmount());
				plus.getRelatedDebtorsLedgerEntries().add(line);
				accounts.addAll(Arrays.asList(related.getDebitFinancialAccountId(), related.getCreditFinancialAccountId()));
			}
		}
		plus.setOffsetsDebitBalance(offsetsDebitBalance);
		for (Long account : accounts) {
			Object financialAccount = account == null ? null : store.find("FinancialAccount", account);
			if (financialAccount != null) {
				plus.getFinancialAccounts().add(Store.copy(financialAccount, FinancialAccountTO.class));
			}
		}
		return plus;
	}

	private Long createEftTransaction(EftTransactionTO transaction) throws ApplicationException_Exception {
		DebtorsLedgerEntryTO entry = (DebtorsLedgerEntryTO) require(transaction.getDebtorsLedger(), "DebtorsLedgerEntry");
		Long id = postEntry(entry);
		EftTransactionTO record = Store.copy(transaction, EftTransactionTO.class);
		record.setDebtorsLedger((DebtorsLedgerEntryTO) store.find("DebtorsLedgerEntry", id));
		record.setCreated(now());
		store.putAt("EftTransaction", id, record);
		return id;
	}

	/** Whether the record is an EFT transaction with no response yet, not cancelled. */
	private static boolean pending(Object transaction) {
		return transaction instanceof EftTransactionTO && ((EftTransactionTO) transaction).getResponseReceived() == null
				&& ((EftTransactionTO) transaction).getCancellationDebtorsLedgerId() == null;
	}

	/** For each schedule of the financial accounts active at the date, a payment of the balance owed (up to its maximum). */
	private List<Object> scheduledEftTransactions(List<?> financialAccountIds, XMLGregorianCalendar date) {
		XMLGregorianCalendar at = date == null ? now() : date;
		List<Object> result = new ArrayList<Object>();
		for (Object r : store.all("EftTransactionSchedule")) {
			EftTransactionScheduleTO schedule = (EftTransactionScheduleTO) r;
			if (financialAccountIds == null || !financialAccountIds.contains(schedule.getFinancialAccountId()) || !activeAt(schedule.getFrom(), schedule.getTo(), at)) {
				continue;
			}
			long balance = 0;
			for (DebtorsLedgerEntryPlusBalanceTO entry : ledger(schedule.getFinancialAccountId(), null, at, false, null, null, null).getDebtorsLedgerEntries()) {
				balance += entry.getAmount();
			}
			EftTransactionProcessorTO processor = (EftTransactionProcessorTO) store.find("EftTransactionProcessor", schedule.getTransactionProcessorId());
			DebtorsLedgerEntryTO payment = new DebtorsLedgerEntryTO();
			payment.setAmount(Math.max(0, schedule.getMaxCredit() == null ? balance : Math.min(balance, schedule.getMaxCredit())));
			payment.setDate(at);
			payment.setDescription("EFT payment");
			payment.setCreditFinancialAccountId(schedule.getFinancialAccountId());
			payment.setDebitFinancialAccountId(processor == null ? null : processor.getReceivableFinancialAccountId());
			payment.setFinancialCostCentreId(schedule.getFinancialCostCentreId());
			EftTransactionTO transaction = new EftTransactionTO();
			transaction.setTransactionScheduleId(schedule.getId());
			transaction.setTransactionProcessorId(schedule.getTransactionProcessorId());
			transaction.setDebtorsLedger(payment);
			EftScheduledTransactionConfidenceTO confidence = new EftScheduledTransactionConfidenceTO();
			confidence.setConfident(Boolean.TRUE);
			EftTransactionPlusScheduleConfidenceTO scheduled = new EftTransactionPlusScheduleConfidenceTO();
			scheduled.setSchedule(Store.copy(schedule, EftTransactionScheduleTO.class));
			scheduled.setTransaction(transaction);
			scheduled.setConfidence(confidence);
			result.add(scheduled);
		}
		return result;
	}

	/** The account's bill period (a calendar month) holding the date, made when first asked for. */
	private Object billPeriod(Long accountId, XMLGregorianCalendar date) {
		XMLGregorianCalendar at = date == null ? now() : date;
		for (Object period : store.all("AccountBillPeriod")) {
			if (accountId.equals(Store.get(period, "accountId"))
					&& activeAt((XMLGregorianCalendar) Store.get(period, "periodStartDateTime"), (XMLGregorianCalendar) Store.get(period, "periodEndDateTime"), at)) {
				return period;
			}
		}
		GregorianCalendar start = at.toGregorianCalendar();
		start.set(Calendar.DAY_OF_MONTH, 1);
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		GregorianCalendar end = (GregorianCalendar) start.clone();
		end.add(Calendar.MONTH, 1);
		Object period = Store.newInstance(Store.toClass("AccountBillPeriodTO"));
		Store.set(period, "accountId", accountId);
		Store.set(period, "periodStartDateTime", xml(start));
		Store.set(period, "periodEndDateTime", xml(end));
		Store.set(period, "billed", Boolean.FALSE);
		Store.set(period, "finalized", Boolean.FALSE);
		AccountTO account = (AccountTO) store.find("Account", accountId);
		Store.set(period, "emailInvoice", account == null ? Boolean.FALSE : Boolean.TRUE.equals(account.isAutoEmailBills()));
		store.put("AccountBillPeriod", period);
		return period;
	}

	private List<Object> accountBillPeriods(Long accountId, XMLGregorianCalendar date, Integer count) {
		List<Object> periods = new ArrayList<Object>();
		GregorianCalendar at = (date == null ? now() : date).toGregorianCalendar();
		int n = count == null || count < 1 ? 1 : count;
		for (int i = n - 1; i >= 0; i--) {
			GregorianCalendar month = (GregorianCalendar) at.clone();
			month.add(Calendar.MONTH, -i);
			periods.add(Store.copy(billPeriod(accountId, xml(month)), Store.toClass("AccountBillPeriodTO")));
		}
		return periods;
	}

	private List<Object> administrationUnitBillPeriods(Long administrationUnitId, XMLGregorianCalendar date, boolean unfinalizedOnly) throws ApplicationException_Exception {
		need("AdministrationUnit", administrationUnitId);
		List<Object> periods = new ArrayList<Object>();
		for (Object r : store.all("Account")) {
			AccountTO account = (AccountTO) r;
			if (administrationUnitId.equals(account.getAdministrationUnitId())) {
				Object period = billPeriod(account.getId(), date);
				if (!unfinalizedOnly || !Boolean.TRUE.equals(Store.get(period, "finalized"))) {
					periods.add(Store.copy(period, period.getClass()));
				}
			}
		}
		return periods;
	}

	private void updateBillPeriod(Object request, boolean finalize) throws ApplicationException_Exception {
		Long accountId = (Long) Store.get(require(request, "AccountBillPeriod"), "accountId");
		need("Account", accountId);
		Object period = billPeriod(accountId, (XMLGregorianCalendar) Store.get(request, "effectiveDate"));
		if (finalize && Store.get(request, "finalize") != null) {
			Store.set(period, "finalized", Store.get(request, "finalize"));
		}
		store.touch("AccountBillPeriod");
	}

	/** A booking's fee: the amount of its charge's parameter in force that day. */
	private long fee(BookingTO booking) throws ApplicationException_Exception {
		Integer amount = booking.getChargeId() == null ? null : bookingChargeParameter(booking.getChargeId(), booking.getDateTimeIn()).getChargeParameter().getChargeAmount();
		return amount == null ? 0 : amount;
	}

	/** The fees of the account's bookings in its bill period holding the date. */
	private long accountFee(Long accountId, XMLGregorianCalendar date) throws ApplicationException_Exception {
		need("Account", accountId);
		Object period = billPeriod(accountId, date);
		long fee = 0;
		for (Object r : store.all("Booking")) {
			BookingTO booking = (BookingTO) r;
			if (accountId.equals(booking.getAccountId())
					&& inSpan(booking, (XMLGregorianCalendar) Store.get(period, "periodStartDateTime"), (XMLGregorianCalendar) Store.get(period, "periodEndDateTime"), null)) {
				fee += fee(booking);
			}
		}
		return fee;
	}

	/**
	 * Credits back the percentage of the gap fees the person's accounts were charged for their bookings
	 * at the CCS service in the span (absent ones only, if asked): each the debit of the booking's fee
	 * on its day, credited back against the account it was charged to.
	 */
	private void waiveGapFees(WaiveCcsEntitlementGapFeeRequestTO request) throws ApplicationException_Exception {
		for (Object r : store.all("Booking")) {
			BookingTO booking = (BookingTO) r;
			AccountTO account = (AccountTO) store.find("Account", booking.getAccountId());
			if (account == null || request.getPersonId() == null || !request.getPersonId().equals(account.getPersonId())
					|| !Objects.equals(request.getCcsServiceId(), booking.getCcsServiceId()) || !inSpan(booking, request.getFrom(), request.getTo(), null)
					|| (booking.getAbsenceTypeId() == null && Boolean.TRUE.equals(request.isAbsenceRequired()))) {
				continue;
			}
			long fee = fee(booking);
			for (DebtorsLedgerEntryPlusBalanceTO line : ledger(account.getAccountingFinancialAccountId(), null, null, false, null, null, null).getDebtorsLedgerEntries()) {
				DebtorsLedgerEntryTO charged = line.getDebtorsLedgerEntry();
				if (fee > 0 && line.getAmount() == fee && sameDay(charged.getDate(), booking.getDateTimeIn())) {
					DebtorsLedgerEntryTO waiver = new DebtorsLedgerEntryTO();
					waiver.setAmount(fee * (request.getPercentage() == null ? 100 : request.getPercentage()) / 100);
					waiver.setDebitFinancialAccountId(charged.getCreditFinancialAccountId());
					waiver.setCreditFinancialAccountId(charged.getDebitFinancialAccountId());
					waiver.setFinancialCostCentreId(charged.getFinancialCostCentreId());
					waiver.setDescription("Gap fee waived: " + charged.getDescription());
					postEntry(waiver);
					break;
				}
			}
		}
	}

	// ================================================================ helpers

	private static String alias(String entity) {
		return ALIASES.containsKey(entity) ? ALIASES.get(entity) : entity;
	}

	/** The class records of the entity are kept as: {@code <Entity>TO}, else Simple…TO or …SummaryTO. */
	static Class<?> recordClass(String entity) {
		return Store.recordClass(entity);
	}

	private Object keyOf(String entity, Object record) {
		if (record instanceof EftTransactionTO) {
			DebtorsLedgerEntryTO entry = ((EftTransactionTO) record).getDebtorsLedger();
			return entry == null ? null : entry.getId();
		}
		String keyField = Store.keyField(entity);
		return keyField == null ? null : Store.get(record, keyField);
	}

	private Object need(String entity, Object id) throws ApplicationException_Exception {
		Object record = store.find(entity, id);
		if (record == null) {
			throw id == null ? missing(entity, "id") : notFound(entity, id);
		}
		return record;
	}

	private static Object require(Object value, String entity) throws ApplicationException_Exception {
		if (value == null) {
			throw missing(entity, "request");
		}
		return value;
	}

	private static void required(String entity, String what, Object value) throws ApplicationException_Exception {
		if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
			throw missing(entity, what);
		}
	}

	private void checkRequired(String entity, Object record) throws ApplicationException_Exception {
		String[] required = REQUIRED.get(entity);
		if (required == null) {
			return;
		}
		for (String property : required) {
			Object value = Store.get(record, property);
			required(entity, property, value);
			if (property.endsWith("Id")) {
				String referenced = capitalize(property.substring(0, property.length() - 2));
				if (recordClass(referenced) != null && !store.table(referenced).isEmpty() && store.find(referenced, value) == null) {
					throw notFound(referenced, value);
				}
			}
		}
	}

	/** Fills the administration unit (and the like) of a new record from the records it refers to. */
	private void fillFromReferences(Object record) {
		for (Field f : Store.fields(record.getClass())) {
			String n = f.getName();
			if (n.endsWith("Id") && !n.equals("id") && Store.get(record, n) != null) {
				Object referenced = store.find(capitalize(n.substring(0, n.length() - 2)), Store.get(record, n));
				if (referenced != null) {
					for (Field g : Store.fields(record.getClass())) {
						if (g.getName().endsWith("Id") && Store.get(record, g.getName()) == null && Store.field(referenced.getClass(), g.getName()) != null) {
							Store.set(record, g.getName(), Store.get(referenced, g.getName()));
						}
					}
				}
			}
		}
	}

	private static void stampNew(Object record) {
		for (String name : new String[] {"created", "modified"}) {
			Field f = Store.field(record.getClass(), name);
			if (f != null && f.getType() == XMLGregorianCalendar.class && Store.get(record, name) == null) {
				Store.set(record, name, now());
			}
		}
	}

	private static void stampModified(Object record) {
		Field f = Store.field(record.getClass(), "modified");
		if (f != null && f.getType() == XMLGregorianCalendar.class) {
			Store.set(record, "modified", now());
		}
	}

	static ApplicationException_Exception notFound(String entity, Object id) {
		String code = NOT_FOUND.containsKey(entity) ? NOT_FOUND.get(entity) : "0";
		return fault(code, entity + " " + id + " not found");
	}

	static ApplicationException_Exception missing(String entity, String what) {
		return fault("0", entity + ": " + what + " not specified");
	}

	static ApplicationException_Exception fault(String code, String message) {
		ApplicationException info = new ApplicationException();
		info.setErrorCode(code);
		info.setMessage(message);
		return new ApplicationException_Exception(message, info);
	}

	private List<Object> listOf(String op, Class<?> element) {
		List<Object> result = new ArrayList<Object>();
		List<Object> values = store.lists.get(op);
		if (values != null) {
			for (Object value : values) {
				result.add(value instanceof String && element != null && element != String.class ? Store.convertValue(value, element)
						: Store.isTO(value.getClass()) ? Store.copy(value, value.getClass()) : value);
			}
		}
		return result;
	}

	private List<Object> recordsWithIds(String entity, Collection<Long> ids) {
		List<Object> result = new ArrayList<Object>();
		for (Long id : ids) {
			Object record = store.find(entity, id);
			if (record != null) {
				result.add(record);
			}
		}
		return result;
	}

	private static List<Long> ids(Collection<?> records, String property) {
		List<Long> ids = new ArrayList<Long>();
		for (Object record : records) {
			Object id = Store.get(record, property == null ? (Store.field(record.getClass(), "id") != null ? "id" : Store.keyField(Store.entityOf(record.getClass()))) : property);
			if (id instanceof Long) {
				ids.add((Long) id);
			}
		}
		return ids;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void replace(List target, List<?> values) {
		target.clear();
		for (Object v : values) {
			target.add(Store.convertValue(v, Long.class));
		}
	}

	private static List<?> each(Object value) {
		return value instanceof List ? (List<?>) value : value == null ? Collections.emptyList() : Collections.singletonList(value);
	}

	private static List<Param> params(Method m, Object[] a) {
		List<Param> params = new ArrayList<Param>();
		Annotation[][] annotations = m.getParameterAnnotations();
		for (int i = 0; i < a.length; i++) {
			String name = "arg" + i;
			for (Annotation annotation : annotations[i]) {
				if (annotation instanceof WebParam) {
					name = ((WebParam) annotation).name();
				}
			}
			Class<?> type = m.getParameterTypes()[i];
			if (Store.isTO(type) && a[i] != null && type.getSimpleName().contains("Request")) {
				// a request TO: its properties count as parameters
				for (Field f : Store.fields(a[i].getClass())) {
					params.add(new Param(f.getName(), f.getType(), f.getGenericType(), Store.get(a[i], f.getName())));
				}
			} else {
				params.add(new Param(name, type, m.getGenericParameterTypes()[i], a[i]));
			}
		}
		return params;
	}

	private static Class<?> elementType(Type type) {
		if (type instanceof ParameterizedType) {
			Type t = ((ParameterizedType) type).getActualTypeArguments()[0];
			return t instanceof Class ? (Class<?>) t : null;
		}
		return null;
	}

	private static XMLGregorianCalendar start(Object row) {
		for (String[] span : SPANS) {
			Field f = Store.field(row.getClass(), span[0]);
			if (f != null && f.getType() == XMLGregorianCalendar.class) {
				return (XMLGregorianCalendar) Store.get(row, span[0]);
			}
		}
		return null;
	}

	/** Whether the record's span meets [from, to] (either end open), or holds the date at. */
	private static boolean inSpan(Object row, XMLGregorianCalendar from, XMLGregorianCalendar to, XMLGregorianCalendar at) {
		for (String[] span : SPANS) {
			Field f = Store.field(row.getClass(), span[0]);
			if (f == null || f.getType() != XMLGregorianCalendar.class) {
				continue;
			}
			XMLGregorianCalendar start = (XMLGregorianCalendar) Store.get(row, span[0]);
			if (span[1] == null) {
				if (at != null || start == null) {
					return true;
				}
				return (from == null || cmp(start, from) >= 0) && (to == null || cmp(start, to) <= 0);
			}
			XMLGregorianCalendar end = (XMLGregorianCalendar) Store.get(row, span[1]);
			if (at != null) {
				return activeAt(start, end, at);
			}
			return (to == null || start == null || cmp(start, to) <= 0) && (from == null || end == null || cmp(end, from) >= 0);
		}
		return true;
	}

	/** Compares as instants; a seeded time without a zone is taken in the default zone (XMLGregorianCalendar.compare leaves it undecided within 14 hours). */
	private static int cmp(XMLGregorianCalendar a, XMLGregorianCalendar b) {
		return a.toGregorianCalendar().compareTo(b.toGregorianCalendar());
	}

	private static boolean sameDay(XMLGregorianCalendar a, XMLGregorianCalendar b) {
		if (a == null || b == null) {
			return false;
		}
		GregorianCalendar x = a.toGregorianCalendar();
		GregorianCalendar y = b.toGregorianCalendar();
		y.setTimeZone(x.getTimeZone());
		return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
	}

	static XMLGregorianCalendar now() {
		return xml(new GregorianCalendar());
	}

	static XMLGregorianCalendar xml(GregorianCalendar calendar) {
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String capitalize(String s) {
		return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	private static String decapitalize(String s) {
		return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}
}
