package net.fenvinex.spikeclient.webservices;

import com.sun.xml.ws.client.ClientTransportException;

import java.net.Authenticator;
import java.net.ConnectException;
import java.net.PasswordAuthentication;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;
import org.eclipse.core.runtime.ListenerList;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AbsenceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountBillPeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountIdCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountRegistrationRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.ApplicationException_Exception;
import net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.BasicAccountSubsidyCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BasicAccountSubsidyUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestJournalTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyActionTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbChildrenInCareTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbNominatedHoursTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsEnrolmentClassTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsEntitlementAdjustmentReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeEducationalProgramTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeInclusionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeIncursionExcursionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeePeriodTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeSetTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsFeeTransportServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCasePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsPaymentTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsServiceProvisionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsJfaEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfilePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileStatusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsOperationalProfileTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelHomeCarerStatusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelPositionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsPersonnelRoleTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfilePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfileSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceProfileTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyBasisTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancySessionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsEnrolmentArrangementTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsSessionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyDateTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildConsentsTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildEnrolmentTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionMedicationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildIdCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildImmunisationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildInteractionTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.CopyBookingsTO;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateBookingsException_Exception;
import net.fenvinex.spike.spikeclient.jaxws.CreditCardTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntriesTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO;
import net.fenvinex.spike.spikeclient.jaxws.EftBankAccountCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftBankAccountUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionFrequencyTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionPlusScheduleConfidenceTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountCombinationTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialCostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.GeneralLedgerAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacanciesResponseTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvidedRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupClosureRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionSeverityTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.HelpDeskSupportRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ImmunisationScheduleTO;
import net.fenvinex.spike.spikeclient.jaxws.ImmunisationTO;
import net.fenvinex.spike.spikeclient.jaxws.ImmunityTO;
import net.fenvinex.spike.spikeclient.jaxws.LastModifiedTO;
import net.fenvinex.spike.spikeclient.jaxws.MessagePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonIdCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.PostMiscChargesException_Exception;
import net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptTO;
import net.fenvinex.spike.spikeclient.jaxws.RegistrationRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.RegistrationRequestSummaryTO;
import net.fenvinex.spike.spikeclient.jaxws.RelationshipTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.ServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SetChildImmunisationsException_Exception;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleCorrespondenceTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBeanService;
import net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticeRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticesRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SubsidyTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateBookingsTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.UserPermissionTO;
import net.fenvinex.spike.spikeclient.jaxws.UserRoleTO;
import net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.webservices.exceptions.ServerApplicationException;
import net.fenvinex.spikeclient.webservices.exceptions.ServerCreateBookingsException;
import net.fenvinex.spikeclient.webservices.exceptions.ServerPostMiscChargesException;
import net.fenvinex.spikeclient.webservices.exceptions.ServerSetChildImmunisationsException;
import net.fenvinex.spikeclient.webservices.jobs.DoCheckLastModified;
import net.fenvinex.spikeclient.webservices.toimpl.AbsenceTypeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Client-side cache of the data served through the SpikeClientBean proxy. Each cache has a
 * last-modified stamp that checkLastModified compares with the server's. The active-id sets and
 * the child, person and account maps also keep the server's request timestamp, which is sent back
 * on their next fetch.
 */
public class SpikeWSClient {
    private SpikeClientBean interfaceProxy;
    private Map<Long, SimpleChildTOImpl> simpleChildrenMap = null;
    private List<SimpleChildTOImpl> simpleChildrenList = null;
    /**
     * Stamps that start at 0L force a first refresh only when the server's stamp is missing or not
     * 0. Stamps that start at null, such as most active-id stamps, always refresh on the first
     * call.
     */
    private Long currentChildrenListLastModified = 0L;
    private XMLGregorianCalendar childCacheLastRequestTimestamp = null;
    private Long currentActiveChildLastModified = null;
    private XMLGregorianCalendar activeChildCacheLastRequestTimestamp = null;
    private Set<Long> activeChildIds = null;
    private Map<Long, SimplePersonTOImpl> simplePeopleMap = null;
    private List<SimplePersonTOImpl> simplePeopleList = null;
    private Long currentPeopleListLastModified = 0L;
    private XMLGregorianCalendar personCacheLastRequestTimestamp = null;
    private Long currentActiveAccountHolderLastModified = null;
    private XMLGregorianCalendar activeAccountHolderCacheLastRequestTimestamp = null;
    private Set<Long> activeAccountHolderPersonIds = null;
    private Long currentActiveChildAssociateLastModified = null;
    private XMLGregorianCalendar activeChildAssociateCacheLastRequestTimestamp = null;
    private Set<Long> activeChildAssociatePersonIds = null;
    private Long currentActiveEmployeeLastModified = null;
    private XMLGregorianCalendar activeEmployeeCacheLastRequestTimestamp = null;
    private Set<Long> activeEmployeePersonIds = null;
    private Map<Long, SimpleAccountTOImpl> simpleAccountsMap = null;
    /**
     * Index from accounting financial account id to account, kept in step with simpleAccountsMap.
     */
    private Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap = null;
    private List<SimpleAccountTOImpl> simpleAccountsList = null;
    private Long currentAccountListLastModified = 0L;
    private XMLGregorianCalendar accountCacheLastRequestTimestamp = null;
    /**
     * Unlike the other active-id stamps, this one starts at 0L. A server stamp of 0 therefore
     * skips the first active-account fetch, and activeAccountIds stays null.
     */
    private Long currentActiveAccountLastModified = 0L;
    private XMLGregorianCalendar activeAccountCacheLastRequestTimestamp = null;
    private Set<Long> activeAccountIds = null;
    /**
     * Derived map, set to null whenever the active account ids or the account list are refreshed.
     */
    private Map<Long,SimpleAccountTOImpl> activeSimpleAccountsMap = null;
    private Map<Long, SimpleGroupTOImpl> simpleGroupsMap = null;
    private List<SimpleGroupTOImpl> simpleGroupsList = null;
    private Long currentGroupListLastModified = 0L;
    private Map<Long, SimpleChargeTOImpl> simpleChargesMap = null;
    private List<SimpleChargeTOImpl> simpleChargesList = null;
    private Long currentChargeListLastModified = 0L;
    private Map<Long, SimpleAdministrationUnitTOImpl> simpleAdministrationUnitMap = null;
    private List<SimpleAdministrationUnitTOImpl> simpleAdministrationUnitList = null;
    private Long currentAdministrationUnitListLastModified = 0L;
    private Map<Long, CostCentreTOImpl> costCentreMap = null;
    private Map<Long, CostCentreTOImpl> financialCostCentreIdCostCentreMap = null;
    private Long costCentreLastModified = 0L;
    private Map<Long, AbsenceTypeTOImpl> absenceTypeMap = null;
    private Long absenceTypeLastModified = 0L;
    private Map<Long, SimpleEmployeeTO> simpleEmployeeMap = null;
    private Long employeeLastModified = 0L;
    private Map<Long, FinancialAccountTO> financialAccountMap = null;
    private Long financialAccountLastModified = 0L;
    private Map<Long, FinancialCostCentreTO> financialCostCentreMap = null;
    private Long financialCostCentreLastModified = 0L;
    private List<CcmsServiceTypeTO> ccmsServiceTypes = null;
    private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = null;
    private Long ccmsServiceTypeLastModified = 0L;
    private List<CcsServiceTypeTO> ccsServiceTypes = null;
    private Map<String, CcsServiceTypeTO> ccsServiceTypeMap = null;
    private Long ccsServiceTypeLastModified = 0L;
    private Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalMap = null;
    private Long ccmsCcbApprovalLastModified = 0L;
    private Map<String, CcsServiceTO> ccsServiceMap = null;
    private Long ccsServiceLastModified = 0L;
    private List<ReportDefinitionTO> reports = null;

    /**
     * Compares the server's last-modified stamps with the local ones and
     * refreshes every cache whose stamp has changed or is unknown.
     */
    public void checkLastModified() {
                String errorMessage;
                try {
                    // One call fetches the stamps for every cache. Each cache below is fetched
                    // again only when its own stamp differs.
                    List<LastModifiedTO> lastmodified = interfaceProxy.getLastModified();
                    Long newPeopleLastModified = null;
                    Long newActiveAccountHolderLastModified = null;
                    Long newActiveChildAssociateLastModified = null;
                    Long newActiveEmployeeLastModified = null;
                    Long newChildrenLastModified = null;
                    Long newActiveChildLastModified = null;
                    Long newAccountLastModified = null;
                    Long newActiveAccountLastModified = null;
                    Long newChargeLastModified = null;
                    Long newGroupLastModified = null;
                    Long newAdministrationUnitLastModified = null;
                    Long newCostCentreLastModified = null;
                    Long newAbsenceTypeLastModified = null;
                    Long newCcmsServiceTypeLastModified = null;
                    Long newCcmsCcbApprovalLastModified = null;
                    Long newEmployeeLastModified = null;
                    Long newFinancialAccountLastModified = null;
                    Long newFinancialCostCentreLastModified = null;
                    Long newCcsServiceTypeLastModified = null;
                    Long newCcsServiceLastModified = null;
                    // Entries whose names are not listed here are ignored, and if a name appears
                    // twice the later stamp wins. A name missing from the response leaves its
                    // variable null, which forces that cache to refresh. A null name throws here,
                    // so the handler below runs and no cache is refreshed in this call.
                    for (LastModifiedTO lastModifiedTO : lastmodified) {
                        if (lastModifiedTO.getName().equals("Child")) {
                            newChildrenLastModified = lastModifiedTO
                                    .getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("ActiveChild")) {
                            newActiveChildLastModified = lastModifiedTO
                                    .getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("Account")) {
                            newAccountLastModified = lastModifiedTO
                                    .getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("ActiveAccount")) {
                            newActiveAccountLastModified = lastModifiedTO
                                    .getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("Person")) {
                            newPeopleLastModified = lastModifiedTO
                                    .getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("ActiveAccountHolder")) {
                            newActiveAccountHolderLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("ActiveChildAssociate")) {
                            newActiveChildAssociateLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("ActiveEmployee")) {
                            newActiveEmployeeLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("Group")) {
                            newGroupLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("Charge")) {
                            newChargeLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("AdministrationUnit")) {
                            newAdministrationUnitLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("CostCentre")) {
                            newCostCentreLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("AbsenceType")) {
                            newAbsenceTypeLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("FacsiaServiceType")) {
                            newCcmsServiceTypeLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("FacsiaCcbApproval")) {
                            newCcmsCcbApprovalLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("Employee")) {
                            newEmployeeLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("AccountingFinancialAccount")) {
                            newFinancialAccountLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("AccountingFinancialCostCentre")) {
                            newFinancialCostCentreLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("CcsServiceType")) {
                            newCcsServiceTypeLastModified = lastModifiedTO.getLastModified();
                        }
                        else if (lastModifiedTO.getName().equals("CcsService")) {
                            newCcsServiceLastModified = lastModifiedTO.getLastModified();
                        }
                    }
                    // Any difference triggers a refresh, including a lower server stamp. A null on
                    // either side does too, so the first call always refreshes this set because
                    // its held stamp starts as null.
                    if (newActiveChildLastModified == null || currentActiveChildLastModified == null || newActiveChildLastModified.compareTo(currentActiveChildLastModified) != 0) {
                        // The timestamp from the previous response is sent back; it is null until
                        // a first response has been stored.
                        ChildIdCacheTO response = interfaceProxy.getActiveChildrenCache(activeChildCacheLastRequestTimestamp);
                        Set<Long> activeChildIds = null;
                        // An incremental response is applied to the set already held, and that set
                        // is changed in place. A full response starts from an empty set. If no set
                        // is held yet, an empty one is used whether the response is incremental or
                        // not.
                        if (response.isIncremental()) {
                            activeChildIds = this.activeChildIds;
                        }
                        if (activeChildIds == null) {
                            activeChildIds = new LinkedHashSet<Long>();
                        }
                        if (response.getIds() != null) {
                            activeChildIds.addAll(response.getIds());
                        }
                        if (response.getExpiredIds() != null) {
                            // Removal runs after addition, so an id listed both as new and as
                            // expired ends up absent. Example: held {1, 2, 3}, ids [3, 4], expired
                            // [2] gives {1, 3, 4}, in that order, because a LinkedHashSet keeps
                            // the first position of an id already present.
                            activeChildIds.removeAll(response.getExpiredIds());
                        }
                        this.activeChildIds = activeChildIds;
                        // Stored only after the set has been published, so a failure before this
                        // point sends the old timestamp again next time.
                        activeChildCacheLastRequestTimestamp = response.getRequestTimestamp();
                    }
                    // The stamp is stored only after the refresh block has finished. A refresh
                    // that throws therefore leaves the old stamp in place and is retried on the
                    // next call. The stamp is also stored when no refresh ran. If the server sent
                    // no "ActiveChild" entry it becomes null, which forces a refresh on every
                    // later call until an entry appears again.
                    currentActiveChildLastModified = newActiveChildLastModified;
                    if (newChildrenLastModified == null || currentChildrenListLastModified == null || newChildrenLastModified.compareTo(currentChildrenListLastModified) != 0) {
                        ChildCacheTO response = interfaceProxy.getChildCache(childCacheLastRequestTimestamp);
                        Map<Long, SimpleChildTOImpl> simpleChildrenMap = null;
                        // Incremental child responses only add or replace entries. Children leave
                        // this map only when a full response rebuilds it.
                        if (response.isIncremental()) {
                            simpleChildrenMap = this.simpleChildrenMap;
                        }
                        if (simpleChildrenMap == null) {
                            simpleChildrenMap = new LinkedHashMap<Long, SimpleChildTOImpl>();
                        }
                        if (response.getChildren() != null) {
                            for (SimpleChildTO child : response.getChildren()) {
                                SimpleChildTOImpl childImpl = new SimpleChildTOImpl(child);
                                // Putting an existing id into a LinkedHashMap replaces the value
                                // but keeps its original position. Example: map 5→a, 7→b updated
                                // with a new child 5 gives 5→a', 7→b, and the list below keeps the
                                // order 5, 7.
                                simpleChildrenMap.put(childImpl.getId(), childImpl);
                            }
                        }
                        // The list is rebuilt from the map every time, so it holds exactly the
                        // map's values in map order, whichever kind of response came in.
                        List<SimpleChildTOImpl> simpleChildrenList = new ArrayList<SimpleChildTOImpl>(simpleChildrenMap.size());
                        for (SimpleChildTOImpl child : simpleChildrenMap.values()) {
                            simpleChildrenList.add(child);
                        }
                        this.simpleChildrenList = simpleChildrenList;
                        this.simpleChildrenMap = simpleChildrenMap;
                        childCacheLastRequestTimestamp = response.getRequestTimestamp();
                        // Listeners are fired only after the list, the map and the stamp have
                        // been assigned, so a listener reading the cache sees the new data and
                        // one that checks the stamps again does not fire them again.
                        currentChildrenListLastModified = newChildrenLastModified;
                        fireAllChildrenListChangeListeners();
                    }
                    // Same incremental pattern as the active children set, applied to
                    // account-holder person ids.
                    if (newActiveAccountHolderLastModified == null || currentActiveAccountHolderLastModified == null || newActiveAccountHolderLastModified.compareTo(currentActiveAccountHolderLastModified) != 0) {
                        PersonIdCacheTO response = interfaceProxy.getActiveAccountHoldersCache(activeAccountHolderCacheLastRequestTimestamp);
                        Set<Long> activeAccountHolderPersonIds = null;
                        if (response.isIncremental()) {
                            activeAccountHolderPersonIds = this.activeAccountHolderPersonIds;
                        }
                        if (activeAccountHolderPersonIds == null) {
                            activeAccountHolderPersonIds = new LinkedHashSet<Long>();
                        }
                        if (response.getIds() != null) {
                            activeAccountHolderPersonIds.addAll(response.getIds());
                        }
                        if (response.getExpiredIds() != null) {
                            activeAccountHolderPersonIds.removeAll(response.getExpiredIds());
                        }
                        this.activeAccountHolderPersonIds = activeAccountHolderPersonIds;
                        activeAccountHolderCacheLastRequestTimestamp = response.getRequestTimestamp();
                    }
                    currentActiveAccountHolderLastModified = newActiveAccountHolderLastModified;
                    if (newActiveChildAssociateLastModified == null || currentActiveChildAssociateLastModified == null || newActiveChildAssociateLastModified.compareTo(currentActiveChildAssociateLastModified) != 0) {
                        PersonIdCacheTO response = interfaceProxy.getActiveChildAssociatesCache(activeChildAssociateCacheLastRequestTimestamp);
                        Set<Long> activeChildAssociatePersonIds = null;
                        if (response.isIncremental()) {
                            activeChildAssociatePersonIds = this.activeChildAssociatePersonIds;
                        }
                        if (activeChildAssociatePersonIds == null) {
                            activeChildAssociatePersonIds = new LinkedHashSet<Long>();
                        }
                        if (response.getIds() != null) {
                            activeChildAssociatePersonIds.addAll(response.getIds());
                        }
                        if (response.getExpiredIds() != null) {
                            activeChildAssociatePersonIds.removeAll(response.getExpiredIds());
                        }
                        this.activeChildAssociatePersonIds = activeChildAssociatePersonIds;
                        activeChildAssociateCacheLastRequestTimestamp = response.getRequestTimestamp();
                    }
                    currentActiveChildAssociateLastModified = newActiveChildAssociateLastModified;
                    if (newActiveEmployeeLastModified == null || currentActiveEmployeeLastModified == null || newActiveEmployeeLastModified.compareTo(currentActiveEmployeeLastModified) != 0) {
                        PersonIdCacheTO response = interfaceProxy.getActiveEmployeesCache(activeEmployeeCacheLastRequestTimestamp);
                        Set<Long> activeEmployeePersonIds = null;
                        if (response.isIncremental()) {
                            activeEmployeePersonIds = this.activeEmployeePersonIds;
                        }
                        if (activeEmployeePersonIds == null) {
                            activeEmployeePersonIds = new LinkedHashSet<Long>();
                        }
                        if (response.getIds() != null) {
                            activeEmployeePersonIds.addAll(response.getIds());
                        }
                        if (response.getExpiredIds() != null) {
                            activeEmployeePersonIds.removeAll(response.getExpiredIds());
                        }
                        this.activeEmployeePersonIds = activeEmployeePersonIds;
                        activeEmployeeCacheLastRequestTimestamp = response.getRequestTimestamp();
                    }
                    currentActiveEmployeeLastModified = newActiveEmployeeLastModified;
                    // Same incremental pattern as the child map. Incremental person responses
                    // never remove anyone.
                    if (newPeopleLastModified == null || currentPeopleListLastModified == null || newPeopleLastModified.compareTo(currentPeopleListLastModified) != 0) {
                        PersonCacheTO response = interfaceProxy.getPersonCache(personCacheLastRequestTimestamp);
                        Map<Long, SimplePersonTOImpl> simplePeopleMap = null;
                        if (response.isIncremental()) {
                            simplePeopleMap = this.simplePeopleMap;
                        }
                        if (simplePeopleMap == null) {
                            simplePeopleMap = new LinkedHashMap<Long, SimplePersonTOImpl>();
                        }
                        if (response.getPeople() != null) {
                            for (SimplePersonTO person : response.getPeople()) {
                                SimplePersonTOImpl personImpl = new SimplePersonTOImpl(person);
                                simplePeopleMap.put(personImpl.getId(), personImpl);
                            }
                        }
                        List<SimplePersonTOImpl> simplePeopleList = new ArrayList<SimplePersonTOImpl>(simplePeopleMap.size());
                        for (SimplePersonTOImpl person : simplePeopleMap.values()) {
                            simplePeopleList.add(person);
                        }
                        this.simplePeopleList = simplePeopleList;
                        this.simplePeopleMap = simplePeopleMap;
                        personCacheLastRequestTimestamp = response.getRequestTimestamp();
                        currentPeopleListLastModified = newPeopleLastModified;
                        fireAllPeopleListChangeListeners();
                    }
                    if (newActiveAccountLastModified == null || currentActiveAccountLastModified == null || newActiveAccountLastModified.compareTo(currentActiveAccountLastModified) != 0) {
                        AccountIdCacheTO response = interfaceProxy.getActiveAccountsCache(activeAccountCacheLastRequestTimestamp);
                        Set<Long> activeAccountIds = null;
                        if (response.isIncremental()) {
                            activeAccountIds = this.activeAccountIds;
                        }
                        if (activeAccountIds == null) {
                            activeAccountIds = new LinkedHashSet<Long>();
                        }
                        if (response.getIds() != null) {
                            activeAccountIds.addAll(response.getIds());
                        }
                        if (response.getExpiredIds() != null) {
                            activeAccountIds.removeAll(response.getExpiredIds());
                        }
                        this.activeAccountIds = activeAccountIds;
                        activeAccountCacheLastRequestTimestamp = response.getRequestTimestamp();
                        // This map depends on both the active ids and the account map, so it is
                        // cleared whenever either one changes.
                        activeSimpleAccountsMap = null;
                    }
                    currentActiveAccountLastModified = newActiveAccountLastModified;
                    if (newAccountLastModified == null
                            || currentAccountListLastModified == null
                            || newAccountLastModified.compareTo(currentAccountListLastModified) != 0) {
                        AccountCacheTO response = interfaceProxy.getAccountCache(accountCacheLastRequestTimestamp);
                        Map<Long, SimpleAccountTOImpl> simpleAccountsMap = null;
                        Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap = null;
                        // Both account maps are taken from the fields together so they stay in
                        // step. A full response replaces both.
                        if (response.isIncremental()) {
                            simpleAccountsMap = this.simpleAccountsMap;
                            financialAccountIdSimpleAccountMap = this.financialAccountIdSimpleAccountMap;
                        }
                        if (simpleAccountsMap == null) {
                            simpleAccountsMap = new LinkedHashMap<Long, SimpleAccountTOImpl>();
                        }
                        if (financialAccountIdSimpleAccountMap == null) {
                            financialAccountIdSimpleAccountMap = new LinkedHashMap<Long, SimpleAccountTOImpl>();
                        }
                        if (response.getAccounts() != null) {
                            for (SimpleAccountTO account : response.getAccounts()) {
                                SimpleAccountTOImpl accountImpl = new SimpleAccountTOImpl(account);
                                simpleAccountsMap.put(accountImpl.getId(), accountImpl);
                                // If two accounts share an accounting financial account id, the
                                // later one in the response wins in this index.
                                financialAccountIdSimpleAccountMap.put(accountImpl.getAccountingFinancialAccountId(), accountImpl);
                            }
                        }
                        List<SimpleAccountTOImpl> simpleAccountsList = new ArrayList<SimpleAccountTOImpl>(simpleAccountsMap.size());
                        for (SimpleAccountTOImpl account : simpleAccountsMap.values()) {
                            simpleAccountsList.add(account);
                        }
                        this.simpleAccountsList = simpleAccountsList;
                        this.simpleAccountsMap = simpleAccountsMap;
                        this.financialAccountIdSimpleAccountMap = financialAccountIdSimpleAccountMap;
                        // Cleared again because the account map now holds newly built account
                        // objects.
                        activeSimpleAccountsMap = null;
                        accountCacheLastRequestTimestamp = response.getRequestTimestamp();
                        currentAccountListLastModified = newAccountLastModified;
                        fireAllAccountsListChangeListeners();
                    }
                    if (newChargeLastModified == null
                            || currentChargeListLastModified == null
                            || newChargeLastModified.compareTo(currentChargeListLastModified) != 0) {
                        // Charges, groups, administration units and the later caches have no
                        // incremental mode. Each refresh fetches the whole list and replaces both
                        // the list and the map.
                        List<SimpleChargeTOImpl> simpleChargesList = new ArrayList<SimpleChargeTOImpl>();
                        Map<Long, SimpleChargeTOImpl> simpleChargesMap = new HashMap<Long, SimpleChargeTOImpl>();
                        for (SimpleChargeTO charge : interfaceProxy.getChargeList(null)) {
                            SimpleChargeTOImpl chargeImpl = new SimpleChargeTOImpl(
                                    charge);
                            simpleChargesList.add(chargeImpl);
                            // The list keeps the server's order and every entry, while the map
                            // keeps only the last entry for each id.
                            simpleChargesMap.put(chargeImpl.getId(), chargeImpl);
                        }
                        this.simpleChargesList = simpleChargesList;
                        this.simpleChargesMap = simpleChargesMap;
                        currentChargeListLastModified = newChargeLastModified;
                        fireAllChargesListChangeListeners();
                    }
                    if (newGroupLastModified == null
                            || currentGroupListLastModified == null
                            || newGroupLastModified.compareTo(currentGroupListLastModified) != 0) {
                        List<SimpleGroupTOImpl> simpleGroupsList = new ArrayList<SimpleGroupTOImpl>();
                        Map<Long, SimpleGroupTOImpl> simpleGroupsMap = new HashMap<Long, SimpleGroupTOImpl>();
                        for (SimpleGroupTO group : interfaceProxy.getGroupList()) {
                            SimpleGroupTOImpl groupImpl = new SimpleGroupTOImpl(
                                    group);
                            simpleGroupsList.add(groupImpl);
                            simpleGroupsMap.put(groupImpl.getId(), groupImpl);
                        }
                        this.simpleGroupsList = simpleGroupsList;
                        this.simpleGroupsMap = simpleGroupsMap;
                        currentGroupListLastModified = newGroupLastModified;
                        fireAllGroupsListChangeListeners();
                    }
                    if (newAdministrationUnitLastModified == null
                            || currentAdministrationUnitListLastModified == null
                            || newAdministrationUnitLastModified.compareTo(currentAdministrationUnitListLastModified) != 0) {
                        List<SimpleAdministrationUnitTOImpl> simpleAdministrationUnitsList = new ArrayList<SimpleAdministrationUnitTOImpl>();
                        Map<Long, SimpleAdministrationUnitTOImpl> simpleAdministrationUnitsMap = new HashMap<Long, SimpleAdministrationUnitTOImpl>();
                        for (SimpleAdministrationUnitTO administrationUnit : interfaceProxy.getAdministrationUnitList()) {
                            SimpleAdministrationUnitTOImpl administrationUnitImpl = new SimpleAdministrationUnitTOImpl(administrationUnit);
                            simpleAdministrationUnitsList.add(administrationUnitImpl);
                            simpleAdministrationUnitsMap.put(administrationUnitImpl.getId(), administrationUnitImpl);
                        }
                        this.simpleAdministrationUnitList = simpleAdministrationUnitsList;
                        this.simpleAdministrationUnitMap = simpleAdministrationUnitsMap;
                        currentAdministrationUnitListLastModified = newAdministrationUnitLastModified;
                        fireAllAdministrationUnitsListChangeListeners();
                    }
                    if (newCostCentreLastModified == null
                            || costCentreLastModified == null
                            || newCostCentreLastModified.compareTo(costCentreLastModified) != 0) {
                        Map<Long, CostCentreTOImpl> costCentreMap = new HashMap<Long, CostCentreTOImpl>();
                        Map<Long, CostCentreTOImpl> financialCostCentreIdCostCentreMap = new HashMap<Long, CostCentreTOImpl>();
                        for (CostCentreTO costCentre : interfaceProxy.getCostCentreList()) {
                            CostCentreTOImpl costCentreImpl = new CostCentreTOImpl(costCentre);
                            costCentreMap.put(costCentre.getId(), costCentreImpl);
                            // Second index keyed by the accounting financial cost centre id;
                            // duplicate ids keep the last cost centre.
                            financialCostCentreIdCostCentreMap.put(costCentre.getAccountingFinancialCostCentreId(), costCentreImpl);
                        }
                        this.costCentreMap = costCentreMap;
                        this.financialCostCentreIdCostCentreMap = financialCostCentreIdCostCentreMap;
                    }
                    costCentreLastModified = newCostCentreLastModified;
                    if (newAbsenceTypeLastModified == null
                            || absenceTypeLastModified == null
                            || newAbsenceTypeLastModified.compareTo(absenceTypeLastModified) != 0) {
                        Map<Long, AbsenceTypeTOImpl> absenceTypeMap = new HashMap<Long, AbsenceTypeTOImpl>();
                        for (AbsenceTypeTO absenceType : interfaceProxy.getAbsenceTypesList()) {
                            absenceTypeMap.put(absenceType.getId(), new AbsenceTypeTOImpl(absenceType));
                        }
                        this.absenceTypeMap = absenceTypeMap;
                    }
                    absenceTypeLastModified = newAbsenceTypeLastModified;
                    if (newCcmsServiceTypeLastModified == null
                            || ccmsServiceTypeLastModified == null
                            || newCcmsServiceTypeLastModified.compareTo(ccmsServiceTypeLastModified) != 0) {
                        // The returned list is held as it is, next to a map of the same entries
                        // keyed by id.
                        List<CcmsServiceTypeTO> ccmsServiceTypes = interfaceProxy.getCcmsServiceTypeList();
                        Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = new HashMap<Long, CcmsServiceTypeTO>();
                        for (CcmsServiceTypeTO ccmsServiceType : ccmsServiceTypes) {
                            ccmsServiceTypeMap.put(ccmsServiceType.getId(), ccmsServiceType);
                        }
                        this.ccmsServiceTypes = ccmsServiceTypes;
                        this.ccmsServiceTypeMap = ccmsServiceTypeMap;
                    }
                    ccmsServiceTypeLastModified = newCcmsServiceTypeLastModified;
                    if (newCcmsCcbApprovalLastModified == null
                            || ccmsCcbApprovalLastModified == null
                            || newCcmsCcbApprovalLastModified.compareTo(ccmsCcbApprovalLastModified) != 0) {
                        List<CcmsCcbApprovalTO> ccmsCcbApprovals = interfaceProxy.getCcmsCcbApprovalList();
                        Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalMap = new HashMap<Long, CcmsCcbApprovalTO>(ccmsCcbApprovals.size());
                        for (CcmsCcbApprovalTO ccmsCcbApproval : ccmsCcbApprovals) {
                            ccmsCcbApprovalMap.put(ccmsCcbApproval.getId(), ccmsCcbApproval);
                        }
                        this.ccmsCcbApprovalMap = ccmsCcbApprovalMap;
                    }
                    ccmsCcbApprovalLastModified = newCcmsCcbApprovalLastModified;
                    if (newEmployeeLastModified == null || employeeLastModified == null || newEmployeeLastModified.compareTo(employeeLastModified) != 0) {
                        List<SimpleEmployeeTO> employees = interfaceProxy.getEmployeesList();
                        // Keyed by person id rather than by an employee id. With a capacity of n
                        // and a load factor of 1.0, all n entries fit without a rehash: 100
                        // employees give a table of 128 with a threshold of 128.
                        Map<Long, SimpleEmployeeTO> employeeMap = new HashMap<Long, SimpleEmployeeTO>(employees.size(), 1.0f);
                        for (SimpleEmployeeTO employee : employees) {
                            employeeMap.put(employee.getPersonId(), employee);
                        }
                        this.simpleEmployeeMap = employeeMap;
                    }
                    employeeLastModified = newEmployeeLastModified;
                    if (newFinancialAccountLastModified == null || financialAccountLastModified == null || newFinancialAccountLastModified.compareTo(financialAccountLastModified) != 0) {
                        List<FinancialAccountTO> financialAccounts = interfaceProxy.getFinancialAccountsList();
                        Map<Long, FinancialAccountTO> financialAccountMap = new HashMap<Long, FinancialAccountTO>(financialAccounts.size(), 1.0f);
                        for (FinancialAccountTO financialAccount : financialAccounts) {
                            financialAccountMap.put(financialAccount.getId(), financialAccount);
                        }
                        this.financialAccountMap = financialAccountMap;
                    }
                    financialAccountLastModified = newFinancialAccountLastModified;
                    if (newFinancialCostCentreLastModified == null || financialCostCentreLastModified == null || newFinancialCostCentreLastModified.compareTo(financialCostCentreLastModified) != 0) {
                        List<FinancialCostCentreTO> financialCostCentres = interfaceProxy.getFinancialCostCentresList();
                        Map<Long, FinancialCostCentreTO> financialCostCentreMap = new HashMap<Long, FinancialCostCentreTO>(financialCostCentres.size(), 1.0f);
                        for (FinancialCostCentreTO financialCostCentre : financialCostCentres) {
                            financialCostCentreMap.put(financialCostCentre.getId(), financialCostCentre);
                        }
                        this.financialCostCentreMap = financialCostCentreMap;
                    }
                    financialCostCentreLastModified = newFinancialCostCentreLastModified;
                    if (newCcsServiceTypeLastModified == null
                            || ccsServiceTypeLastModified == null
                            || newCcsServiceTypeLastModified.compareTo(ccsServiceTypeLastModified) != 0) {
                        List<CcsServiceTypeTO> ccsServiceTypes = interfaceProxy.getCcsServiceTypeList();
                        // Keyed by a String id, unlike the Long-keyed caches above.
                        Map<String, CcsServiceTypeTO> ccsServiceTypeMap = new HashMap<String, CcsServiceTypeTO>();
                        for (CcsServiceTypeTO ccsServiceType : ccsServiceTypes) {
                            ccsServiceTypeMap.put(ccsServiceType.getId(), ccsServiceType);
                        }
                        this.ccsServiceTypes = ccsServiceTypes;
                        this.ccsServiceTypeMap = ccsServiceTypeMap;
                    }
                    ccsServiceTypeLastModified = newCcsServiceTypeLastModified;
                    if (newCcsServiceLastModified == null
                            || ccsServiceLastModified == null
                            || newCcsServiceLastModified.compareTo(ccsServiceLastModified) != 0) {
                        List<CcsServiceTO> ccsServices = interfaceProxy.getCcsServiceList();
                        Map<String, CcsServiceTO> ccsServiceMap = new HashMap<String, CcsServiceTO>(ccsServices.size());
                        for (CcsServiceTO ccsService : ccsServices) {
                            ccsServiceMap.put(ccsService.getId(), ccsService);
                        }
                        this.ccsServiceMap = ccsServiceMap;
                    }
                    ccsServiceLastModified = newCcsServiceLastModified;
                    // Reports are tied to no stamp; they are fetched only while reports is null.
                    if (reports == null) {
                        getReportsList();
                    }
                }
                catch (Exception e) {
                    // Any exception from any step lands here and is only logged; the method then
                    // returns normally. Caches refreshed before the failure keep their new data
                    // and stamps. The failing cache and every later one keep their old stamps and
                    // are retried on the next call.
                    errorMessage = Messages
                            .getString(
                                    "net.fenvinex.spikeclient.webservices.wsproxy.createChargeType.error"); //$NON-NLS-1$
                    IStatus status = new Status(IStatus.ERROR,
                            Activator.PLUGIN_ID, errorMessage, e);
                    StatusManager.getManager().handle(status,
                            StatusManager.LOG);
                }
    }
	private String username;
	private String password;
	private String endpointAddress;	
	/**
	 * Set only by connect(). It is cleared at the start of every attempt, so after a failed
	 * attempt it is either null or still unverified.
	 */
	private ServerInfoTO connectedServer;
	
    private boolean useHttpProxy = false;
	private String httpProxyHost;
	private String httpProxyPort;
    private String httpProxyUserName;
    private String httpProxyPassword;
	
	/**
	 * Unlike the create methods, this makes a single attempt with no retry. Any failure is wrapped
	 * in a CoreException.
	 */
	public Long childEnrolment(ChildEnrolmentTO arg0) throws CoreException {
		try {
			return interfaceProxy.childEnrolment(arg0);
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
					Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.childEnrollment.error"), //$NON-NLS-1$
					e));
		}
	}
	
	public void connect() throws CoreException {
		try {
			// Marks the client as logged out before anything can fail, so a failed reconnect never
			// leaves the previous session looking active.
			setLoggedIn(false);
			connectedServer = null;
			String wsdlAddress = endpointAddress + "?wsdl"; //$NON-NLS-1$

			// create a URL for the WSDL location
            URL wsdlurl = new URL(wsdlAddress);

            // create the service qname
            final QName qname = new QName("http://client.facades.server.spike.fenvinex.net/", "SpikeClientBeanService");

            // initialise or un-initialise http proxy
            if (useHttpProxy) {
                // These are JVM-wide system properties, so the proxy applies to every HTTP
                // connection in the process, not just this client.
                Properties properties = System.getProperties();
                properties.put("http.proxyHost", httpProxyHost); //$NON-NLS-1$
                properties.put("http.proxyPort", httpProxyPort); //$NON-NLS-1$
                properties.put("https.proxyHost", httpProxyHost); //$NON-NLS-1$
                properties.put("https.proxyPort", httpProxyPort); //$NON-NLS-1$
                // The default Authenticator is also process-wide. httpProxyPassword must be
                // non-null while the proxy is enabled, or toCharArray() throws when the proxy asks
                // for credentials.
                Authenticator.setDefault(new Authenticator() {
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(httpProxyUserName, httpProxyPassword.toCharArray());
                    }
                });
            } else {
                // Removes any proxy left from an earlier connect with the proxy enabled, so a
                // direct connection really goes direct.
                Properties properties = System.getProperties();
                properties.remove("http.proxyHost"); //$NON-NLS-1$
                properties.remove("http.proxyPort"); //$NON-NLS-1$
                properties.remove("https.proxyHost"); //$NON-NLS-1$
                properties.remove("https.proxyPort"); //$NON-NLS-1$
            }
			
            // create interfaceProxy
            SpikeClientBeanService ss = null;
            try {
            		// Building the service fetches the WSDL over the network, so host and
            		// connection failures surface here rather than at the first call.
            		ss = new SpikeClientBeanService(wsdlurl, qname); 
            } catch (Exception e) {	
        		IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, "Error establishing SOAP connection", e);			
        		StatusManager.getManager().handle(status, StatusManager.LOG);
        		
            	Throwable cause = e.getCause();
            	Exception newException = null;
            	// Only refused connections and unknown hosts get a friendly message. For
            	// UnknownHostException the cause message is shown as the server name. Any other
            	// failure is rethrown and wrapped by the outer catch.
            	if (cause instanceof ConnectException) {
            		newException = new Exception("connection refused");
            	} else if (cause instanceof UnknownHostException) {
            		newException = new Exception("unknown server name '" + cause.getMessage() + "'");
            	}
            	if (newException != null) {
		        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, "Cannot connect to server", newException);
		        	throw new CoreException(errorStatus);            		
            	} else {
            		throw e;
            	}
			} 
            
            try {
            	// An Error here (not an Exception) is taken to mean the generated client classes
            	// no longer match the server's WSDL, hence the upgrade message.
            	interfaceProxy = ss.getSpikeClientBeanPort();	               
			} catch (Error err) {
        		IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, "Error establishing SOAP port", err);			
        		StatusManager.getManager().handle(status, StatusManager.LOG);

        		Exception e = new Exception("this viewer is out of date please upgrade");
	        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, "Cannot connect to server", e);
	        	throw new CoreException(errorStatus);
			} 

			// associate the endpoint, username and password with the service interfaceProxy
			((BindingProvider)interfaceProxy).getRequestContext().put(
					BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
					endpointAddress);
			((BindingProvider)interfaceProxy).getRequestContext().put(
					BindingProvider.USERNAME_PROPERTY,
					username);
			((BindingProvider)interfaceProxy).getRequestContext().put(
					BindingProvider.PASSWORD_PROPERTY,
					password);

			// check the client/server connection
			try {
				// First real request. It proves the endpoint, credentials and port all work before
				// the client counts as logged in.
				connectedServer = interfaceProxy.getServerInfo();
			} catch (WebServiceException wse) {
        		IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, "Error performing SOAP request", wse);			
        		StatusManager.getManager().handle(status, StatusManager.LOG);

            	Exception newException = null;
            	if (wse instanceof ClientTransportException) {
            		ClientTransportException exception = (ClientTransportException)wse;
            		String key = exception.getKey();
            		// JAX-WS reports HTTP failures with this key and the status code as the first
            		// argument. Only 401 is turned into a credentials message. Every other status
            		// is rethrown as is.
            		if (key != null && key.equals("http.status.code")) {
            			Object[] arguments = exception.getArguments();
            			if (arguments != null && arguments.length > 0 && arguments[0] instanceof Integer) {
            				Integer i = (Integer)arguments[0];
            				if (i.equals(401)) {
            					newException = new Exception("username or password rejected");
            				}
            			}
            		}
            	}
            	if (newException == null) {
            		throw wse;
            	} else {
    	        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, "Cannot connect to server", newException);
    	        	throw new CoreException(errorStatus);            		
            	}
            }		

			// A successful call that returns null is still treated as a failed connect, because
			// later steps read the server's system properties.
			if (connectedServer == null) {
				Exception e = new Exception("cannot get server metadata");
	        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, "Cannot connect to server", e);
	        	throw new CoreException(errorStatus);				
			}
			
			try {
				String currentSpikeViewerVersionString = net.fenvinex.spikeclient.Messages.getString("net.fenvinex.spikeclient.version");
				// With no available version reported, the current version is compared with itself,
				// so no update prompt appears.
				String availableSpikeViewerVersionString = getSpikeViewerAvailableVersion() == null ? currentSpikeViewerVersionString : getSpikeViewerAvailableVersion();				
				String currentSpikeViewerVersion[] = currentSpikeViewerVersionString == null ? null : currentSpikeViewerVersionString.split("\\.");
				String availableSpikeViewerVersion[] = availableSpikeViewerVersionString == null ? null : availableSpikeViewerVersionString.split("\\.");
				
				// old major revision or old minor revision
				if (!currentSpikeViewerVersion[0].equals(availableSpikeViewerVersion[0]) || !currentSpikeViewerVersion[1].equals(availableSpikeViewerVersion[1])) {
					// Display.getCurrent() is null off the UI thread. The resulting exception is
					// caught below and logged, and the connect then carries on without any prompt.
					MessageDialog dialog = new MessageDialog(
							Display.getCurrent().getActiveShell(), 
							"Update required", 
							null,
					        "This SpikeViewer is out of date please upgrade ", 
					        MessageDialog.ERROR, 
					        new String[] {"Download update", "Exit"}, 0);

					int choice = dialog.open();	
					if (choice == 0) {
		    			try {
		    				CommonUtil.browse(new URI("https://updates.viewer.example/install/"));
		    			} catch (Exception e) {
				        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, null, e);
		    				StatusUtil.handleException("Could not open website", new CoreException(errorStatus));	    				
		    			}
					}

			        // Runs whatever button was chosen, so a major or minor mismatch always closes
			        // the workbench.
			        PlatformUI.getWorkbench().close();	
				}

				// old third version component
				if (Integer.parseInt(currentSpikeViewerVersion[2]) < Integer.parseInt(availableSpikeViewerVersion[2])) {
					IDialogSettings settings = Activator.getDefault().getDialogSettings();
					String ignoreAvailableSpikeViewerVersionString = settings.get("net.fenvinex.spikeclient.webservices.spikewsclient.connect.ignoreAvailableSpikeViewerVersion");
					// The stored value is the exact version string that was ignored, so the prompt
					// comes back once a different version becomes available.
					if (ignoreAvailableSpikeViewerVersionString == null || !ignoreAvailableSpikeViewerVersionString.equals(availableSpikeViewerVersionString)) {
						MessageDialog dialog = new MessageDialog(
								Display.getCurrent().getActiveShell(), 
								"Update available", 
								null,
						        "A new version of this SpikeViewer is available", 
						        MessageDialog.INFORMATION, 
						        new String[] {"Continue", "Ignore the new version", "Download update"}, 
						        0);
	
						int choice = dialog.open();	
						if (choice == 1) {
							settings.put("net.fenvinex.spikeclient.webservices.spikewsclient.connect.ignoreAvailableSpikeViewerVersion", availableSpikeViewerVersionString);
						} else if (choice == 2) {
			    			try {
			    				CommonUtil.browse(new URI("https://updates.viewer.example/install/"));
			    			} catch (Exception e) {
					        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, null, e);
			    				StatusUtil.handleException("Could not open website", new CoreException(errorStatus));	    				
			    			}
					        // Only "Download update" closes the workbench. "Continue" and "Ignore"
					        // fall through and let the connect finish.
					        PlatformUI.getWorkbench().close();	
						}
					}
				}
			} catch (Exception e) {
	        	// Version-check problems never stop the connection. They are logged, and the login
	        	// still proceeds.
	        	IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, "can not determine if a new viewer is available", e);
	    		StatusManager.getManager().handle(new StatusAdapter(status), StatusManager.LOG);
			}

			// Set only after the server info check and the version checks, and before
			// checkLastModified, which runs as a logged-in client.
			setLoggedIn(true);

			checkLastModified();
			
			// read the checkLastModified schedule delay from the server's system properties
			Long scheduleDelay = null;
			try {
				for (NameValuePairTO systemProperty: connectedServer.getSystemProperties()) {
					// The property name is matched case-insensitively. The first match wins, even
					// if its value fails to parse.
					if (systemProperty.getName().equalsIgnoreCase("checkLastModifiedScheduleDelay")) {
						// The value is in milliseconds. A non-numeric value throws
						// NumberFormatException, which is logged, and the default below is used.
						scheduleDelay = Long.valueOf(systemProperty.getValue());
						break;
					}
				} 
			} catch (Exception e) {
	        	IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.checkLastModifiedScheduleDelay.error"), e);
	    		StatusManager.getManager().handle(new StatusAdapter(status), StatusManager.LOG);
			}
			if (scheduleDelay == null) {
				// Default of 300000 ms, which is 5 minutes.
				scheduleDelay = 300000L;
			}
			
			// schedule the job
			DoCheckLastModified checksumjob = new DoCheckLastModified();
			// The same delay sets both the first run and every later run.
			checksumjob.setRescheduleDelay(scheduleDelay);
			checksumjob.schedule(scheduleDelay);
		} catch (Exception e) {
			// CoreExceptions built above keep their specific message. Anything else is wrapped
			// with the generic connect error.
			if (e instanceof CoreException) {
				throw (CoreException)e;
			} else {
	        	IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.connect.error"), e);
	    		throw new CoreException(status);
			}
		}
	}

	/**
	 * The server information fetched by the last successful connect(), or null.
	 */
	public ServerInfoTO getServerInfo() {
		return connectedServer;
	}

	/**
	 * Called by every wrapper with the failure of attempt count (0, 1 or 2). A server fault
	 * becomes a ServerApplicationException carrying the server's error code; the failure is
	 * logged when log is true. A transport failure (no connection, an HTTP status such as 401)
	 * returns so the wrapper tries again, until the attempt with count 2. Anything else, and the
	 * last attempt, throws a CoreException whose status holds errorMessage and the cause.
	 */
	private void handleException(String errorMessage, Exception e, int count, boolean log) throws CoreException {
		Throwable cause = e;
		if (e instanceof CreateBookingsException_Exception) {
			cause = new ServerCreateBookingsException((CreateBookingsException_Exception) e);
		} else if (e instanceof PostMiscChargesException_Exception) {
			cause = new ServerPostMiscChargesException((PostMiscChargesException_Exception) e);
		} else if (e instanceof SetChildImmunisationsException_Exception) {
			cause = new ServerSetChildImmunisationsException((SetChildImmunisationsException_Exception) e);
		} else if (e instanceof ApplicationException_Exception) {
			cause = new ServerApplicationException((ApplicationException_Exception) e);
		}
		IStatus status = new Status(IStatus.ERROR, Activator.PLUGIN_ID, errorMessage, cause);
		if (log) {
			StatusManager.getManager().handle(status, StatusManager.LOG);
		}
		if (count < 2 && e instanceof WebServiceException && !(e instanceof SOAPFaultException)) {
			return;
		}
		throw new CoreException(status);
	}
	
	public Long createAdministrationUnit(AdministrationUnitTO administrationUnit) throws CoreException {
		// count runs 0, 1, 2, so up to three attempts. handleException gets the attempt number,
		// and each retry resends the whole request.
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createAdministrationUnit(administrationUnit);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAdministrationUnit.error");
				handleException(errorMessage, e, count, true);
			}
		}
		// Reached only if handleException returns on all three attempts without throwing. Callers
		// can then receive null instead of an id.
		return null;
	}

	public Long createBooking(BookingTO booking, Boolean checkGroupClosure, Boolean checkGroupPreferredUtilisation) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createBooking(booking, checkGroupClosure, checkGroupPreferredUtilisation);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createBooking.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createAttendance(AttendanceTO attendance) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createAttendance(attendance);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAttendance.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public void createBookings(List<BookingTO> bookings, Boolean checkGroupClosure, Boolean checkGroupPreferredUtilisation) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				// The break ends the loop only after a call succeeds. Without it, a successful
				// call would be repeated.
				interfaceProxy.createBookings(bookings, null, checkGroupClosure, checkGroupPreferredUtilisation);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createBookings.error");
				handleException(errorMessage, e, count, true);
			}
		}
	}
		
	public Long createCharge(ChargeTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createCharge(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCharge.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChargeParameter(ChargeParameterTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChargeParameter(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChargeParameter.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChargeCategory(ChargeCategoryTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChargeCategory(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChargeCategory.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChargeCategoryAssociation(ChargeCategoryAssociationTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChargeCategoryAssociation(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChargeCategoryAssociation.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createConsent(ConsentTO consent) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createConsent(consent);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createConsent.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCostCentre(CostCentreTO costCentre) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createCostCentre(costCentre);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCostCentre.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public void createCcbApprovalGroupAssociation(Long ccmsCcbApprovalPkId, Long groupId) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				// The break is needed here too. A void call has no return to leave the loop, so a
				// successful association would otherwise be sent three times.
				interfaceProxy.createCcbApprovalGroupAssociation(ccmsCcbApprovalPkId, groupId);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcbApprovalGroupAssociation.error");
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCcbApprovalGroupAssociation(Long ccmsCcbApprovalPkId, Long groupId) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				interfaceProxy.deleteCcbApprovalGroupAssociation(ccmsCcbApprovalPkId, groupId);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcbApprovalGroupAssociation.error");
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public Long createChildRegistration(ChildRegistrationTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChildRegistration(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChildRegistration.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChildRelationship(ChildRelationshipTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChildRelationship(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChildRelationship.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCcmsCcbApproval(CcmsCcbApprovalTO ccbApproval) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createCcmsCcbApproval(ccbApproval);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsCcbApproval.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * This password parameter shadows the field of the same name. It is passed to the service
	 * call, not used for this client's login.
	 */
	public Long createCcmsService(CcmsServiceTO ccmsService, String password) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createCcmsService(ccmsService, password);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsService.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * As in createCcmsService, this password parameter is the new account's value and not this
	 * client's credentials.
	 */
	public Long createUserAccount(UserAccountTO userAccount, String password, List<Long> userPermissionIds) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createUserAccount(userAccount, password, userPermissionIds);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createUserAccount.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
	
	public Long createAdministrationUnitCcmsServiceAssociation(AdministrationUnitCcmsServiceAssociationTO association) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createAdministrationUnitCcmsServiceAssociation(association);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAdministrationUnitCcmsServiceAssociation.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
	
	public Long createGroup(GroupTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createGroup(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createGroup.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * Creates a child and returns the id from the proxy. Returns null only if all three attempts
	 * fail and handleException returns normally each time.
	 */
	public Long createChild(ChildTO child) throws CoreException {
		// Clears the female flag on the caller's object before sending it. This is done once,
		// before the loop, so every retry sends the same modified object.
		if (child != null)
			child.setFemale(null);
		// The count runs 0, 1, 2, giving three attempts. Changing the bound changes the attempt
		// numbers handleException sees.
		for(int count = 0; count <= 2; count++) {
			try {
				Long childId = interfaceProxy.createChild(child);
				// This call sits inside the try block. If it throws after the proxy call
				// succeeded, the catch block runs and the loop sends the create again.
				checkLastModified();

				return childId;
			} catch (Exception e) {
				// The message is looked up only when an attempt fails, and again for each failed
				// attempt.
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChild.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		// Reached only when handleException returned after the third failure instead of throwing.
		return null;
	}

	/**
	 * Same retry and null-return rules as createChild. The female flag on the passed person is
	 * cleared first.
	 */
	public Long createPerson(PersonTO person) throws CoreException {
		if (person != null)
			person.setFemale(null);
		for(int count = 0; count <= 2; count++) {
			try {
				Long personId = interfaceProxy.createPerson(person);
				checkLastModified();

				return personId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createPerson.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * Retries up to three times. Returns null if every attempt fails and handleException does not
	 * throw.
	 */
	public Long createAccount(AccountTO account) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long accountId = interfaceProxy.createAccount(account);
				checkLastModified();

				return accountId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAccount.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * This overload maps to createAccount2 on the proxy but reports failures under the same
	 * message key as the single-argument createAccount.
	 */
	public Long createAccount(FinancialAccountTO financialAccount, Long administrationUnitId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long accountId = interfaceProxy.createAccount2(financialAccount, administrationUnitId);
				checkLastModified();

				return accountId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAccount.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * accountPlus is dereferenced here, before the retry loop. A null argument therefore throws a
	 * NullPointerException to the caller and never reaches handleException.
	 */
	public Long createAccountPlus(CreateAccountPlusTO accountPlus) throws CoreException {
		// Both nested persons, the child and the account holder, have their female flag cleared.
		// Each is checked for null independently.
		if (accountPlus.getChild() != null)
			accountPlus.getChild().setFemale(null);
		if (accountPlus.getAccountHolder() != null)
			accountPlus.getAccountHolder().setFemale(null);
		for(int count = 0; count <= 2; count++) {
			try {
				Long accountId = interfaceProxy.createAccountPlus(accountPlus);
				checkLastModified();

				return accountId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAccountPlus.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * The only create method that makes no checkLastModified call after a successful proxy call.
	 */
	public Long createAccountBookingChargeConstraint(AccountBookingChargeConstraintTO accountBookingChargeConstraint) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				// On success the id is returned straight away, so a failure can only come from the
				// proxy call itself.
				Long accountId = interfaceProxy.createAccountBookingChargeConstraint(accountBookingChargeConstraint);

				return accountId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAccountBookingChargeConstraint.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createHealthCondition(HealthConditionTO healthCondition) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long accountId = interfaceProxy.createHealthCondition(healthCondition);
				checkLastModified();

				return accountId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createHealthCondition.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChildHealthCondition(ChildHealthConditionTO childHealthCondition) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long id = interfaceProxy.createChildHealthCondition(childHealthCondition);
				checkLastModified();

				return id;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChildHealthCondition.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChildHealthConditionMedication(ChildHealthConditionMedicationTO childHealthConditionMedication) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long id = interfaceProxy.createChildHealthConditionMedication(childHealthConditionMedication);
				checkLastModified();

				return id;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChildHealthConditionMedication.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCcmsCcbChildrenInCare(CcmsCcbChildrenInCareTO ccbChildrenInCareTO) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long accountId = interfaceProxy.createCcmsCcbChildrenInCare(ccbChildrenInCareTO);
				checkLastModified();

				return accountId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsCcbChildrenInCare.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCcmsJfaEntitlement(CcmsJfaEntitlementTO jfaEntitlement) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long id = interfaceProxy.createCcmsJfaEntitlement(jfaEntitlement);
				checkLastModified();

				return id;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsJfaEntitlement.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCcmsCcbNominatedHours(CcmsCcbNominatedHoursTO ccmsCcbNominatedHours) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long id = interfaceProxy.createCcmsCcbNominatedHours(ccmsCcbNominatedHours);
				checkLastModified();

				return id;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsCcbNominatedHours.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCcmsCcbSpecialEntitlement(CcmsCcbSpecialEntitlementTO ccbSpecialEntitlement) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long accountId = interfaceProxy.createCcmsCcbSpecialEntitlement(ccbSpecialEntitlement);
				checkLastModified();

				return accountId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsCcbSpecialEntitlement.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCcmsCcbIncreasedHoursSpecialEntitlement(CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlement) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				Long accountId = interfaceProxy.createCcmsCcbSpecialIncreasedHoursEntitlement(ccbSpecialIncreasedHoursEntitlement);
				checkLastModified();

				return accountId;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsCcbSpecialIncreasedHoursEntitlement.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * The delete methods share one pattern. The method returns on the first successful call. After
	 * three failures it ends silently if handleException returns normally, so callers cannot tell
	 * success from exhausted retries unless handleException throws.
	 */
	public void deleteChildRegistration(Long childRegistrationId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteChildRegistration(childRegistrationId);
				// This return stops the retries. Without it the delete would be sent three times
				// even after success.
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChildRegistration.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	/**
	 * Same three-attempt pattern as the other delete methods.
	 */
	public void deleteAdministrationUnitCcmsServiceAssociation(Long associationId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteAdministrationUnitCcmsServiceAssociation(associationId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteAdministrationUnitCcmsServiceAssociation.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteAccount(Long accountId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteAccount(accountId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteAccount.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteAccountBookingChargeConstraint(Long accountBookingChargeConstraintId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteAccountBookingChargeConstraint(accountBookingChargeConstraintId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteAccountBookingChargeConstraint.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deletePerson(Long personId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deletePerson(personId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deletePerson.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteChild(Long childId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteChild(childId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChild.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteChildRelationship(Long childRelationshipId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteChildRelationship(childRelationshipId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChildRelationship.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteChildHealthCondition(Long childHealthConditionId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteChildHealthCondition(childHealthConditionId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChildHealthCondition.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteChildHealthConditionMedication(Long childHealthConditionMedicationId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteChildHealthConditionMedication(childHealthConditionMedicationId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChildHealthConditionMedication.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteBooking(Long bookingId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteBooking(bookingId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteBooking.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	/**
	 * The whole list goes in one proxy call. A retry resends the full list, including any ids a
	 * failed attempt may already have processed on the server.
	 */
	public void deleteBookings(List<Long> bookingIds) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteBookings(bookingIds);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteBookings.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteAttendance(Long attendanceId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteAttendance(attendanceId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteAttendance.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCharge(Long chargeId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteCharge(chargeId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCharge.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteChargeParameter(Long chargeParameterId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteChargeParameter(chargeParameterId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChargeParameter.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteChargeCategory(Long chargeCategoryId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteChargeCategory(chargeCategoryId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChargeCategory.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteChargeCategoryAssociation(Long chargeCategoryAssociationId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteChargeCategoryAssociation(chargeCategoryAssociationId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChargeCategoryAssociation.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteConsent(Long consentId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteConsent(consentId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteConsent.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCostCentre(Long costCentreId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteCostCentre(costCentreId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCostCentre.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCcmsCcbChildrenInCare(Long ccbChildrenInCareId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteCcmsCcbChildrenInCare(ccbChildrenInCareId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsCcbChildrenInCare.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCcmsJfaEntitlement(Long jfaEntitlementId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteCcmsJfaEntitlement(jfaEntitlementId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsJfaEntitlement.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCcmsCcbNominatedHours(Long nominatedHoursId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteCcmsCcbNominatedHours(nominatedHoursId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsCcbNominatedHours.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCcmsCcbSpecialEntitlement(Long ccbSpecialEntitlementId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteCcmsCcbSpecialEntitlement(ccbSpecialEntitlementId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsCcbSpecialEntitlement.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCcmsCcbSpecialIncreasedHoursEntitlement(Long ccbSpecialIncreasedHoursEntitlementId) throws CoreException {
		for(int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteCcmsCcbSpecialIncreasedHoursEntitlement(ccbSpecialIncreasedHoursEntitlementId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsCcbSpecialIncreasedHoursEntitlement.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteMessage(Long messageId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteMessage(messageId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteMessage.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	/**
	 * Makes a single attempt with no retry. It never throws to the caller: a failure is logged and
	 * a value is still returned.
	 */
	public String echo(String message) {
		try {
			return interfaceProxy.echo(message);
		} catch (Exception e) {
			// Builds the status at ERROR severity under this plug-in's id, keeping the exception
			// as the cause.
			IStatus status = new Status(IStatus.ERROR, Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.echo.error"), e); //$NON-NLS-1$
			// StatusManager.LOG only writes to the log and shows nothing to the user, unlike a
			// SHOW style.
			StatusManager.getManager().handle(status, StatusManager.LOG);

			// Returned on any failure. Callers get a non-null string whether or not the call
			// worked.
			return "";
		}
	}
	private ListenerList<TOListChangeListener<List<SimpleChildTOImpl>>> childrenListChangeListeners        = new ListenerList<TOListChangeListener<List<SimpleChildTOImpl>>>();
	private ListenerList<TOListChangeListener<List<SimplePersonTOImpl>>> peopleListChangeListeners          = new ListenerList<TOListChangeListener<List<SimplePersonTOImpl>>>();
	private ListenerList<TOListChangeListener<List<SimpleAccountTOImpl>>> accountsListChangeListeners        = new ListenerList<TOListChangeListener<List<SimpleAccountTOImpl>>>();
	private ListenerList<TOListChangeListener<List<SimpleGroupTOImpl>>> groupListChangeListeners           = new ListenerList<TOListChangeListener<List<SimpleGroupTOImpl>>>();
	private ListenerList<TOListChangeListener<List<SimpleChargeTOImpl>>> chargeListChangeListeners          = new ListenerList<TOListChangeListener<List<SimpleChargeTOImpl>>>();
	private ListenerList<TOListChangeListener<List<SimpleAdministrationUnitTOImpl>>> administrationUnitListChangeListeners          = new ListenerList<TOListChangeListener<List<SimpleAdministrationUnitTOImpl>>>();

	public void proccessCcms() throws CoreException
	{

		int count = 0;
		// At most three attempts are made, with count at 0, 1 and 2, and success returns at once.
		// The attempt number goes to handleException on each failure. If it returns normally all
		// three times, the loop ends and this method returns without the call having succeeded.
		while (count <= 2)
		{
			try
			{
				interfaceProxy.proccessCcms();
				return;
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.proccessCcms.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
	}

	public void proccessCcmsV2(List<Long> ccbApprovalPkIds) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				// A retry sends the same id list again. Any exception, including a runtime one,
				// counts as a failed attempt.
				interfaceProxy.proccessCcmsV2(ccbApprovalPkIds);
				return;
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.proccessCcmsV2.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
	}


	public void updateAccountBillPeriods(List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				// A retry sends the whole request list again. If the first call was applied on the
				// server but the reply failed, the same updates are sent a second time.
				interfaceProxy.updateAccountBillPeriods(updateAccountBillPeriodRequests);
				return;
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateAccountBillPeriods.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
	}

	private void fireAllAccountsListChangeListeners()
	{
		final Object[] listeners = accountsListChangeListeners.getListeners();
		for (final Object listenerObject : listeners)
		{
			// The cast holds only while this listener list receives nothing but account list
			// listeners, as getAccountsList ensures.
			@SuppressWarnings("unchecked")
			final TOListChangeListener<List<SimpleAccountTOImpl>> listener = (TOListChangeListener<List<SimpleAccountTOImpl>>) listenerObject;
			// The live list field is passed, not a copy, so a listener sees later changes to it
			// and any change it makes reaches every other holder of the list.
			listener.tOListHasChanged(simpleAccountsList);
		}
	}

	private void fireAllAdministrationUnitsListChangeListeners()
	{
		final Object[] listeners = administrationUnitListChangeListeners.getListeners();
		for (final Object listenerObject : listeners)
		{
			@SuppressWarnings("unchecked")
			final TOListChangeListener<List<SimpleAdministrationUnitTOImpl>> listener = (TOListChangeListener<List<SimpleAdministrationUnitTOImpl>>) listenerObject;
			listener.tOListHasChanged(simpleAdministrationUnitList);
		}
	}

	private void fireAllChargesListChangeListeners()
	{
		final Object[] listeners = chargeListChangeListeners.getListeners();
		for (final Object listenerObject : listeners)
		{
			@SuppressWarnings("unchecked")
			final TOListChangeListener<List<SimpleChargeTOImpl>> listener = (TOListChangeListener<List<SimpleChargeTOImpl>>) listenerObject;
			listener.tOListHasChanged(simpleChargesList);
		}
	}

	private void fireAllChildrenListChangeListeners()
	{
		final Object[] listeners = childrenListChangeListeners.getListeners();
		for (final Object listenerObject : listeners)
		{
			@SuppressWarnings("unchecked")
			final TOListChangeListener<List<SimpleChildTOImpl>> listener = (TOListChangeListener<List<SimpleChildTOImpl>>) listenerObject;
			listener.tOListHasChanged(simpleChildrenList);
		}
	}

	private void fireAllGroupsListChangeListeners()
	{
		final Object[] listeners = groupListChangeListeners.getListeners();
		for (final Object listenerObject : listeners)
		{
			@SuppressWarnings("unchecked")
			final TOListChangeListener<List<SimpleGroupTOImpl>> listener = (TOListChangeListener<List<SimpleGroupTOImpl>>) listenerObject;
			listener.tOListHasChanged(simpleGroupsList);
		}
	}

	private void fireAllPeopleListChangeListeners()
	{
		final Object[] listeners = peopleListChangeListeners.getListeners();
		for (final Object listenerObject : listeners)
		{
			@SuppressWarnings("unchecked")
			final TOListChangeListener<List<SimplePersonTOImpl>> listener = (TOListChangeListener<List<SimplePersonTOImpl>>) listenerObject;
			listener.tOListHasChanged(simplePeopleList);
		}
	}

	/**
	 * @return the simpleEmployeeMap
	 */
	public Map<Long, SimpleEmployeeTO> getSimpleEmployeeMap()
	{
		// Returns null until the map has been loaded. The other map getters behave the same way,
		// unlike the active id getters.
		return simpleEmployeeMap;
	}

	public Set<Long> getActiveChildIds()
	{
		// Returns an immutable empty set while the ids are unloaded. Callers can iterate without a
		// null check but must not add to the result.
		return activeChildIds == null ? Collections.<Long> emptySet() : activeChildIds;
	}

	/**
	 * @return the simpleChildrenMap
	 */
	public Map<Long, SimpleChildTOImpl> getSimpleChildrenMap()
	{
		return simpleChildrenMap;
	}

	public Set<Long> getActiveAccountIds()
	{
		return activeAccountIds == null ? Collections.<Long> emptySet() : activeAccountIds;
	}

	/**
	 * Builds the map of active accounts on first use and caches it.
	 */
	public Map<Long, SimpleAccountTOImpl> getActiveSimpleAccountsMap()
	{
		// The map is built on the first call and then returned as is on later calls. A change to
		// activeAccountIds or simpleAccountsMap only shows up once this field is set back to null.
		if (activeSimpleAccountsMap == null)
		{
			// Capacity equals the number of active ids and the load factor is 1, so every match
			// fits without a resize. For example, 10 ids give a 16-slot table with a threshold of
			// 16.
			final Map<Long, SimpleAccountTOImpl> map = new HashMap<Long, SimpleAccountTOImpl>(activeAccountIds == null ? 0 : activeAccountIds.size(), 1);

			if (activeAccountIds != null)
			{
				for (final Long accountId : activeAccountIds)
				{
					// If activeAccountIds is set while simpleAccountsMap is still null, this
					// throws a NullPointerException. Ids with no loaded account are skipped, so
					// the map can hold fewer entries than the id set.
					final SimpleAccountTOImpl account = simpleAccountsMap.get(accountId);
					if (account != null)
					{
						// The entry is keyed by the account's own id, not by the id taken from the
						// set.
						map.put(account.getId(), account);
					}
				}
			}
			activeSimpleAccountsMap = map;
		}

		return activeSimpleAccountsMap;
	}

	/**
	 * @return the simpleAccountsMap
	 */
	public Map<Long, SimpleAccountTOImpl> getSimpleAccountsMap()
	{
		return simpleAccountsMap;
	}

	public Set<Long> getActiveAccountHolderPersonIds()
	{
		return activeAccountHolderPersonIds == null ? Collections.<Long> emptySet() : activeAccountHolderPersonIds;
	}

	public Set<Long> getActiveChildAssociatePersonIds()
	{
		return activeChildAssociatePersonIds == null ? Collections.<Long> emptySet() : activeChildAssociatePersonIds;
	}

	public Set<Long> getActiveEmployeePersonIds()
	{
		return activeEmployeePersonIds == null ? Collections.<Long> emptySet() : activeEmployeePersonIds;
	}

	/**
	 * @return the simplePeopleMap
	 */
	public Map<Long, SimplePersonTOImpl> getSimplePeopleMap()
	{
		return simplePeopleMap;
	}

	public Map<Long, SimpleAdministrationUnitTOImpl> getSimpleAdministrationUnitMap()
	{
		return simpleAdministrationUnitMap;
	}

	/**
	 * @return the simpleGroupsMap
	 */
	public Map<Long, SimpleGroupTOImpl> getSimpleGroupsMap()
	{
		return simpleGroupsMap;
	}

	/**
	 * @return the simpleChargesMap
	 */
	public Map<Long, SimpleChargeTOImpl> getSimpleChargesMap()
	{
		return simpleChargesMap;
	}

	public Map<Long, CostCentreTOImpl> getCostCentreMap()
	{
		return costCentreMap;
	}

	public Map<Long, CostCentreTOImpl> getFinancialCostCentreIdCostCentreMap()
	{
		return financialCostCentreIdCostCentreMap;
	}

	/**
	 * @return the absenceTypeMap
	 */
	public Map<Long, AbsenceTypeTOImpl> getAbsenceTypeMap()
	{
		return absenceTypeMap;
	}

	/**
	 * @return the financialAccountMap
	 */
	public Map<Long, FinancialAccountTO> getFinancialAccountMap()
	{
		return financialAccountMap;
	}

	/**
	 * @return the financialAccountIdSimpleAccountMap
	 */
	public Map<Long, SimpleAccountTOImpl> getFinancialAccountIdSimpleAccountMap()
	{
		return financialAccountIdSimpleAccountMap;
	}

	/**
	 * @return the financialCostCentreMap
	 */
	public Map<Long, FinancialCostCentreTO> getFinancialCostCentreMap()
	{
		return financialCostCentreMap;
	}

	public AccountPlusTO getAccount(Long id) throws CoreException
	{

		int count = 0;
		// Three attempts at most. If handleException returns on every failure, the loop ends and
		// null is returned, so callers must handle null as well as CoreException.
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAccount(id);
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccount.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public List<BookingPlusTO> getAccountBookings(Long accountId, XMLGregorianCalendar startDate, XMLGregorianCalendar endDate) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				// Returns the service's result as received, which may be null or empty for a range
				// with no bookings.
				final List<BookingPlusTO> returnValue = interfaceProxy.getAccountBookings(accountId, startDate, endDate);
				return returnValue;
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountBookings.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public CcmsCcbApprovalPlusTO getCcmsCcbApproval(Long ccbApprovalId) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getCcmsCcbApproval(ccbApprovalId);
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApproval.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public DebtorsLedgerEntriesTO getAccountDebtorsLedgerEntries(Long header, Calendar fromCal, Calendar toCal) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				// Both calendars are converted inside the try block. A conversion failure is
				// therefore caught and retried like a failed remote call, and it fails the same
				// way on every attempt.
				return interfaceProxy.getAccountDebtorLedgerEntries(header, CommonUtil.toXmlCalendar(fromCal), CommonUtil.toXmlCalendar(toCal));
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountDebtorsLedgerEntries.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public DebtorsLedgerEntriesTO getFinancialAccountDebtorLedgerEntries(final Long accountId, final Integer rowOffset, final Integer rowLimit, final Boolean orderDateDesc, final Long financialCostCentreId, final Boolean showReversedTransactions, final Boolean outstandingBalancesOnly) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getFinancialAccountDebtorLedgerEntries(accountId, rowOffset, rowLimit, orderDateDesc, financialCostCentreId, showReversedTransactions, outstandingBalancesOnly);
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getFinancialAccountDebtorLedgerEntries.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public DebtorsLedgerEntriesTO getAccountOutstandingDebtorsLedgerBalances(Long header) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAccountOutstandingDebtorsLedgerBalances(header);
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountOutstandingDebtorsLedgerBalances.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public List<DebtorsLedgerOffsetTO> getAccountRecommendedDebtorsLedgerOffsets(Long accountId) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAccountRecommendedDebtorsLedgerOffsets(accountId);
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountRecommendedDebtorsLedgerOffsets.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public List<AccountBookingChargeConstraintTO> getAccountBookingChargeConstraints(Long accountId) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAccountBookingChargeConstraints(accountId);
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountBookingChargeConstraints.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public List<AccountBookingChargeConstraintTypeTO> getAccountBookingChargeConstraintTypes() throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAccountBookingChargeConstraintTypes();
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountBookingChargeConstraintTypes.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public List<MessageTO> getAccountMessages(Long account, Integer rowOffset, Integer rowLimit, Boolean orderDateDesc) throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAccountMessages(account, rowOffset, rowLimit, orderDateDesc);
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountMessages.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	/**
	 * @return the simpleAccountsList
	 */
	public List<SimpleAccountTOImpl> getAccountsList(TOListChangeListener<List<SimpleAccountTOImpl>> accountsChangelistener)
	{
		// checkLastModified runs before the list is read, so the returned reference is whatever
		// the fields hold after that check.
		checkLastModified();
		if (accountsChangelistener != null)
		{
			// A null listener is ignored. A registered listener is notified with the current list
			// each time the matching fire method runs.
			accountsListChangeListeners.add(accountsChangelistener);
		}
		return simpleAccountsList;
	}

	public AdministrationUnitPlusTO getAdministrationUnit(Long id) throws CoreException
	{

		// Unlike the other single-item lookups here, this call runs checkLastModified before going
		// to the server.
		checkLastModified();

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAdministrationUnit(id);
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnit.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	public OrganisationPlusTO getOrganisation() throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getOrganisation();
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getOrganisation.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	/**
	 * @return the simpleAdministrationUnitList
	 */
	public List<SimpleAdministrationUnitTOImpl> getAdministrationUnitsList(TOListChangeListener<List<SimpleAdministrationUnitTOImpl>> administrationUnitsChangelistener)
	{
		checkLastModified();
		if (administrationUnitsChangelistener != null)
		{
			administrationUnitListChangeListeners.add(administrationUnitsChangelistener);
		}
		return simpleAdministrationUnitList;
	}

	public List<Long> getAssociatableChildren() throws CoreException
	{
		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAssociatableChildren();
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAssociatableChildren.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}

	/**
	 * This makes no remote call. It only filters the given list, typically against ids from the
	 * no-argument overload.
	 */
	public List<SimpleChildTOImpl> getAssociatableChildren(final List<Long> associatableChildrenIDs, final List<SimpleChildTOImpl> childrenList)
	{
		final List<SimpleChildTOImpl> associatableChildren = new ArrayList<SimpleChildTOImpl>();
		// The output follows the order of the ids. An id with no matching child adds nothing, and
		// a repeated id adds the child again. The cost is ids times children, so 3 ids over 200
		// children means 600 comparisons. Null lists, or a child with a null id, throw a
		// NullPointerException.
		for (final Long associatableChildID : associatableChildrenIDs)
		{
			for (final SimpleChildTOImpl childTO : childrenList)
			{
				if (childTO.getId().equals(associatableChildID))
				{
					associatableChildren.add(childTO);
				}
			}
		}
		return associatableChildren;
	}

	public List<Long> getAssociatablePeople() throws CoreException
	{

		int count = 0;
		while (count <= 2)
		{
			try
			{
				return interfaceProxy.getAssociatablePeople();
			}
			catch (final Exception e)
			{
				final String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAssociatablePeople.error"); //$NON-NLS-1$

				handleException(errorMessage, e, count, true);

			}
			count++;
		}
		return null;
	}
	private List<CcmsSessionClassTO> ccmsSessionClasses = null;

	/**
	 * Lazily built maps from id to type. A null or empty map means the data is not loaded yet, and
	 * the getter fetches it again.
	 */
	private Map<Long, FinancialAccountTypeTO> financialAccountTypeMap = null;
	private Map<Long, PostingAccountTypeTO> postingAccountTypeMap = null;
	private Map<Long, GeneralLedgerAccountTypeTO> generalLedgerAccountTypeMap = null;
	private List<FinancialAccountCombinationTO> suggestedFinancialAccountCombinations = null;

	public List<CcmsCcbApprovalTO> getGroupAssociateableCcbApprovals(Long groupId)
			throws CoreException {
		// Three attempts, with count 0, 1 and 2. Each failure passes the attempt index to
		// handleException, and the first successful call returns at once. If handleException
		// returns even after the third failure, the loop ends and the caller gets null, so callers
		// must cope with null as well as an empty list. Every retrying wrapper below follows this
		// pattern.
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getGroupAssociateableCcbApprovals(groupId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupAssociateableCcbApprovals.error");
				handleException(errorMessage, e, count, true);
			}
		}

		// Reached only when all three attempts failed and handleException did not throw.
		return null;
	}

	public List<CcmsCcbApprovalTO> getGroupCcbApprovals(Long groupId)
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getGroupCcbApprovals(groupId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupCcbApprovals.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsSessionClassTO> getCcmsCcbApprovalSessionClasses(
			Long ccbApprovalPkId, XMLGregorianCalendar effectiveFrom,
			XMLGregorianCalendar effectiveTo) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsCcbApprovalSessionClasses(
						ccbApprovalPkId, effectiveFrom, effectiveTo);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalSessionClasses.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsVacancyTO> getAdministrationUnitCcmsVacancies(
			Long administrationUnitId, XMLGregorianCalendar date)
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsVacancies(administrationUnitId,
						date);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitCcmsVacancies.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsVacancyTO> getAdministrationUnitRecommendedCcmsVacancies(
			Long administrationUnitId, XMLGregorianCalendar date)
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getRecommendedCcmsVacancies(
						administrationUnitId, date);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitRecommendedCcmsVacancies.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<MessageTO> getAdministrationUnitMessages(Long accountId,
			Integer rowOffset, Integer rowLimit, Boolean orderDateDesc)
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAdministrationUnitMessages(accountId,
						rowOffset, rowLimit, orderDateDesc);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitMessages.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	/**
	 * Picks the people in peopleList whose id appears in associatablePeopleIDs. The result follows
	 * the order of the ID list, not of peopleList. A repeated ID, or two people sharing an id,
	 * adds the same match more than once. No remote call is made, so nothing is retried and no
	 * CoreException is thrown. The cost is IDs times people comparisons; for example, 50 IDs
	 * against 200 people make 10,000 equals checks.
	 */
	public List<SimplePersonTOImpl> getAssociatablePeople(
			List<Long> associatablePeopleIDs, List<SimplePersonTOImpl> peopleList) {

		List<SimplePersonTOImpl> associatablePeople = new ArrayList<SimplePersonTOImpl>();

		for (Long associatablePersonID : associatablePeopleIDs) {
			for (SimplePersonTOImpl personTO : peopleList) {
				// The person's id is the receiver of equals. A null entry in associatablePeopleIDs
				// therefore never matches, while a person whose getId() is null throws
				// NullPointerException.
				if (personTO.getId().equals(associatablePersonID)) {
					associatablePeople.add(personTO);
				}
			}
		}
		return associatablePeople;
	}
	
	public ChargePlusTO getCharge(Long id) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy
						.getCharge(id);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCharge.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}
	
	/**
	 * checkLastModified runs before simpleChargesList is read, so the list returned reflects that
	 * check. The result is the shared field itself and can be null. A non-null listener is
	 * registered for later charge list changes, and a null one is ignored.
	 */
	public List<SimpleChargeTOImpl> getChargeList(TOListChangeListener<List<SimpleChargeTOImpl>> chargesChangelistener) {
		checkLastModified();
		
		if(chargesChangelistener != null) {
			chargeListChangeListeners.add(chargesChangelistener);
		}
		
		return simpleChargesList;
	}

	public List<ChargeTypeTO> getChargeTypeList() throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy
						.getChargeTypeList();
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChargeTypeList.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<ChargeCategoryTO> getAdministrationUnitChargeCategories(
			Long administrationUnitId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAdministrationUnitChargeCategories(
					administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitChargeCategories.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public ChargeParameterPlusTO getBookingChargeParameter(Long chargeId,
			XMLGregorianCalendar dateTimeIn, XMLGregorianCalendar dateTimeOut)
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getBookingChargeParameter(chargeId,
						dateTimeIn, dateTimeOut);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingChargeParameter.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<ConsentTO> getAdministrationUnitConsents(
			Long administrationUnitId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy
						.getAdministrationUnitConsents(administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitConsents.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CreditCardTypeTO> getCreditCardTypesList() throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCreditCardTypesList();
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCreditCardTypesList.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsServiceTO> getCcmsServiceList() throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsServiceList();
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceList.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	/**
	 * These three getters make no remote call and do no retry. They return the cached field as it
	 * stands, which is null until it is assigned.
	 */
	public List<CcmsServiceTypeTO> getCcmsServiceTypeList() throws CoreException {
		return ccmsServiceTypes;
	}

	public Map<Long, CcmsServiceTypeTO> getCcmsServiceTypeMap() throws CoreException {
		return ccmsServiceTypeMap;
	}

	public Map<Long, CcmsCcbApprovalTO> getCcmsCcbApprovalMap() throws CoreException {
		return ccmsCcbApprovalMap;
	}

	public List<CcmsVacancyAgeGroupTO> getCcmsVacancyAgeGroupList()
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsVacancyAgeGroupList();
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsVacancyAgeGroupList.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsVacancyBasisTO> getCcmsVacancyBasisList()
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsVacancyBasisList();
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsVacancyBasisList.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsVacancySessionTypeTO> getCcmsVacancySessionTypeList()
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsVacancySessionTypeList();
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsVacancySessionTypeList.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<AdministrationUnitCcmsServiceAssociationTO> getCcmsServiceAdministrationUnitAssociations(
			Long ccmsServiceId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy
						.getCcmsServiceAdministrationUnitAssociations(ccmsServiceId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceAdministrationUnitAssociations.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<AdministrationUnitCcmsServiceAssociationTO> getAdministrationUnitCcmsServiceAssociations(
			Long administrationUnitId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy
						.getAdministrationUnitCcmsServiceAssociations(administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitCcmsServiceAssociations.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	/**
	 * The map is cached after the first load. A null or empty map counts as not loaded, so a
	 * service that returns no types is asked again on every call.
	 */
	public Map<Long, FinancialAccountTypeTO> getFinancialAccountTypeMap()
			throws CoreException {
		if (financialAccountTypeMap == null || financialAccountTypeMap.isEmpty()) {
			for (int count = 0; count <= 2; count++) {
				try {
					// A fresh map is made for each attempt, so entries from a failed attempt are
					// dropped rather than mixed with the next attempt's entries. When two types
					// share an id, put keeps the one that comes later in the list. If the service
					// returns a null list, the for-each throws NullPointerException, and the catch
					// counts that as a failed attempt.
					financialAccountTypeMap = new HashMap<Long, FinancialAccountTypeTO>();
					List<FinancialAccountTypeTO> finanacialAccountTypes = interfaceProxy
							.getFinancialAccountTypeList();
					for (FinancialAccountTypeTO financialAccountType : finanacialAccountTypes) {
						financialAccountTypeMap.put(
								financialAccountType.getId(),
								financialAccountType);
					}
				} catch (Exception e) {
					String errorMessage = Messages
							.getString("net.fenvinex.spikeclient.webservices.wsproxy.getFinancialAccountTypeList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}

		return financialAccountTypeMap;
	}

	/**
	 * This method uses break instead of return. returnValue stays null if every attempt fails and
	 * handleException returns, and a null can also come straight from the service, so callers
	 * cannot tell the two cases apart by the result.
	 */
	public Long getFinancialAccountBalance(Long financialAccountId,
			XMLGregorianCalendar effectiveDate) throws CoreException {
		Long returnValue = null;
		for (int count = 0; count <= 2; count++) {
			try {
				returnValue = interfaceProxy.getFinancialAccountBalance(
						financialAccountId, effectiveDate);
				break;
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getFinancialAccountBalance.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return returnValue;
	}

	/**
	 * Same caching rule as getFinancialAccountTypeMap: a null or empty map means fetch again, and
	 * the map is rebuilt on each attempt.
	 */
	public Map<Long, PostingAccountTypeTO> getPostingAccountTypeMap()
			throws CoreException {
		if (postingAccountTypeMap == null || postingAccountTypeMap.isEmpty()) {
			for (int count = 0; count <= 2; count++) {
				try {
					postingAccountTypeMap = new HashMap<Long, PostingAccountTypeTO>();
					List<PostingAccountTypeTO> postingAccountTypees = interfaceProxy
							.getPostingAccountTypeList();
					for (PostingAccountTypeTO postingAccountType : postingAccountTypees) {
						postingAccountTypeMap.put(postingAccountType.getId(),
								postingAccountType);
					}
				} catch (Exception e) {
					String errorMessage = Messages
							.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPostingAccountTypeList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}

		return postingAccountTypeMap;
	}

	/**
	 * Same caching rule as getFinancialAccountTypeMap: a null or empty map means fetch again, and
	 * the map is rebuilt on each attempt.
	 */
	public Map<Long, GeneralLedgerAccountTypeTO> getGeneralLedgerAccountTypeMap()
			throws CoreException {
		if (generalLedgerAccountTypeMap == null
				|| generalLedgerAccountTypeMap.isEmpty()) {
			for (int count = 0; count <= 2; count++) {
				try {
					generalLedgerAccountTypeMap = new HashMap<Long, GeneralLedgerAccountTypeTO>();
					List<GeneralLedgerAccountTypeTO> generalLedgerAccountTypees = interfaceProxy
							.getGeneralLedgerAccountTypeList();
					for (GeneralLedgerAccountTypeTO generalLedgerAccountType : generalLedgerAccountTypees) {
						generalLedgerAccountTypeMap.put(
								generalLedgerAccountType.getId(),
								generalLedgerAccountType);
					}
				} catch (Exception e) {
					String errorMessage = Messages
							.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGeneralLedgerAccountTypeList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}

		return generalLedgerAccountTypeMap;
	}

	/**
	 * The list is cached, but a null or empty result is fetched again on the next call.
	 */
	public List<FinancialAccountCombinationTO> getSuggestedFinancialAccountCombinations()
			throws CoreException {
		if (suggestedFinancialAccountCombinations == null
				|| suggestedFinancialAccountCombinations.isEmpty()) {
			for (int count = 0; count <= 2; count++) {
				try {
					suggestedFinancialAccountCombinations = interfaceProxy
							.getSuggestedFinancialAccountCombinations();
				} catch (Exception e) {
					String errorMessage = Messages
							.getString("net.fenvinex.spikeclient.webservices.wsproxy.getSuggestedFinancialAccountCombinations.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}

		return suggestedFinancialAccountCombinations;
	}

	public List<Long> getAdministrationUnitChildren(Long administrationUnitId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy
						.getAdministrationUnitChildren(administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitChildren.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public ChildConsentsTO getChildConsents(Long childId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy
						.getChildConsents(childId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildConsents.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsCcbApprovalTO> getAdministrationUnitCcmsCcbApprovals(
			Long administrationUnitId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAdministrationUnitCcmsCcbApprovals(
						administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitCcmsCcbApprovals.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsEnrolmentClassTO> getCcmsEnrolmentClassesList()
			throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsEnrolmentClassesList();
			} catch (Exception e) {
				String errorMessage = Messages
						.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsEnrolmentClassesList.error");
				handleException(errorMessage, e, count, true);
			}
		}

		return null;
	}

	public List<CcmsSessionClassTO> getCcmsSessionClassesList()
			throws CoreException {
		// The list is cached only when null. Unlike the account type maps, an empty list is kept
		// and never fetched again, while a null from the service leaves it uncached.
		if (ccmsSessionClasses == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					ccmsSessionClasses = interfaceProxy.getCcmsSessionClassesList();
					// Leaves the loop after the first success, so the service is called at most
					// once per load.
					break;
				} catch (Exception e) {
					String errorMessage = Messages
							.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsSessionClassesList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}

		return ccmsSessionClasses;
	}

    private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = null;

    /**
     * Returns the CCMS session classes keyed by id. The map is built from
     * getCcmsSessionClassesList on first use and then reused.
     */
    public Map<Long, CcmsSessionClassTO> getCcmsSessionClassMap() throws CoreException
    {
        // Once set, the map is never rebuilt here, even when it is empty or the class list is
        // later replaced. Only clearing this field forces a rebuild.
        if (ccmsSessionClassMap == null) {
            // If this list is null, size() below throws a NullPointerException and nothing is
            // cached.
            List<CcmsSessionClassTO> ccmsSessionClasses = getCcmsSessionClassesList();
            // With the capacity set to the list size and a load factor of 1, the table never
            // resizes while it fills. For 20 classes the table rounds up to 32 slots and would
            // only grow past 32 entries.
            Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>(
                ccmsSessionClasses.size(), 1);
            for (CcmsSessionClassTO ccmsSessionClass : ccmsSessionClasses) {
                // Ids are the keys, so if two classes share an id, only the later one stays in the
                // map.
                ccmsSessionClassMap.put(ccmsSessionClass.getId(), ccmsSessionClass);
            }
            // The field is set only after the map is complete. If fetching or filling throws, the
            // field stays null and the next call tries again.
            this.ccmsSessionClassMap = ccmsSessionClassMap;
        }
        // Outside the if block this name refers to the field, not the local map declared inside
        // it.
        return ccmsSessionClassMap;
    }

    public List<Long> getCcmsServiceAssociateableAdministrationUnits(Long ccmsServiceId) throws CoreException
    {
        int count = 0;
        // The counter takes the values 0, 1 and 2, so the remote call is tried at most three
        // times. Each failure is passed to handleException together with its attempt number.
        while (count <= 2) {
            try {
                return interfaceProxy.getCcmsServiceAssociateableAdministrationUnits(ccmsServiceId);
            } catch (Exception e) {
                String errorMessage =
                    Messages
                        .getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceAssociateableAdministrationUnits.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        // This is reached only when handleException returns normally on all three attempts.
        // Callers cannot tell this null from a null returned by the proxy itself.
        return null;
    }

    public ChildPlusTO getChild(Long id) throws CoreException
    {
        // checkLastModified runs once before the retry loop, not before each attempt.
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChild(id);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChild.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * The dates are converted on each attempt, so the same Calendar objects are reused across
     * retries.
     */
    public List<BookingPlusTO> getChildBookings(Long childId, Calendar startDate, Calendar endDate) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                // The conversions sit inside the try, so a failure converting either date is
                // handled and retried like a failed remote call.
                XMLGregorianCalendar startDateCal = CommonUtil.toXmlCalendar(startDate);
                XMLGregorianCalendar endDateCal = CommonUtil.toXmlCalendar(endDate);
                List<BookingPlusTO> bookings = interfaceProxy.getChildBookings(childId, startDateCal, endDateCal);

                // If the proxy returns a null list, this loop throws, and that counts as a failed
                // attempt.
                for (BookingPlusTO bookingPlus : bookings) {
                    if (bookingPlus == null) {
                        continue;
                    }
                    bookingPlus.getBooking();
                }
                return bookings;
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildBookings.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public BookingTO getPreviousChildBooking(Long childId, XMLGregorianCalendar effectiveDate) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPreviousChildBooking(childId, effectiveDate);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPreviousChildBooking.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }
    
    /**
     * Both ids are forwarded together with the effective date, and every retry sends the same
     * values.
     */
    public BookingTO getPreviousAccountBooking(Long accountId, Long childId, XMLGregorianCalendar effectiveDate) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPreviousAccountBooking(accountId, childId, effectiveDate);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPreviousAccountBooking.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public BookingDialogDataTO getBookingDialogData(BookingDialogDataRequestTO request) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getBookingDialogData(request);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingDialogData.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<Long> getBookingIds(GetBookingIdsRequestTO request) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getBookingIds(request);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingIds.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<XMLGregorianCalendar> getBookingDates(GetBookingIdsRequestTO request) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getBookingDates(request);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingDates.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * All filters, including the day-of-week list, are forwarded unchanged, so every retry repeats
     * the same query.
     */
    public List<Long> getChildBookingIds(Long childId, Long groupId, Long administrationUnitId, XMLGregorianCalendar startDate,
        XMLGregorianCalendar endDate, List<Integer> daysOfTheWeek) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildBookingIds(childId, groupId, administrationUnitId, startDate, endDate,
                    daysOfTheWeek);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildBookingIds.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<Long> getGroupBookingIds(Long groupId, XMLGregorianCalendar startDate, XMLGregorianCalendar endDate)
        throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getGroupBookingIds(groupId, startDate, endDate);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupBookingIds.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<AttendancePlusTO> getGroupAttendances(Long groupId, XMLGregorianCalendar startDate, XMLGregorianCalendar endDate)
        throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getGroupAttendances(groupId, startDate, endDate);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupAttendances.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * rowOffset and rowLimit are forwarded unchanged for paging, so every retry asks for the same
     * page.
     */
    public List<EmployeeAttendanceTO> getEmployeeAttendances(Long personId, XMLGregorianCalendar startDate,
        XMLGregorianCalendar endDate, Integer rowOffset, Integer rowLimit, Boolean orderDateDesc) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getEmployeeAttendances(personId, startDate, endDate, rowOffset, rowLimit,
                    orderDateDesc);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEmployeeAttendances.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * Unlike the children, people and groups lists, this result is not cached, so each call goes
     * to the server.
     */
    public List<ChildRegistrationTO> getChildRegistrationsList() throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildRegistrationsList();
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildRegistrationsList.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /********************************************************************************************
     * getChildRegistrations
     * 
     * @param childId
     * @return
     * @throws CoreException
     * 
     *         This method returns all child registrations for a child.
     */
    public List<ChildRegistrationTO> getChildRegistrations(Long childId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildRegistrations(childId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildRegistrations.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<ChildRegistrationTO> getChildRegistrationsByAccount(Long accountId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildRegistrationsByAccount(accountId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildRegistrationsByAccount.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<SimpleChildTOImpl> getChildrenList(TOListChangeListener<List<SimpleChildTOImpl>> childrenChangelistener)
    {
        checkLastModified();
        // A null listener is ignored. A non-null listener is added on every call that passes it,
        // so repeated calls with the same listener each add it again.
        if (childrenChangelistener != null) {
            childrenListChangeListeners.add(childrenChangelistener);
        }
        // The field is returned directly and may be null. Every caller receives the same list
        // object, so changes made through it are visible to all callers.
        return simpleChildrenList;
    }

    public List<SimpleChildTOImpl> getChildrenList()
    {
        // Same as the overload above, but no listener is registered.
        checkLastModified();
        return simpleChildrenList;
    }

    /**
     * Accounts have no listener list, unlike children, people and groups, so no change callback
     * can be registered for them.
     */
    public List<SimpleAccountTOImpl> getAccountsList()
    {
        checkLastModified();
        return simpleAccountsList;
    }

    public List<SimplePersonTOImpl> getPeopleList()
    {
        checkLastModified();
        return simplePeopleList;
    }

    public List<CcmsJfaEntitlementTO> getPersonCcmsJfaEntitlements(Long personId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPersonCcmsJfaEntitlements(personId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCcmsJfaEntitlements.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<CcmsCcbNominatedHoursTO> getPersonCcmsCcbNominatedHours(Long personId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPersonCcmsCcbNominatedHours(personId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCcmsCcbNominatedHours.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<CcmsCcbSpecialEntitlementTO> getPersonCcmsCcbSpecialEntitlements(Long personId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPersonCcmsCcbSpecialEntitlements(personId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCcmsCcbSpecialEntitlements.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<CcmsCcbSpecialIncreasedHoursEntitlementTO> getPersonCcmsCcbSpecialIncreasedHoursEntitlements(Long personId)
        throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPersonCcmsCcbSpecialIncreasedHoursEntitlements(personId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCcmsCcbSpecialIncreasedHoursEntitlements.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public DebtorsLedgerEntryPlusTO getDebtorsLedgerEntry(Long debtorsLedgerId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getDebtorsLedgerEntry(debtorsLedgerId);
            }

            catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getDebtorsLedgerEntry.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * After three failures this returns null. Callers that unbox the result to a long will get a
     * NullPointerException.
     */
    public Long estimateAccountFee(Long accountId, XMLGregorianCalendar effectiveDate) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.estimateAccountFee(accountId, effectiveDate);
            }

            catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.estimateAccountFee.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * checkLastModified runs before the retry loop here as well. The group itself is fetched from
     * the server on every call, not taken from the cached group list.
     */
    public GroupPlusTO getGroup(Long id) throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getGroup(id);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroup.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * A null listener is ignored, and the cached group list is returned directly and may be null.
     */
    public List<SimpleGroupTOImpl> getGroupList(TOListChangeListener<List<SimpleGroupTOImpl>> groupsChangeListener)
    {
        checkLastModified();
        if (groupsChangeListener != null) {
            groupListChangeListeners.add(groupsChangeListener);
        }
        return simpleGroupsList;
    }

    /**
     * Overload of getPeopleList that also registers a change listener. A null listener is ignored.
     */
    public List<SimplePersonTOImpl> getPeopleList(TOListChangeListener<List<SimplePersonTOImpl>> peopleChangelistener)
    {
        checkLastModified();
        if (peopleChangelistener != null) {
            peopleListChangeListeners.add(peopleChangelistener);
        }
        return simplePeopleList;
    }

    /**
     * The person is fetched from the server on every call. The cached people list is not
     * consulted.
     */
    public PersonPlusTO getPerson(Long id) throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPerson(id);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPerson.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public MessagePlusTO getMessage(Long messageId) throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getMessage(messageId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getMessage.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * checkLastModified runs first, then the id list is fetched fresh from the server. Null means
     * every attempt failed without handleException throwing.
     */
    public List<Long> getRegisterableChildren() throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getRegisterableChildren();
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRegisterableChildren.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * Like getRegisterableChildren: the ids are fetched fresh after checkLastModified, and null is
     * returned only after three failed attempts.
     */
    public List<Long> getRegisterableAccounts() throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getRegisterableAccounts();
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRegisterableAccounts.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * The accounts of accountsList whose ids are in registerableAccountsIDs, in the order of the
     * ids, as getAssociatablePeople picks people.
     */
    public List<SimpleAccountTOImpl> getRegisterableAccounts(List<Long> registerableAccountsIDs, List<SimpleAccountTOImpl> accountsList)
    {
        List<SimpleAccountTOImpl> registerableAccounts = new ArrayList<SimpleAccountTOImpl>();

        for (Long registerableAccountID : registerableAccountsIDs) {
            for (SimpleAccountTOImpl accountTO : accountsList) {
                if (accountTO.getId().equals(registerableAccountID)) {
                    registerableAccounts.add(accountTO);
                }
            }
        }
        return registerableAccounts;
    }

    /**
     * This forwards to the proxy's list call. The result is not cached, so each call reaches the
     * server.
     */
    public List<HealthConditionTO> getHealthConditions() throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getHealthConditionsList();
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getHealthConditions.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<HealthConditionSeverityTO> getHealthConditionSeverities() throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getHealthConditionSeveritiesList();
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getHealthConditionSeverities.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * The result is not cached. Each call asks the server for the child's current conditions.
     */
    public List<ChildHealthConditionTO> getChildHealthConditions(Long childId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildHealthConditions(childId);
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildHealthConditions.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * The result is not cached. Each call asks the server for the medications of the given
     * condition.
     */
    public List<ChildHealthConditionMedicationTO> getChildHealthConditionMedications(Long childHealthConditionId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildHealthConditionMedications(childHealthConditionId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildHealthConditionMedications.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }
	private String baseEndpointAddress;

	/**
	 * Starts false and changes only through setLoggedIn.
	 */
	private boolean loggedIn = false;

	/**
	 * Returns null in three cases: the map has not been set, the id is null, or the map has no
	 * entry for the id. Callers cannot tell these apart.
	 */
	public SimpleEmployeeTO getSimpleEmployeeTO(Long personId) {
		if (simpleEmployeeMap != null && personId != null) {
			return simpleEmployeeMap.get(personId);
		}

		return null;
	}

	/**
	 * Same null rules as getSimpleEmployeeTO: an unset map, a null id and an unknown id all give
	 * null.
	 */
	public FinancialAccountTO getFinancialAccountTO(Long financialAccountId) {
		if (financialAccountMap != null && financialAccountId != null) {
			return financialAccountMap.get(financialAccountId);
		}

		return null;
	}

	/**
	 * Same null rules as getSimpleEmployeeTO: an unset map, a null id and an unknown id all give
	 * null.
	 */
	public FinancialCostCentreTO getFinancialCostCentreTO(Long financialCostCentreId) {
		if (financialCostCentreMap != null && financialCostCentreId != null) {
			return financialCostCentreMap.get(financialCostCentreId);
		}

		return null;
	}

	/**
	 * Same null rules as getSimpleEmployeeTO: an unset map, a null id and an unknown id all give
	 * null.
	 */
	public SimpleAccountTOImpl getSimpleAccountTO(Long accountId) {
		if (simpleAccountsMap != null && accountId != null) {
			return simpleAccountsMap.get(accountId);
		}

		return null;
	}

	/**
	 * Same null rules as getSimpleEmployeeTO: an unset map, a null id and an unknown id all give
	 * null.
	 */
	public SimpleChildTOImpl getSimpleChildTO(Long childId) {
		if (simpleChildrenMap != null && childId != null) {
			return simpleChildrenMap.get(childId);
		}

		return null;
	}

	/**
	 * Same null rules as getSimpleEmployeeTO: an unset map, a null id and an unknown id all give
	 * null.
	 */
	public SimplePersonTOImpl getSimplePersonTO(Long personId) {
		if (simplePeopleMap != null && personId != null) {
			return simplePeopleMap.get(personId);
		}

		return null;
	}

	/**
	 * Same null rules as getSimpleEmployeeTO: an unset map, a null id and an unknown id all give
	 * null.
	 */
	public SimpleGroupTOImpl getSimpleGroupTO(Long groupId) {
		if (simpleGroupsMap != null && groupId != null) {
			return simpleGroupsMap.get(groupId);
		}

		return null;
	}

	/**
	 * Same null rules as getSimpleEmployeeTO: an unset map, a null id and an unknown id all give
	 * null.
	 */
	public SimpleChargeTOImpl getSimpleChargeTO(Long chargeId) {
		if (simpleChargesMap != null && chargeId != null) {
			return simpleChargesMap.get(chargeId);
		}

		return null;
	}

	/**
	 * Same null rules as getSimpleEmployeeTO: an unset map, a null id and an unknown id all give
	 * null.
	 */
	public SimpleAdministrationUnitTOImpl getSimpleAdministrationUnitTO(Long administrationUnitId) {
		if (simpleAdministrationUnitMap != null && administrationUnitId != null) {
			return simpleAdministrationUnitMap.get(administrationUnitId);
		}

		return null;
	}

	public UserAccountPlusTO getUserAccount(Long userAccountId) throws CoreException {
		// checkLastModified runs once, before the attempts and outside the loop, so a retry does
		// not repeat it.
		checkLastModified();

		int count = 0;

		// count runs 0, 1, 2, so the server is tried at most three times. If handleException
		// returns normally on all three failures, the loop ends and null is returned. Callers must
		// treat null as "no result" even where the server would never send one.
		while (count <= 2) {
			try {
				return interfaceProxy.getUserAccount(userAccountId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getUserAccount.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}

		return null;
	}

	public List<UserAccountTO> getUserAccountsList() throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return interfaceProxy.getUserAccountsList();
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getUserAccountsList.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}

		return null;
	}

	public List<UserAccountTO> getPersonUserAccounts(Long personId) throws CoreException {
		int count = 0;

		// This uses the getUserAccountsList message key, so a failure here shows the same text as
		// a failure to load the full account list.
		while (count <= 2) {
			try {
				return interfaceProxy.getPersonUserAccounts(personId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getUserAccountsList.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}

		return null;
	}

	public List<UserPermissionTO> getUserPermissionsList() throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return interfaceProxy.getUserPermissionsList();
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getUserPermissionsList.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}

		return null;
	}

	public List<UserRoleTO> getUserRolesList() throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return interfaceProxy.getUserRolesList();
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getUserRolesList.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}

		return null;
	}

	public List<Long> getUserAccountPermissions(Long userAccountId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return interfaceProxy.getUserAccountPermissions(userAccountId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getUserAccountPermissions.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}

		return null;
	}

	/**
	 * Reports only the stored flag set through setLoggedIn. It does not contact the server.
	 */
	public boolean isLoggedIn() {
		return loggedIn;
	}

	/**
	 * Removal uses the same listener instance that was registered. The other remove methods below
	 * work the same way.
	 */
	public void removeAccountsListChangeListener(TOListChangeListener<List<SimpleAccountTOImpl>> accountsChangelistener) {
		accountsListChangeListeners.remove(accountsChangelistener);
	}

	public void removeAdministrationUnitsListChangeListener(TOListChangeListener<List<SimpleAdministrationUnitTOImpl>> administrationUChangeListener) {
		administrationUnitListChangeListeners.remove(administrationUChangeListener);
	}

	public void removeChargesListChangeListener(TOListChangeListener<List<SimpleChargeTOImpl>> chargesChangelistener) {
		chargeListChangeListeners.remove(chargesChangelistener);
	}

	public void removeChildrenListChangeListener(TOListChangeListener<List<SimpleChildTOImpl>> childrenChangelistener) {
		childrenListChangeListeners.remove(childrenChangelistener);
	}

	/**
	 * This is the only listener list keyed to a single ChildTO rather than a list of simple TOs.
	 */
	public void removeChildTOChangeListener(TOchangeListener<ChildTO> listener) {
		childTOChangeListeners.remove(listener);
	}

	public void removeGroupsListChangeListener(TOListChangeListener<List<SimpleGroupTOImpl>> groupsChangelistener) {
		groupListChangeListeners.remove(groupsChangelistener);
	}

	public void removePeopleListChangeListener(TOListChangeListener<List<SimplePersonTOImpl>> peopleChangelistener) {
		peopleListChangeListeners.remove(peopleChangelistener);
	}

	public String getEndpointAddress() {
		return endpointAddress;
	}

	public void setEndpointAddress(String endpointAddress) {
		this.endpointAddress = endpointAddress;
	}

	public String getBaseEndpointAddress() {
		return baseEndpointAddress;
	}

	public void setBaseEndpointAddress(String baseEndpointAddress) {
		this.baseEndpointAddress = baseEndpointAddress;
	}

	/**
	 * Only records the flag. Nothing here logs in or out.
	 */
	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUseHttpProxy(boolean useHttpProxy) {
		this.useHttpProxy = useHttpProxy;
	}

	public void setHttpProxyHost(String httpProxyHost) {
		this.httpProxyHost = httpProxyHost;
	}

	public void setHttpProxyPort(String httpProxyPort) {
		this.httpProxyPort = httpProxyPort;
	}

	public void setHttpProxyUserName(String httpProxyUserName) {
		this.httpProxyUserName = httpProxyUserName;
	}

	public void setHttpProxyPassword(String httpProxyPassword) {
		this.httpProxyPassword = httpProxyPassword;
	}

	public void updateAccount(AccountTO account) throws CoreException {
		int count = 0;

		// On success, break leaves the loop at once. If all three attempts fail and
		// handleException does not throw, the method returns normally without any sign that the
		// update was not sent. Every update and set method below follows this pattern.
		while (count <= 2) {
			try {
				// A retry sends the same object again. If a failure occurs after the server has
				// already applied the change, the change is submitted a second time.
				interfaceProxy.updateAccount(account);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateAccount.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * This overload calls updateAccount2 on the proxy, not updateAccount. It shares the
	 * updateAccount error message key, so the two overloads report failures with the same text.
	 */
	public void updateAccount(FinancialAccountTO financialAccount, Long administrationUnitId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				// The administration unit id travels with the financial account on every attempt.
				// A null id is passed through unchanged.
				interfaceProxy.updateAccount2(financialAccount, administrationUnitId);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateAccount.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateAccountBookingChargeConstraint(AccountBookingChargeConstraintTO accountBookingChargeConstraint) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateAccountBookingChargeConstraint(accountBookingChargeConstraint);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateAccountBookingChargeConstraint.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateAdministrationUnit(AdministrationUnitTO administrationUnit) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateAdministrationUnit(administrationUnit);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateAdministrationUnit.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateOrganisation(OrganisationTO organisation) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateOrganisation(organisation);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateOrganisation.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateBooking(BookingTO booking) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateBooking(booking);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateBooking.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * The whole UpdateBookingsTO is resent on each attempt, not just the part that failed.
	 */
	public void updateBookings(UpdateBookingsTO updateBookings) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateBookings(updateBookings);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateBookings.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateAttendance(AttendanceTO attendance) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateAttendance(attendance);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateAttendance.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateCharge(ChargeTO charge) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateCharge(charge);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCharge.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateChargeCategory(ChargeCategoryTO chargeCategory) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateChargeCategory(chargeCategory);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateChargeCategory.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateCostCentre(CostCentreTO costCentre) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateCostCentre(costCentre);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCostCentre.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateCcmsCcbApproval(CcmsCcbApprovalTO ccbApproval) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateCcmsCcbApproval(ccbApproval);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcmsCcbApproval.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateCcmsService(CcmsServiceTO ccmsService) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateCcmsService(ccmsService);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcmsService.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateUserAccount(UserAccountTO userAccount, List<Long> userPermissionIds) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateUserAccount(userAccount, userPermissionIds);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateUserAccount.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * The password is passed to the proxy unchanged. Each retry sends it again.
	 */
	public void setUserAccountPassword(Long userAccountId, String password) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.setUserAccountPassword(userAccountId, password);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setUserAccountPassword.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * As with setUserAccountPassword, the password is sent unchanged and is resent on each retry.
	 */
	public void setCcmsServicePassword(Long ccmsServiceId, String password) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.setCcmsServicePassword(ccmsServiceId, password);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsServicePassword.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void setChildImmunisation(ChildImmunisationTO childImmunisation) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.setChildImmunisation(childImmunisation);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setChildImmunisation.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * The whole list is resent on each attempt. An empty or null list is passed to the proxy as
	 * is.
	 */
	public void setChildImmunisations(List<ChildImmunisationTO> childImmunisations) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.setChildImmunisations(childImmunisations);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setChildImmunisations.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void setChildConsent(ChildConsentTO childConsent) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.setChildConsent(childConsent);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setChildConsent.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * The whole list is resent on each attempt. An empty or null list is passed to the proxy as
	 * is.
	 */
	public void setChildConsents(List<ChildConsentTO> childConsents) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.setChildConsents(childConsents);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setChildConsents.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * If the server applied the message but the reply failed, a retry sends the message again to
	 * the same accountIds.
	 */
	public void setMessage(MessageTO message, List<Long> accountIds) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.setMessage(message, accountIds);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setMessage.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateChargeParameter(ChargeParameterTO chargeParameter) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateChargeParameter(chargeParameter);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateChargeParameter.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * Clearing the flag changes the caller's ChildTO itself, so after this call the caller's
	 * object has female set to null, whether or not the update succeeds.
	 */
	public void updateChild(ChildTO child) throws CoreException {
		// the gender flag is not sent with child updates
		if (child != null) {
			// This is done before the loop, so every attempt sends the same cleared object. A null
			// child skips this step and is passed to the proxy as null.
			child.setFemale(null);
		}

		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateChild(child);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateChild.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	public void updateConsent(ConsentTO consent) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				interfaceProxy.updateConsent(consent);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateConsent.error");
				handleException(errorMessage, e, count, true);
			}

			count++;
		}
	}

	/**
	 * Each kind of change has its own listener list, so a listener registered for one kind is not
	 * told about changes of another kind.
	 */
	private ListenerList<TOchangeListener<ChildTO>> childTOChangeListeners = new ListenerList<TOchangeListener<ChildTO>>();

	/**
	 * Web mechanism for updating a child registration
	 */
	public void updateChildRegistration(ChildRegistrationTO arg0) throws CoreException {
		// retryCount counts failed attempts. It starts at 0 and is passed to handleException, so
		// the handler sees which attempt failed (0, 1 or 2).
		int retryCount = 0;
		// The bound of 2 allows at most three attempts: counts 0, 1 and 2 run, and after the third
		// failure the count reaches 3 and the loop ends. If handleException does not throw on the
		// last failure, the method returns normally with nothing applied, and the caller sees no
		// error.
		while (retryCount <= 2) {
			try {
				// Any Exception from the proxy, checked or runtime, lands in the catch below and
				// counts as a failed attempt. The same argument object is resent unchanged on
				// every attempt.
				interfaceProxy.updateChildRegistration(arg0);
				// Returning here is the only way to leave the loop early; a success skips the
				// remaining attempts.
				return;
			} catch (Exception e) {
				// The message key is built from the wrapper's own name, so each wrapper reports
				// its failures under its own key.
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateChildRegistration.error");
				// Called before the count is incremented, so the handler gets the zero-based
				// number of the attempt that just failed. The final true matches every wrapper
				// except emailAccountTaxInvoice.
				handleException(errorMessage, e, retryCount, true);
				// Incrementing after the handler keeps the count in step with the attempt just
				// reported. Moving it above the call would shift every reported number by one.
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating a child relationship
	 */
	public void updateChildRelationship(ChildRelationshipTO arg0) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateChildRelationship(arg0);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateChildRelationship.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating a CCMS CCB Children in Care
	 */
	public void updateCcmsCcbChildrenInCare(CcmsCcbChildrenInCareTO ccbChildrenInCareTO) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateCcmsCcbChildrenInCare(ccbChildrenInCareTO);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcmsCcbChildrenInCare.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating JFA Entitlement details
	 */
	public void updateCcmsJfaEntitlement(CcmsJfaEntitlementTO jfaEntitlementTO) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateCcmsJfaEntitlement(jfaEntitlementTO);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcmsJfaEntitlement.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating CCMS CCB Nominated Hours
	 */
	public void updateCcmsCcbNominatedHours(CcmsCcbNominatedHoursTO ccmsCcbNominatedHours) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateCcmsCcbNominatedHours(ccmsCcbNominatedHours);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcmsCcbNominatedHours.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating a CCMS CCB Special Entitlement
	 */
	public void updateCcmsCcbSpecialEntitlement(CcmsCcbSpecialEntitlementTO ccbSpecialEntitlementTO) 
	throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateCcmsCcbSpecialEntitlement(ccbSpecialEntitlementTO);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcmsCcbSpecialEntitlement.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating a CCMS CCB Special Increased Hours Entitlement
	 */
	public void updateCcmsCcbSpecialIncreasedHoursEntitlement(CcmsCcbSpecialIncreasedHoursEntitlementTO ccbSpecialIncreasedHoursEntitlementTO)
	throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateCcmsCcbSpecialIncreasedHoursEntitlement(ccbSpecialIncreasedHoursEntitlementTO);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcmsCcbSpecialIncreasedHoursEntitlement.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating group information
	 */
	public void updateGroup(GroupTO arg0) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateGroup(arg0);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateGroup.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating a person
	 */
	public void updatePerson(PersonTO person) throws CoreException {
		// person may be null. In that case the clearing step is skipped and the null is passed to
		// the proxy as is.
		if (person != null)
		{
			// This clears the field on the caller's own object, so the caller sees female as null
			// after the call. It runs once, before the first attempt, so every retry sends the
			// already-cleared object.
			person.setFemale(null);
		}
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updatePerson(person);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updatePerson.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating a health condition
	 */
	public void updateHealthCondition(HealthConditionTO healthCondition) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateHealthCondition(healthCondition);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateHealthCondition.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating a child health condition
	 */
	public void updateChildHealthCondition(ChildHealthConditionTO childHealthCondition) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateChildHealthCondition(childHealthCondition);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateChildHealthCondition.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Web mechanism for updating a child health condition medication
	 */
	public void updateChildHealthConditionMedication(ChildHealthConditionMedicationTO childHealthConditionMedication) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateChildHealthConditionMedication(childHealthConditionMedication);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateChildHealthConditionMedication.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}
	/**
	 * Web mechanism for updating CCMS Vacancies
	 */
	public void updateCcmsVacancies(List<CcmsVacancyTO> vacancies) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// The whole list goes in one call, so a retry resends every element. An empty or
				// null list is passed on exactly as given.
				interfaceProxy.updateCcmsVacancies(vacancies);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcmsVacancies.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Process a receipt
	 * @throws CoreException 
	 */
	public void postReceipt(ReceiptTO receipt) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.postReceipt(receipt);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.postReceipt.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Process a MiscCharge
	 * @throws CoreException
	 */
	public void postMiscCharge(MiscChargeTO miscCharge) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.postMiscCharge(miscCharge);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.postMiscCharge.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Process a list of MiscCharges
	 * @throws CoreException
	 */
	public void postMiscCharges(List<MiscChargeTO> miscCharges) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// As with updateCcmsVacancies, the whole list is resent on each retry.
				interfaceProxy.postMiscCharges(miscCharges);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.postMiscCharges.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Activate the automatic ledger offsetting on an account
	 * @param accountId
	 * @throws CoreException
	 */
	public void autoOffsetAccount(Long accountId) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.autoOffsetAccount(accountId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.autoOffsetAccount.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Activate the automatic ledger offsetting all the supplied accounts
	 * @param accountIds
	 * @throws CoreException
	 */
	public void autoOffsetAccounts(List<Long> accountIds) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// The whole id list is resent on each retry, not just the ids that were pending
				// when the call failed.
				interfaceProxy.autoOffsetAccounts(accountIds);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.autoOffsetAccounts.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Post a debtors ledger offset
	 * @throws CoreException
	 */
	public void postDebtorsLedgerOffset(DebtorsLedgerOffsetTO debtorsLedgerOffset) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.postDebtorsLedgerOffset(debtorsLedgerOffset);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.postDebtorsLedgerOffset.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Post a list of debtors ledger offsets
	 * @throws CoreException
	 */
	public void postDebtorsLedgerOffsets(List<DebtorsLedgerOffsetTO> debtorsLedgerOffsets) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// As with the other list wrappers, a failed attempt resends the full list.
				interfaceProxy.postDebtorsLedgerOffsets(debtorsLedgerOffsets);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.postDebtorsLedgerOffsets.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Process a Ledger Reverse
	 * @throws CoreException
	 */
	public void reverseDebtorsLedgerEntry(Long debtorsLedgerId) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.reverseDebtorsLedgerEntry(debtorsLedgerId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.reverseDebtorsLedgerEntry.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Process a Ledger Reverse
	 * @throws CoreException
	 */
	public void reverseDebtorsLedgerOffset(Long debtorsLedgerOffsetId) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.reverseDebtorsLedgerOffset(debtorsLedgerOffsetId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.reverseDebtorsLedgerOffset.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Process a Ledger Reverse
	 * @throws CoreException
	 */
	public void reverseDebtorsLedgerEntryOffsets(Long debtorsLedgerId) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// The wrapper and its message key are named reverseDebtorsLedgerEntryOffsets, but
				// the remote operation called is reverseDebtorsLedgerOffsets. It takes a debtors
				// ledger id.
				interfaceProxy.reverseDebtorsLedgerOffsets(debtorsLedgerId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.reverseDebtorsLedgerEntryOffsets.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Emails a tax invoice for the account
	 * @throws CoreException
	 */
	public void emailAccountTaxInvoice(Long accountId, XMLGregorianCalendar accountStatementDate) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.emailAccountTaxInvoice(accountId, accountStatementDate);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.emailAccountTaxInvoice.error");
				// Unlike every other wrapper in this class, this passes false as the last argument
				// to handleException. The retry count and the three-attempt limit are the same.
				handleException(errorMessage, e, retryCount, false);
				retryCount++;
			}
		}
	}

	/**
	 * Process a list of bill period email updates
	 * 
	 */
	public void updateAccountBillPeriodEmailStatuses(List<UpdateAccountBillPeriodEmailStatusRequestTO> accountBillPeriodEmailStatuses) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// The full list of status updates is resent on each retry.
				interfaceProxy.updateAccountBillPeriodEmailStatuses(accountBillPeriodEmailStatuses);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateAccountBillPeriodEmailStatuses.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Validate a booking
	 * 
	 */
	public void validateBooking(BookingTO booking) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.validateBooking(booking);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.validateBooking.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * 
	 * trigger a backup on the server
	 */
	public void backup() throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.backup();
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.backup.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}
	
	/**
	 * 
	 * Returns the my child website url
	 */
	public String getMyChildWebsiteUrl() throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// A successful reply, including a null one, is returned straight from inside the
				// loop.
				return interfaceProxy.getMyChildWebsiteUrl();
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getMyChildWebsiteUrl.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
		// Reached only after three failed attempts where handleException did not throw. Callers
		// cannot tell this null apart from a null reply by the server.
		return null;
	}
	
	/**
	 * 
	 * Returns the matching CcmsIsCases for the employee within the given date range
	 * @throws CoreException
	 */
	public List<CcmsIsCaseTO> getEmployeeCcmsIsCases(Long employeeId, Long administrationUnitId, XMLGregorianCalendar fromDate, XMLGregorianCalendar toDate, Boolean additionalEducator)
	throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// The five arguments go to the server unchanged. A successful reply, null or not,
				// returns immediately.
				return interfaceProxy.getEmployeeCcmsIsCases(employeeId, administrationUnitId, fromDate, toDate, additionalEducator);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEmployeeCcmsIsCases.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
		// As in getMyChildWebsiteUrl, null here means three failed attempts without a thrown
		// CoreException. Callers that iterate the result must check for null first.
		return null;
	}

	/**
	 * 
	 * Returns the matching CcsIsCases for the employee within the given date range
	 * @throws CoreException
	 */
	public List<CcsIsCaseTO> getEmployeeCcsIsCases(Long employeeId, Long administrationUnitId, XMLGregorianCalendar fromDate, XMLGregorianCalendar toDate, Boolean additionalEducator)
	throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				return interfaceProxy.getEmployeeCcsIsCases(employeeId, administrationUnitId, fromDate, toDate, additionalEducator);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEmployeeCcsIsCases.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
		// Null after three failed attempts, the same as getEmployeeCcmsIsCases. It is not an empty
		// list.
		return null;
	}

	/**
	 * 
	 * Returns the EmployeeRegistrationTO's of the administration unit
	 * @throws CoreException
	 */
	public List<EmployeeRegistrationTO> getAdministrationUnitEmployeeRegistrations(Long administrationUnitId)
	throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				return interfaceProxy.getAdministrationUnitEmployeeRegistrations(administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitEmployeeRegistrations.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
		// Null rather than an empty list when all attempts fail without handleException throwing.
		return null;
	}

	/**
	 * 
	 * Returns the EmployeeRegistrationTO's of the employee
	 * @throws CoreException
	 */
	public List<EmployeeRegistrationTO> getEmployeeRegistrations(Long employeeId)
	throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				return interfaceProxy.getEmployeeRegistrations(employeeId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEmployeeRegistrations.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
		// Null rather than an empty list when all attempts fail without handleException throwing.
		return null;
	}

	/**
	 * Create an EmployeeAttendance
	 */
	public Long createEmployeeAttendance(EmployeeAttendanceTO employeeAttendance) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// The id the server returns is passed straight back to the caller.
				return interfaceProxy.createEmployeeAttendance(employeeAttendance);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createEmployeeAttendance.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
		// A null id here means the create failed three times without handleException throwing. It
		// cannot be used as the id of a new record.
		return null;
	}

	/**
	 * Update an EmployeeAttendance
	 */
	public void updateEmployeeAttendance(EmployeeAttendanceTO employeeAttendance) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateEmployeeAttendance(employeeAttendance);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateEmployeeAttendance.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Delete an EmployeeAttendance
	 */
	public void deleteEmployeeAttendance(Long employeeAttendanceId) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// A delete is attempted up to three times with the same id, like every other
				// wrapper.
				interfaceProxy.deleteEmployeeAttendance(employeeAttendanceId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteEmployeeAttendance.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Create an EmployeeRegistration
	 */
	public Long createEmployeeRegistration(EmployeeRegistrationTO employeeRegistration) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// The id the server returns is passed straight back to the caller.
				return interfaceProxy.createEmployeeRegistration(employeeRegistration);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createEmployeeRegistration.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
		// Null only when the create failed on all three attempts and handleException did not
		// throw.
		return null;
	}

	/**
	 * Update an EmployeeRegistration
	 */
	public void updateEmployeeRegistration(EmployeeRegistrationTO employeeRegistration) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				interfaceProxy.updateEmployeeRegistration(employeeRegistration);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateEmployeeRegistration.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}

	/**
	 * Delete an EmployeeRegistration
	 */
	public void deleteEmployeeRegistration(Long employeeRegistrationId) throws CoreException {
		int retryCount = 0;
		while (retryCount <= 2) {
			try {
				// As with deleteEmployeeAttendance, the same id is sent on every attempt.
				interfaceProxy.deleteEmployeeRegistration(employeeRegistrationId);
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteEmployeeRegistration.error");
				handleException(errorMessage, e, retryCount, true);
				retryCount++;
			}
		}
	}
	
    /*
     *  IS Case
     * */	

	public Long setCcmsIsCase(CcmsIsCaseUpdateRequestTO toSave) throws CoreException{
		// This is returned as null in two cases: the service returned null, or all three attempts
		// failed and handleException did not throw. Callers cannot tell these apart from the value
		// alone.
		Long result = null;
		// Set only after the proxy call returns normally, so a null reply still ends the loop and
		// is not retried.
		boolean successful = false;
		
		// count is the attempt index. The bound "count <= 2" allows indexes 0, 1 and 2, so three
		// attempts. Changing the bound changes both the attempt count and the highest index
		// handleException sees.
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				// Any exception here makes the same request go out again. For set and delete
				// calls, an attempt the server applied before the exception surfaced can reach it
				// a second time.
				result = interfaceProxy.setCcmsIsCase(toSave);
				successful = true;
			} catch (Exception e) {				
				// The key is specific to this operation, and the message is looked up again on
				// every failed attempt, not once per call.
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsIsCase.error"); //$NON-NLS-1$
				// count has not been incremented yet here, so the first failure reports 0 and the
				// third reports 2.
				handleException(errorMessage, e, count, true);
			}
			// This runs after success as well; the loop then stops on the successful flag, not on
			// count.
			count++;
		}
		
		return(result);
	}
	
	public CcmsIsCasePlusTO getCcmsIsCase(Long pkID) throws CoreException{
		CcmsIsCasePlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsIsCase(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsIsCase.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * After three failed attempts this returns normally unless handleException throws, so the
	 * caller gets no other sign that the delete did not happen.
	 */
	public void deleteCcmsIsCase(Long pkID) throws CoreException{
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteCcmsIsCase(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsIsCase.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * startRow, numberOfRows and sortDescending are boxed types passed through unchanged. Nothing
	 * is unboxed here, so nulls reach the proxy as they are.
	 */
	public List<CcmsIsCaseTO> getCcmsCcbApprovalIsCases(Long ccbApprovalPkID, Integer startRow, Integer numberOfRows, Boolean sortDescending) throws CoreException{
		List<CcmsIsCaseTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsCcbApprovalIsCases(ccbApprovalPkID, startRow, numberOfRows, sortDescending);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalIsCases.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
    /*
     *  Operational Profile
     * */	
	
	public CcmsOperationalProfilePlusTO getCcmsOperationalProfile(Long pkID) throws CoreException{
		CcmsOperationalProfilePlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsOperationalProfile(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsOperationalProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Same retry rules as deleteCcmsIsCase, so a failed delete may be sent up to three times and
	 * may still end silently.
	 */
	public void deleteCcmsOperationalProfile(Long pkID) throws CoreException{
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteCcmsOperationalProfile(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsOperationalProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * Paging arguments are forwarded unchanged, as in getCcmsCcbApprovalIsCases.
	 */
	public List<CcmsOperationalProfileTO> getCcmsCcbApprovalOperationalProfiles(Long ccbApprovalPkID, Integer startRow, Integer numberOfRows, Boolean sortDescending) throws CoreException{
		List<CcmsOperationalProfileTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsCcbApprovalOperationalProfiles(ccbApprovalPkID, startRow, numberOfRows, sortDescending);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalOperationalProfiles.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * The returned Long is whatever the proxy returns. It stays null if every attempt fails
	 * without handleException throwing.
	 */
	public Long setCcmsOperationalProfile(CcmsOperationalProfileSetRequestTO toSave) throws CoreException{
		Long result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.setCcmsOperationalProfile(toSave);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsOperationalProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Takes no arguments, so each retry sends an identical request.
	 */
	public List<CcmsOperationalProfileStatusTO> getCcmsOperationalProfileStatusList() throws CoreException{
		List<CcmsOperationalProfileStatusTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsOperationalProfileStatusList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsOperationalProfileStatusList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * The argument is forwarded as given; a null is not checked here.
	 */
	public List<CcmsOperationalProfileStatusReasonTO> getCcmsOperationalProfileStatusReasons(Long operationalProfileStausPkID) throws CoreException{
		List<CcmsOperationalProfileStatusReasonTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsOperationalProfileStatusReasons(operationalProfileStausPkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsOperationalProfileStatusReasons.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	

    /*
     *  ServiceProfile
     * */	
	
	public CcmsServiceProfilePlusTO getCcmsServiceProfile(Long pkID) throws CoreException{
		CcmsServiceProfilePlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsServiceProfile(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public void deleteCcmsServiceProfile(Long pkID) throws CoreException{
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteCcmsServiceProfile(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsServiceProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * Paging arguments are forwarded unchanged. The first argument is a ccmsServicePkID, not a
	 * ccbApprovalPkID as in the other paged lookups.
	 */
	public List<CcmsServiceProfileTO> getCcmsServiceProfiles(Long ccmsServicePkID, Integer startRow, Integer numberOfRows, Boolean sortDescending) throws CoreException{
		List<CcmsServiceProfileTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsServiceProfiles(ccmsServicePkID, startRow, numberOfRows, sortDescending);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceProfiles.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Re-sent on any exception, with the same request object each time.
	 */
	public Long setCcmsServiceProfile(CcmsServiceProfileSetRequestTO toSave) throws CoreException{
		Long result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.setCcmsServiceProfile(toSave);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsServiceProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Returns the proxy's list of strings as it is, or null after three failures that
	 * handleException does not throw on.
	 */
	public List<String> getCcmsOperationalHourDayOfWeekList() throws CoreException{
		List<String> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsOperationalHourDayOfWeekList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsOperationalHourDayOfWeekList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}

	/*
	 *  Operational Profile
	 * */		
	public CcmsOperationalProfileSetRequestTO getCcmsCcbApprovalRecommendedOperationalProfile(Long ccbApprovalPkID) throws CoreException {
		// The result has the same type setCcmsOperationalProfile accepts, so it can be passed
		// there directly.
		CcmsOperationalProfileSetRequestTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsCcbApprovalRecommendedOperationalProfile(ccbApprovalPkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalRecommendedOperationalProfile.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/*
	 *  Employee
	 * */		
	public EmployeePlusTO getEmployee(Long pkID) throws CoreException{
		EmployeePlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getEmployee(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEmployee.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Re-sent on any exception, with the same request object each time.
	 */
	public Long setEmployee(EmployeeSetRequestTO updateRequest) throws CoreException{
		Long result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.setEmployee(updateRequest);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setEmployee.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public void deleteEmployee(Long pkID) throws CoreException{
		// Same loop as the other methods; only the declaration order differs, and that has no
		// effect.
		int count = 0;
		boolean successful = false;

		// Up to three delete attempts. After the last failure the method returns normally unless
		// handleException throws.
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteEmployee(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteEmployee.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * All list lookups in this block take no arguments and follow the same three-attempt rule.
	 * Each may return null.
	 */
	public List<CcmsPersonnelHomeCarerStatusTO> getCcmsPersonnelHomeCarerStatusList() throws CoreException{
		List<CcmsPersonnelHomeCarerStatusTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsPersonnelHomeCarerStatusList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsPersonnelHomeCarerStatusList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
	    }
		
		return(result);
	}
	
	public List<CcmsPersonnelPositionTypeTO> getCcmsPersonnelPositionTypeList() throws CoreException{
		List<CcmsPersonnelPositionTypeTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsPersonnelPositionTypeList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsPersonnelPositionTypeList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
	    }
		
		return(result);
	}
	
	public List<CcmsPersonnelRelationshipTO> getCcmsPersonnelRelationshipList() throws CoreException{
		List<CcmsPersonnelRelationshipTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsPersonnelRelationshipList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsPersonnelRelationshipList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
	    }
		
		return(result);
	}
	
	public List<CcmsPersonnelRoleTO> getCcmsPersonnelRoleList() throws CoreException{
		List<CcmsPersonnelRoleTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsPersonnelRoleList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsPersonnelRoleList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
	    }
		
		return(result);
	}
	

    /*
     *  FeeSet
     * */	

	public Long setCcmsFeeSet(CcmsFeeSetSetRequestTO toSave) throws CoreException{
		// Re-sent on any exception, with the same request object each time.
		Long result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.setCcmsFeeSet(toSave);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setCcmsFeeSet.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public CcmsFeeSetPlusTO getCcmsFeeSet(Long pkID) throws CoreException{
		CcmsFeeSetPlusTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeSet(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeSet.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Same retry rules as the other deletes, so a failure may end silently after the third
	 * attempt.
	 */
	public void deleteCcmsFeeSet(Long pkID) throws CoreException{
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				interfaceProxy.deleteCcmsFeeSet(pkID);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcmsFeeSet.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return;
	}
	
	/**
	 * Paging arguments are forwarded unchanged, as in getCcmsCcbApprovalIsCases.
	 */
	public List<CcmsFeeSetTO> getCcmsCcbApprovalFeeSets(Long ccbApprovalPkID, Integer startRow, Integer numberOfRows, Boolean sortDescending) throws CoreException{
		List<CcmsFeeSetTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsCcbApprovalFeeSets(ccbApprovalPkID, startRow, numberOfRows, sortDescending);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbApprovalFeeSets.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeAgeGroupTO> getCcmsFeeAgeGroupList() throws CoreException{
		List<CcmsFeeAgeGroupTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeAgeGroupList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeAgeGroupList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeEducationalProgramTO> getCcmsFeeEducationalProgramList() throws CoreException{
		List<CcmsFeeEducationalProgramTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeEducationalProgramList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeEducationalProgramList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeIncursionExcursionTO> getCcmsFeeIncursionExcursionList() throws CoreException{
		List<CcmsFeeIncursionExcursionTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeIncursionExcursionList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeIncursionExcursionList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeePeriodTO> getCcmsFeePeriodList() throws CoreException{
		List<CcmsFeePeriodTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeePeriodList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeePeriodList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeTransportServiceTO> getCcmsFeeTransportServiceList() throws CoreException{
		List<CcmsFeeTransportServiceTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeTransportServiceList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeTransportServiceList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * The result has the same type setCcmsFeeSet accepts, so it can be passed there directly.
	 * effectiveDate is forwarded as given, with no null check.
	 */
	public CcmsFeeSetSetRequestTO getRecommendedCcmsFeeSet(Long ccbApprovalPkID, XMLGregorianCalendar effectiveDate) throws CoreException{
		CcmsFeeSetSetRequestTO result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getRecommendedCcmsFeeSet(ccbApprovalPkID, effectiveDate);
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRecommendedCcmsFeeSet.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	public List<CcmsFeeInclusionTO> getCcmsFeeInclusionList() throws CoreException{
		List<CcmsFeeInclusionTO> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getCcmsFeeInclusionList();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsFeeInclusionList.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);
	}
	
	/**
	 * Returns the proxy's list of strings as it is, or null after three failures that
	 * handleException does not throw on.
	 */
	public List<String> getSuggestedEmployeeQualifications() throws CoreException {
		List<String> result = null;
		boolean successful = false;
		
		int count = 0;
		while(count <= 2 && !successful) {
			try {
				result = interfaceProxy.getSuggestedEmployeeQualifications();
				successful = true;
			} catch (Exception e) {				
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getSuggestedEmployeeQualifications.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
			count++;
		}
		
		return(result);	
	}
	/**
	 * This field and the map below are filled together from one service call and start as null
	 * until the first successful load.
	 */
	private List<CcmsEntitlementAdjustmentReasonTO> ccmsCpofrEntitlementAdjustmentReasonList = null;
	private Map<Long, CcmsEntitlementAdjustmentReasonTO> ccmsCpofrEntitlementAdjustmentReasonMap = null;
	
	public ChildCacheTO getChildCache(XMLGregorianCalendar previousRequestTimestamp) throws CoreException {
		String errorMessage;
		// The loop makes up to three attempts (count 0, 1, 2) and passes the attempt index to
		// handleException. The method returns null only if all three attempts fail and
		// handleException never throws. The other retry loops in this class follow the same
		// pattern.
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getChildCache(previousRequestTimestamp);
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildCache.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public PersonCacheTO getPersonCache(XMLGregorianCalendar previousRequestTimestamp) throws CoreException {
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getPersonCache(previousRequestTimestamp);
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCache.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
	
	public AccountCacheTO getAccountCache(XMLGregorianCalendar previousRequestTimestamp) throws CoreException {
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAccountCache(previousRequestTimestamp);
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountCache.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Map<Long, CcmsEntitlementAdjustmentReasonTO> getCcmsCpofrEntitlementAdjustmentReasonMap() {
		Map<Long, CcmsEntitlementAdjustmentReasonTO> ccmsEntitlementAdjustmentReasonMap = null;
		List<CcmsEntitlementAdjustmentReasonTO> ccmsEntitlementAdjustmentReasonList = null;
		// The list is loaded and converted only while the cached map is null. Once a load
		// succeeds, later calls make no service call.
		if (ccmsCpofrEntitlementAdjustmentReasonMap == null) {
			String errorMessage;
			try {
				ccmsEntitlementAdjustmentReasonList = interfaceProxy.getCcmsCpofrEntitlementAdjustmentReasonList();
				ccmsEntitlementAdjustmentReasonMap = new HashMap<Long, CcmsEntitlementAdjustmentReasonTO>();
				// If two reasons share an id, the later one replaces the earlier one in the map,
				// while the list keeps both. A null list from the proxy fails in this loop and
				// lands in the catch below.
				for (CcmsEntitlementAdjustmentReasonTO ccmsEntitlementAdjustmentReasonTO : ccmsEntitlementAdjustmentReasonList) {
					ccmsEntitlementAdjustmentReasonMap.put(ccmsEntitlementAdjustmentReasonTO.getId(), ccmsEntitlementAdjustmentReasonTO);
				}
				// Both fields are assigned only after the map is fully built. Any failure
				// therefore leaves both null, and the next call tries again.
				this.ccmsCpofrEntitlementAdjustmentReasonMap = ccmsEntitlementAdjustmentReasonMap;
				this.ccmsCpofrEntitlementAdjustmentReasonList = ccmsEntitlementAdjustmentReasonList;
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCpofrEntitlementAdjustmentReasonList.error"); //$NON-NLS-1$
				try {
					// There is a single attempt, and anything thrown while reporting is swallowed,
					// so this getter never throws and returns null on failure.
					handleException(errorMessage, e, 0, false);
				} catch (Exception e1) {}
			}
		}
		return ccmsCpofrEntitlementAdjustmentReasonMap;
	}

	public List<CcmsEntitlementAdjustmentReasonTO> getCcmsCpofrEntitlementAdjustmentReasonList() {
		if (ccmsCpofrEntitlementAdjustmentReasonList == null) {
			// This loads through the map getter. The list stays null if that load failed.
			getCcmsCpofrEntitlementAdjustmentReasonMap();
		}
		return ccmsCpofrEntitlementAdjustmentReasonList;
	}
	
	public CcmsEntitlementAdjustmentReasonTO getCcmsCpofrEntitlementAdjustmentReasonTO(Long id) {
		CcmsEntitlementAdjustmentReasonTO reason = null;
		if (ccmsCpofrEntitlementAdjustmentReasonMap == null) {
			getCcmsCpofrEntitlementAdjustmentReasonMap();
		}
		// The result is null both when the load failed and when the id is not in the map.
		if (ccmsCpofrEntitlementAdjustmentReasonMap != null) {
			reason = ccmsCpofrEntitlementAdjustmentReasonMap.get(id);
		}
		return reason;
	}

	public Long createCcmsCpofrEntitlementAdjustment(Long entitlementDebtorsLedgerId, Long adjustmentAmount, Long entitlementAdjustmentReasonId) throws CoreException {
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.createCcmsCpofrEntitlementAdjustment(
						entitlementDebtorsLedgerId,
						adjustmentAmount,
						entitlementAdjustmentReasonId);
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsCpofrEntitlementAdjustment.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<EftCredentialPlusTO> getFinancialAccountEftCredentials(Long financialAccountId) throws CoreException {
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getFinancialAccountEftCredentials(
						financialAccountId);
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getFinancialAccountEftCredentials.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
	
	public Long createEftBankAccount(EftBankAccountCreateRequestTO eftBankAccountCreateRequest) throws CoreException {
		Long eftCredentialId = null;
		Map<EftProviderClient, String> clientCredentialTokens = new HashMap<EftProviderClient, String>();
		EftCredentialPlusTO eftCredential = new EftCredentialPlusTO();
		eftCredential.setBankAccount(eftBankAccountCreateRequest.getBankAccount());
		eftCredential.setCredential(eftBankAccountCreateRequest.getCredential());
		// Tokens are generated from a credential built from the request, before the service call.
		// The provider submit later pairs each token with the credential as the service returns
		// it.
		for (EftProviderClient providerClient : getSupportedEftProviderClients(eftCredential)) {
			String token = providerClient.generateToken(eftCredential);
			clientCredentialTokens.put(providerClient, token);
		}
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				eftCredentialId = interfaceProxy.createEftBankAccount(eftBankAccountCreateRequest);
				break;
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createEftBankAccount.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		try {
			EftCredentialPlusTO eftCredential1 = interfaceProxy.getEftCredential(eftCredentialId);
			for (Map.Entry<EftProviderClient, String> providerClientEntry : clientCredentialTokens.entrySet()) {
				EftProviderClient client = providerClientEntry.getKey();
				String token = providerClientEntry.getValue();
				client.submit(eftCredential1, token);
			}
			return eftCredentialId;
		} catch (CoreException ce) {
			throw ce;
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(
					Activator.PLUGIN_ID,
					Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.submitTransactionProcessorAccountCredential.error"), e); //$NON-NLS-1$
			throw new CoreException(status);
		}
	}

	public Long createEftCreditCard(EftCreditCardCreateRequestTO eftCreditCardCreateRequest) throws CoreException {
		Map<EftProviderClient, String> clientCredentialTokens = new HashMap<EftProviderClient, String>();
		EftCredentialPlusTO eftCredential = new EftCredentialPlusTO();
		eftCredential.setCreditCard(eftCreditCardCreateRequest.getCreditCard());
		eftCredential.setCredential(eftCreditCardCreateRequest.getCredential());
		// Provider tokens are generated while the request still carries the full card number and
		// security code, before those fields are cleared further down.
		for (EftProviderClient providerClient : getSupportedEftProviderClients(eftCredential)) {
			String token = providerClient.generateToken(eftCredential);
			clientCredentialTokens.put(providerClient, token);
		}
		try {
			CreditCardStorageClient storageClient = new CreditCardStorageClient(this);
			// When the storage client is inactive, the card keeps whatever token the request
			// already had, and the unstored check below decides whether to continue.
			if (storageClient.isActive()) {
				String creditCardToken = storageClient.submit(eftCreditCardCreateRequest.getCreditCard());
				eftCreditCardCreateRequest.getCreditCard().setToken(creditCardToken);
			}
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(
					Activator.PLUGIN_ID,
					Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.storeEftCreditCard.error"), e); //$NON-NLS-1$
			throw new CoreException(status);
		}
		try {
			// The card counts as unstored when the storage client gave no token and no provider
			// client produced one. This check runs before the service call, so nothing is created
			// in that case.
			boolean unstoredCredential = (
					eftCreditCardCreateRequest.getCreditCard().getToken() == null
					&& clientCredentialTokens.isEmpty());
			if (unstoredCredential) {
				// This is thrown inside its own try so that it is wrapped like a storage failure,
				// with the same storeEftCreditCard message.
				throw new Exception("service unavailable");
			}
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(
					Activator.PLUGIN_ID,
					Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.storeEftCreditCard.error"), e); //$NON-NLS-1$
			throw new CoreException(status);
		}
		// The number and security code are saved here and then nulled on the request. The service
		// call below therefore never receives them. They are restored only on the fetched
		// credential handed to the provider clients.
		String creditCardNumber = eftCreditCardCreateRequest.getCreditCard().getNumber();
		String creditCardSecurity = eftCreditCardCreateRequest.getCreditCard().getSecurity();
		// The hint must be built before the number is cleared two lines below, because it is
		// derived from the full number.
		eftCreditCardCreateRequest.getCreditCard().setHint(CommonUtil.mask(eftCreditCardCreateRequest.getCreditCard().getNumber(), 'X', 4));
		eftCreditCardCreateRequest.getCreditCard().setNumber(null);
		eftCreditCardCreateRequest.getCreditCard().setSecurity(null);
		Long eftCredentialId = null;
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				eftCredentialId = interfaceProxy.createEftCreditCard(eftCreditCardCreateRequest);
				break;
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createEftCreditCard.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		try {
			EftCredentialPlusTO eftCredential1 = interfaceProxy.getEftCredential(eftCredentialId);
			eftCredential1.getCreditCard().setNumber(creditCardNumber);
			eftCredential1.getCreditCard().setSecurity(creditCardSecurity);
			for (Map.Entry<EftProviderClient, String> providerClientEntry : clientCredentialTokens.entrySet()) {
				EftProviderClient client = providerClientEntry.getKey();
				String token = providerClientEntry.getValue();
				client.submit(eftCredential1, token);
			}
			return eftCredentialId;
		} catch (CoreException ce) {
			throw ce;
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(
					Activator.PLUGIN_ID,
					Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.submitTransactionProcessorAccountCredential.error"), e); //$NON-NLS-1$
			throw new CoreException(status);
		}
	}

	public Long createEftTransactionProcessorAccount(EftTransactionProcessorAccountCreateRequestTO eftTransactionProcessorAccountCreateRequest) throws CoreException {
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.createEftTransactionProcessorAccount(eftTransactionProcessorAccountCreateRequest);
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createEftTransactionProcessorAccount.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public void updateEftBankAccount(EftBankAccountUpdateRequestTO eftBankAccountUpdateRequest) throws CoreException {
		Map<EftProviderClient, String> clientCredentialTokens = new HashMap<EftProviderClient, String>();
		EftCredentialPlusTO eftCredential = new EftCredentialPlusTO();
		eftCredential.setBankAccount(eftBankAccountUpdateRequest.getBankAccount());
		eftCredential.setCredential(eftBankAccountUpdateRequest.getCredential());
		for (EftProviderClient providerClient : getSupportedEftProviderClients(eftCredential)) {
			String token = providerClient.generateToken(eftCredential);
			clientCredentialTokens.put(providerClient, token);
		}
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.updateEftBankAccount(eftBankAccountUpdateRequest);
				break;
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateEftBankAccount.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		try {
			// The credential is looked up by the id carried in the update request, not by any
			// value the update call returns.
			EftCredentialPlusTO eftCredential1 = interfaceProxy.getEftCredential(eftBankAccountUpdateRequest.getCredential().getId());
			for (Map.Entry<EftProviderClient, String> providerClientEntry : clientCredentialTokens.entrySet()) {
				EftProviderClient client = providerClientEntry.getKey();
				String token = providerClientEntry.getValue();
				client.submit(eftCredential1, token);
			}
		} catch (CoreException ce) {
			throw ce;
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(
					Activator.PLUGIN_ID,
					Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.submitTransactionProcessorAccountCredential.error"), e); //$NON-NLS-1$
			throw new CoreException(status);
		}
	}

	public void updateEftCreditCard(EftCreditCardUpdateRequestTO eftCreditCardUpdateRequest) throws CoreException {
		// isUpdateToken is compared with Boolean.TRUE, so a null flag counts as false. A card that
		// already has a token is treated as unchanged, and then no tokens are generated, nothing
		// is stored and nothing is resubmitted.
		boolean creditCardHasChanged = (
				Boolean.TRUE.equals(eftCreditCardUpdateRequest.isUpdateToken())
				&& eftCreditCardUpdateRequest.getCreditCard().getToken() == null);
		Map<EftProviderClient, String> clientCredentialTokens = new HashMap<EftProviderClient, String>();
		// Provider tokens and card storage apply only to a changed card. For other updates
		// clientCredentialTokens stays empty.
		if (creditCardHasChanged) {
			EftCredentialPlusTO eftCredential = new EftCredentialPlusTO();
			eftCredential.setCreditCard(eftCreditCardUpdateRequest.getCreditCard());
			eftCredential.setCredential(eftCreditCardUpdateRequest.getCredential());
			for (EftProviderClient providerClient : getSupportedEftProviderClients(eftCredential)) {
				String token = providerClient.generateToken(eftCredential);
				clientCredentialTokens.put(providerClient, token);
			}
			try {
				CreditCardStorageClient storageClient = new CreditCardStorageClient(this);
				if (storageClient.isActive()) {
					String creditCardToken = storageClient.submit(eftCreditCardUpdateRequest.getCreditCard());
					eftCreditCardUpdateRequest.getCreditCard().setToken(creditCardToken);
				}
				// The hint and updateHint flag are set only on the changed path, and the hint is
				// computed while the number is still present.
				eftCreditCardUpdateRequest.setUpdateHint(true);
				eftCreditCardUpdateRequest.getCreditCard().setHint(CommonUtil.mask(eftCreditCardUpdateRequest.getCreditCard().getNumber(), 'X', 4));
			} catch (Exception e) {
				IStatus status = StatusUtil.newStatus(
						Activator.PLUGIN_ID,
						Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.storeEftCreditCard.error"), e); //$NON-NLS-1$
				throw new CoreException(status);
			}
			try {
				boolean unstoredCredential = (
						eftCreditCardUpdateRequest.getCreditCard().getToken() == null
						&& clientCredentialTokens.isEmpty());
				if (unstoredCredential) {
					throw new Exception("service unavailable");
				}
			} catch (Exception e) {
				IStatus status = StatusUtil.newStatus(
						Activator.PLUGIN_ID,
						Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.storeEftCreditCard.error"), e); //$NON-NLS-1$
				throw new CoreException(status);
			}
		}
		// The number and security code are cleared on every update, changed or not, before the
		// request goes to the service.
		String creditCardNumber = eftCreditCardUpdateRequest.getCreditCard().getNumber();
		String creditCardSecurity = eftCreditCardUpdateRequest.getCreditCard().getSecurity();
		eftCreditCardUpdateRequest.getCreditCard().setNumber(null);
		eftCreditCardUpdateRequest.getCreditCard().setSecurity(null);
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.updateEftCreditCard(eftCreditCardUpdateRequest);
				break;
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateEftCreditCard.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		// The provider resubmit runs only when the card changed, matching the tokens generated
		// above.
		if (creditCardHasChanged) {
			try {
				// The credential is fetched again by the request's credential id, and the saved
				// number and security code are put back only for the provider submit.
				EftCredentialPlusTO eftCredential = interfaceProxy.getEftCredential(eftCreditCardUpdateRequest.getCredential().getId());
				eftCredential.getCreditCard().setNumber(creditCardNumber);
				eftCredential.getCreditCard().setSecurity(creditCardSecurity);
				for (Map.Entry<EftProviderClient, String> providerClientEntry : clientCredentialTokens.entrySet()) {
					EftProviderClient client = providerClientEntry.getKey();
					String token = providerClientEntry.getValue();
					client.submit(eftCredential, token);
				}
			} catch (CoreException ce) {
				throw ce;
			} catch (Exception e) {
				IStatus status = StatusUtil.newStatus(
						Activator.PLUGIN_ID,
						Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.submitTransactionProcessorAccountCredential.error"), e); //$NON-NLS-1$
				throw new CoreException(status);
			}
		}
	}

	public void updateEftTransactionProcessorAccount(EftTransactionProcessorAccountUpdateRequestTO eftTransactionProcessorAccountUpdateRequest) throws CoreException {
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.updateEftTransactionProcessorAccount(eftTransactionProcessorAccountUpdateRequest);
				// Returning here ends the loop after the first successful call, so a success is
				// not repeated.
				return;
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateEftTransactionProcessorAccount.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteEftCredential(Long credentialId) throws CoreException {
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				interfaceProxy.deleteEftCredential(credentialId);
				return;
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteEftCredential.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
	}
	
	public List<EftTransactionProcessorTO> getEftTransactionProcessors() throws CoreException {
		String errorMessage;
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getEftTransactionProcessors();
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEftTransactionProcessors.error"); //$NON-NLS-1$
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
	
	/**
	 * This is a single attempt with no retry loop. Any failure is wrapped in a CoreException
	 * carrying the createEftTransaction message.
	 */
	public Long createEftTransaction(EftTransactionTO eftTransaction) throws CoreException {
		try {
			return interfaceProxy.createEftTransaction(eftTransaction);
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(
					Activator.PLUGIN_ID,
					Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createEftTransaction.error"), e); //$NON-NLS-1$
			throw new CoreException(status);
		}
	}
	private Calendar ccsStartDate;
	private String ccsProviderEntryPointUrl = null;
	private List<CcsSessionTypeTO> ccsSessionTypes = null;
	private Map<String, CcsSessionTypeTO> ccsSessionTypeMap = null;

	public List<EftTransactionScheduleTO> getFinancialAccountEftTransactionSchedules(Long financialAccountId) throws CoreException {
		int count = 0;
		// The loop runs for count 0, 1 and 2, so the call is tried at most three times. Each
		// failure is passed to handleException with its attempt index. If the third attempt fails
		// and handleException returns instead of throwing, the method returns null. Every other
		// retry loop in this class follows the same pattern.
		while (count <= 2) {
			try {
				return interfaceProxy.getFinancialAccountEftTransactionSchedules(financialAccountId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getFinancialAccountEftTransactionSchedules.error");
				// count is incremented only after handleException returns. If handleException
				// throws, the loop stops at that attempt.
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<EftTransactionFrequencyTO> getEftTransactionFrequencies() throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getEftTransactionFrequencies();
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEftTransactionFrequencies.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public Long createEftTransactionSchedule(EftTransactionScheduleTO eftTransactionSchedule) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.createEftTransactionSchedule(eftTransactionSchedule);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createEftTransactionSchedule.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public void updateEftTransactionSchedule(EftTransactionScheduleUpdateRequestTO eftTransactionScheduleUpdateRequest) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				interfaceProxy.updateEftTransactionSchedule(eftTransactionScheduleUpdateRequest);
				// Returning here is what ends the loop on success. Without it, a successful update
				// would be sent again until count passed 2.
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateEftTransactionSchedule.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
	}

	public void deleteEftTransactionSchedule(Long eftTransactionScheduleId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				interfaceProxy.deleteEftTransactionSchedule(eftTransactionScheduleId);
				// Returning here ends the loop on success. Without it, the delete would be
				// repeated.
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteEftTransactionSchedule.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
	}

	public List<EftTransactionPlusScheduleConfidenceTO> getScheduledEftTransactionsPlusConfidence(List<Long> financialAccountIds,
																								  XMLGregorianCalendar effectiveDate) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getScheduledEftTransactionsPlusConfidence(financialAccountIds, effectiveDate);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getScheduledEftTransactionsPlusConfidence.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public EftTransactionTO getEftTransaction(Long debtorsLedgerId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getEftTransaction(debtorsLedgerId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEftTransaction.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<EftTransactionTO> getAggregatedEftTransactions(String eftRequestReference,
															   String eftResponseReference,
															   Long eftTransactionProcessorId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getAggregatedEftTransactions(eftRequestReference, eftResponseReference, eftTransactionProcessorId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAggregatedEftTransactions.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public void cancelEftTransactions(String eftRequestReference, String eftResponseReference, Long eftTransactionProcessorId) throws CoreException {
		// Only one attempt is made here. The failure is handed to handleException with index 2,
		// the same index the retry loops pass on their last attempt.
		try {
			interfaceProxy.cancelEftTransactions(eftRequestReference, eftResponseReference, eftTransactionProcessorId);
		} catch (Exception e) {
			String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAggregatedEftTransactions.error");
			handleException(errorMessage, e, 2, true);
		}
	}

	public List<CcmsSessionClassTO> getCcmsIsCaseSessionClasses(Long ccmsIsCasePkId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getCcmsIsCaseSessionClasses(ccmsIsCasePkId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsIsCaseSessionClasses.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<CcmsIsServiceProvisionTO> getCcmsIsCaseServiceProvisions(Long ccmsIsCasePkId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getCcmsIsCaseServiceProvisions(ccmsIsCasePkId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsIsCaseServiceProvisions.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<CcsIsServiceProvisionTO> getCcsIsCaseServiceProvisions(String ccsIsCasePkId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getCcsIsCaseServiceProvisions(ccsIsCasePkId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsIsCaseServiceProvisions.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<CcmsIsPaymentTypeTO> getCcmsIsCasePaymentTypes(Long ccmsIsCasePkId, Long ccmsIsServiceProvisionPkId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getCcmsIsCasePaymentTypes(ccmsIsCasePkId, ccmsIsServiceProvisionPkId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsIsCasePaymentTypes.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<CcsIsPaymentTypeTO> getCcsIsCasePaymentTypes(String ccsIsCasePkId, String ccsIsServiceProvisionPkId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getCcsIsCasePaymentTypes(ccsIsCasePkId, ccsIsServiceProvisionPkId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsIsCasePaymentTypes.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<Long> getRelatedChildrenIds(Long childId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getRelatedChildrenIds(childId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRelatedChildrenIds.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public void copyBookings(CopyBookingsTO copyBookingsTO) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				interfaceProxy.copyBookings(copyBookingsTO);
				// Returning here ends the loop on success. Without it, the bookings would be
				// copied up to three times.
				return;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.copyBookings.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
	}

	public Map<String, CcsServiceTypeTO> getCcsServiceTypeMap() throws CoreException {
		return ccsServiceTypeMap;
	}

	public Map<String, CcsServiceTO> getCcsServiceMap() throws CoreException {
		return ccsServiceMap;
	}

	public List<CcsSessionTypeTO> getCcsSessionTypesList() throws CoreException {
		// The list is fetched only while the cache is null. A failed fetch or a null result leaves
		// the field null, so the next call tries the server again.
		if (ccsSessionTypes == null) {
			int count = 0;
			while (count <= 2) {
				try {
					ccsSessionTypes = interfaceProxy.getCcsSessionTypeList();
					// break rather than return, so the shared return below hands back the cached
					// field.
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsSessionTypesList.error");
					handleException(errorMessage, e, count, true);
					count ++;
				}
			}
		}
		return ccsSessionTypes;
	}

	/**
	 * Builds an id-to-session-type index once and reuses it on later calls. If two session types
	 * share an id, the later one in the list replaces the earlier one.
	 */
	public Map<String, CcsSessionTypeTO> getCcsSessionTypeMap() throws CoreException {
		if (ccsSessionTypeMap == null) {
			List<CcsSessionTypeTO> ccsSessionTypes = getCcsSessionTypesList();
			// Initial capacity equal to the list size with load factor 1 lets the map hold every
			// entry without resizing. For example, 12 session types give capacity 12 (rounded up
			// to 16 internally), and no rehash happens at 12 entries.
			Map<String, CcsSessionTypeTO> ccsSessionTypeMap = new HashMap<String, CcsSessionTypeTO>(ccsSessionTypes.size(), 1);
			for (CcsSessionTypeTO ccsSessionType : ccsSessionTypes) {
				ccsSessionTypeMap.put(ccsSessionType.getId(), ccsSessionType);
			}
			// The field is assigned only after the map is fully filled, so the cache never holds a
			// partial map. The local variable shadows the field inside this block.
			this.ccsSessionTypeMap = ccsSessionTypeMap;
		}
		// Outside the if block this name refers to the field, not the local map.
		return ccsSessionTypeMap;
	}

	public List<CcsServiceTO> getGroupCcsServices(Long groupId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getGroupCcsServices(groupId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupCcsServices.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<CcsSessionTypeTO> getCcsServiceSessionTypes(String ccsServiceId,
															XMLGregorianCalendar effectiveFrom,
															XMLGregorianCalendar effectiveTo) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getCcsServiceSessionTypeList(ccsServiceId, effectiveFrom, effectiveTo);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsServiceSessionTypes.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public List<CcsEnrolmentArrangementTypeTO> getCcsEnrolmentArrangementTypes() throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getCcsEnrolmentArrangementTypeList();
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsEnrolmentArrangementTypes.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	/**
	 * Returns TRUE when dateTime is at or after the CCS start date and FALSE when it is before.
	 * Returns null when dateTime is null, when no server is connected, or when the server has no
	 * CcsStartDate property.
	 */
	public Boolean isCcsActive(Calendar dateTime) {
		Boolean returnValue = null;

		if (dateTime != null) {
			// The start date is read from the server's system properties only once it is needed,
			// then cached. If the property is absent, the search runs again on every call.
			if (ccsStartDate == null && connectedServer != null) {
				// No break, so if CcsStartDate appears more than once, the last value wins.
				for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                    if ("CcsStartDate".equals(nameValuePair.getName())) {
						// The property value is parsed as an ISO 8601 date in UTC.
						ccsStartDate = CommonUtil.fromISO8601Date(nameValuePair.getValue(), "UTC");
					}
                }
			}
			if (ccsStartDate != null) {
				// Convert the given date/time into the time zone of the CCS start date before comparing
				Calendar effectiveDateTime = CommonUtil.alterTimeZone((Calendar)dateTime.clone(), ccsStartDate.getTimeZone());
				// "Not before" makes the start instant itself count as active. A dateTime exactly
				// equal to ccsStartDate gives TRUE.
				returnValue = (effectiveDateTime.before(ccsStartDate) == false);
			}
		}

		return returnValue;
	}

	/**
	 * Null in gives null out. Otherwise the value is converted to a GregorianCalendar and passed
	 * to the Calendar overload.
	 */
	public Object isCcsActive(XMLGregorianCalendar dateTime) {
		return (dateTime == null ? null : isCcsActive(dateTime.toGregorianCalendar()));
	}

	public List<CcsServiceTO> getAdministrationUnitCcsServices(Long administrationUnitId) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getAdministrationUnitCcsServices(administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitCcsServices.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	/**
	 * Only one attempt is made. Any failure is wrapped in a CoreException built from this
	 * plug-in's id and the localized message, with the original exception attached.
	 */
	public void submitCcsEnrolmentNotice(SubmitCcsEnrolmentNoticeRequestTO submitCcsEnrolmentNoticeRequest) throws CoreException {
		try {
			interfaceProxy.submitCcsEnrolmentNotice(submitCcsEnrolmentNoticeRequest);
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID,
											      Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.submitCcsEnrolmentNotice.error"),
											      e);
			throw new CoreException(status);
		}
	}

	/**
	 * Single attempt. A failure always surfaces as a CoreException carrying the original
	 * exception.
	 */
	public void submitCcsEnrolmentNotices(SubmitCcsEnrolmentNoticesRequestTO submitCcsEnrolmentNoticesRequest) throws CoreException {
		try {
			interfaceProxy.submitCcsEnrolmentNotices(submitCcsEnrolmentNoticesRequest);
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID,
												  Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.submitCcsEnrolmentNotices.error"),
												  e);
			throw new CoreException(status);
		}
	}

	/**
	 * Single attempt for the whole list. A failure always surfaces as a CoreException.
	 */
	public void submitAccountBillPeriodsCcsEnrolmentUpdates(List<UpdateAccountBillPeriodRequestTO> updateAccountBillPeriodRequests) throws CoreException {
		try {
			interfaceProxy.submitAccountBillPeriodsCcsEnrolmentUpdates(updateAccountBillPeriodRequests);
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID,
												  Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.submitAccountBillPeriodsCcsEnrolmentUpdates.error"),
												  e);
			throw new CoreException(status);
		}
	}

	public List<CcsVacancyDateTO> getAdministrationUnitCcsVacancies(Long administrationUnitId,
																	XMLGregorianCalendar date) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getAdministrationUnitCcsVacancies(administrationUnitId, date);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitCcsVacancies.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	public GetRecommendedCcsVacanciesResponseTO getRecommendedCcsVacancies(String ccsServiceId,
		   	  														       XMLGregorianCalendar date) throws CoreException {
		int count = 0;
		while (count <= 2) {
			try {
				return interfaceProxy.getRecommendedCcsVacancies(ccsServiceId, date);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRecommendedCcsVacancies.error");
				handleException(errorMessage, e, count, true);
				count ++;
			}
		}
		return null;
	}

	/**
	 * Single attempt for the whole list of vacancy dates. A failure always surfaces as a
	 * CoreException.
	 */
	public void updateCcsVacancies(List<CcsVacancyDateTO> vacancyDates) throws CoreException {
		try {
			interfaceProxy.updateCcsVacancies(vacancyDates);
		} catch (Exception e) {
			IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID,
												  Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateCcsVacancies.error"),
												  e);
			throw new CoreException(status);
		}
	}

	/**
	 * Looks up the CcsProviderEntryPointUrl system property on first use and caches it. While no
	 * server is connected, or the property is missing, this returns null and searches again next
	 * time.
	 */
	public String getCcsProviderEntryPointUrl() {
		String returnValue = ccsProviderEntryPointUrl;

		if (returnValue == null && connectedServer != null) {
			for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
				// No break, so if the property appears more than once, the last value is the one
				// cached.
				if ("CcsProviderEntryPointUrl".equals(nameValuePair.getName())) {
					ccsProviderEntryPointUrl = nameValuePair.getValue();
					returnValue = ccsProviderEntryPointUrl;
				}
			}
		}

		return returnValue;
	}

	/**
	 * Only one attempt is made, and the failure goes to handleException with the final-attempt
	 * index 2.
	 */
	public void createHelpDeskSupportRequest(HelpDeskSupportRequestCreateRequestTO helpDeskSupportRequestCreateRequest) throws CoreException {
		try {
			interfaceProxy.createHelpDeskSupportRequest(helpDeskSupportRequestCreateRequest);
		} catch (Exception e) {
			String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createHelpDeskSupportRequest.error");
			handleException(errorMessage, e, 2, true);
		}
	}
    /**
     * Each URL field, and the version field below, stays null until its getter finds the matching
     * system property. Null means "not yet found", not "known to be absent".
     */
    private String spikeClientPortalUrl = null;
    private String spikeWebsiteUrl = null;
    private String spikeCcsMaintenanceUrl = null;
    private String spikeElectronicAttendanceUrl = null;
    private String spikeStaticContentUrl = null;
    private String spikeCorrespondenceUrl = null;
    private String spikeViewerAvailableVersion = null;    
    /**
     * Null until getGenderMap loads the list successfully. A failed load leaves it null.
     */
    private Map<String, String> gendersMap = null;    

    public List<NameValuePairTO> getGendersList() throws CoreException {
        // Three attempts, with count 0, 1 and 2 passed to handleException. A successful call
        // returns at once.
        for (int count = 0; count <= 2; count++) {
            try {
                List<NameValuePairTO> genders = this.interfaceProxy.getGenders();
                return genders;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGenders.error");
                handleException(errorMessage, e, count, true);
            }
        }
        // Reached only when handleException returns normally on all three attempts, so callers
        // must allow for null.
        return null;
    }

    /**
     * Get the genders as a name to value map, loaded once and then cached.
     *
     * @return the genders map, or an empty map if the genders cannot be loaded
     */
    public Map<String, String> getGenderMap() {
        try {
            // A load happens only while the field is null. An empty list from the server is
            // therefore cached as an empty map and is not fetched again.
            if (this.gendersMap == null) {
                List<NameValuePairTO> genders = getGendersList();
                // Sized to the list with load factor 1.0, so the resize threshold is never below
                // the entry count and filling the map never rehashes. For 3 genders HashMap rounds
                // the capacity up to 4, which gives a threshold of 4.
                Map<String, String> gendersMap = new HashMap<>(genders.size(), 1.0F);
                for (NameValuePairTO gender : genders) {
                    // If two entries share a name, the later one in the list replaces the earlier
                    // value.
                    gendersMap.put(gender.getName(), gender.getValue());
                }
                this.gendersMap = gendersMap;
            }
            return this.gendersMap;
        } catch (CoreException e) {
            // The cache stays null here, so the next call asks the server again. Each failure
            // hands the caller a new empty map, not a shared instance.
            return new HashMap<>(0);
        }
    }

    public GroupPreferredUtilisationPlusTO getGroupPreferredUtilisation(String groupPreferredUtilisationId)
            throws CoreException {
        // Up to three attempts. Null is returned if handleException returns normally on all of
        // them.
        for (int count = 0; count <= 2; count++) {
            try {
                GroupPreferredUtilisationPlusTO groupPreferredUtilisation = this.interfaceProxy.getGroupPreferredUtilisation(groupPreferredUtilisationId);
                return groupPreferredUtilisation;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupPreferredUtilisation.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public List<GroupPreferredUtilisationTO> getGroupPreferredUtilisations(Long groupId,
                                                                           Integer rowOffset,
                                                                           Integer rowLimit,
                                                                           Boolean orderDateDesc) throws CoreException {
        // Up to three attempts with the paging and ordering arguments passed through unchanged.
        // Null is returned if every attempt is absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                List<GroupPreferredUtilisationTO> groupPreferredUtilisations = this.interfaceProxy.getGroupPreferredUtilisations(groupId, rowOffset, rowLimit, orderDateDesc);
                return groupPreferredUtilisations;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupPreferredUtilisations.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public void deleteGroupPreferredUtilisation(String groupPreferredUtilisationId) throws CoreException {
        // A delete is retried like the reads, up to three attempts. If handleException returns
        // normally each time, the method ends without any sign of failure.
        for (int count = 0; count <= 2; count++) {
            try {
                this.interfaceProxy.deleteGroupPreferredUtilisation(groupPreferredUtilisationId);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteGroupPreferredUtilisation.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }

    public String createGroupPreferredUtilisation(GroupPreferredUtilisationTO groupPreferredUtilisation) throws CoreException {
        // Single attempt with no retry loop. Any exception from the proxy, including runtime ones,
        // is wrapped in a CoreException that carries the localized message and the cause.
        try {
            GroupPreferredUtilisationCreateRequestTO groupPreferredUtilisationCreateRequest = new GroupPreferredUtilisationCreateRequestTO();
            groupPreferredUtilisationCreateRequest.setGroupPreferredUtilisation(groupPreferredUtilisation);
            String groupPreferredUtilisationId = this.interfaceProxy.createGroupPreferredUtilisation(groupPreferredUtilisationCreateRequest);
            return groupPreferredUtilisationId;
        } catch (Exception e) {
            IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createGroupPreferredUtilisation.error"), e); //$NON-NLS-1$
            throw new CoreException(status);
        }
    }

    public void updateGroupPreferredUtilisation(GroupPreferredUtilisationTO groupPreferredUtilisation) throws CoreException {
        try {
            GroupPreferredUtilisationUpdateRequestTO groupPreferredUtilisationUpdateRequest = new GroupPreferredUtilisationUpdateRequestTO();
            groupPreferredUtilisationUpdateRequest.setGroupPreferredUtilisation(groupPreferredUtilisation);
            // Every update flag is set, so the request covers all the fields the flags name, not
            // only the ones the caller changed.
            groupPreferredUtilisationUpdateRequest.setUpdateFri(true);
            groupPreferredUtilisationUpdateRequest.setUpdateFrom(true);
            groupPreferredUtilisationUpdateRequest.setUpdateGranularityMinutes(true);
            groupPreferredUtilisationUpdateRequest.setUpdateMon(true);
            groupPreferredUtilisationUpdateRequest.setUpdateSat(true);
            groupPreferredUtilisationUpdateRequest.setUpdateSun(true);
            groupPreferredUtilisationUpdateRequest.setUpdateThu(true);
            groupPreferredUtilisationUpdateRequest.setUpdateTo(true);
            groupPreferredUtilisationUpdateRequest.setUpdateTue(true);
            groupPreferredUtilisationUpdateRequest.setUpdateWed(true);
            this.interfaceProxy.updateGroupPreferredUtilisation(groupPreferredUtilisationUpdateRequest);
            return;
        } catch (Exception e) {
            IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateGroupPreferredUtilisation.error"), e); //$NON-NLS-1$
            throw new CoreException(status);
        }
    }

    public BookingRequestPolicyPlusTO getBookingRequestPolicy(String bookingRequestPolicyId) throws CoreException {
        // Up to three attempts. Null is returned if every attempt is absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                BookingRequestPolicyPlusTO bookingRequestPolicy = this.interfaceProxy.getBookingRequestPolicy(bookingRequestPolicyId);
                return bookingRequestPolicy;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingRequestPolicy.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public List<BookingRequestPolicyTO> getBookingRequestPolicies(Long groupId,
                                                                  Integer rowOffset,
                                                                  Integer rowLimit,
                                                                  Boolean orderDateDesc) throws CoreException {
        // Up to three attempts with paging and ordering passed through. Null is returned if every
        // attempt is absorbed.
        for (int count = 0; count <= 2; count++) {
            try {
                List<BookingRequestPolicyTO> bookingRequestPolicies = this.interfaceProxy.getBookingRequestPolicies(groupId, rowOffset, rowLimit, orderDateDesc);
                return bookingRequestPolicies;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingRequestPolicies.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public void deleteBookingRequestPolicy(String bookingRequestPolicyId) throws CoreException {
        // Retried up to three times like the reads. Ending the loop without an exception gives no
        // sign of failure.
        for (int count = 0; count <= 2; count++) {
            try {
                this.interfaceProxy.deleteBookingRequestPolicy(bookingRequestPolicyId);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteBookingRequestPolicy.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }

    public String createBookingRequestPolicy(BookingRequestPolicyTO bookingRequestPolicy) throws CoreException {
        // Single attempt, as in createGroupPreferredUtilisation; every failure becomes a
        // CoreException.
        try {
            BookingRequestPolicyCreateRequestTO bookingRequestPolicyCreateRequest = new BookingRequestPolicyCreateRequestTO();
            bookingRequestPolicyCreateRequest.setBookingRequestPolicy(bookingRequestPolicy);
            String bookingRequestPolicyId = this.interfaceProxy.createBookingRequestPolicy(bookingRequestPolicyCreateRequest);
            return bookingRequestPolicyId;
        } catch (Exception e) {
            IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createBookingRequestPolicy.error"), e); //$NON-NLS-1$
            throw new CoreException(status);
        }
    }

    public void updateBookingRequestPolicy(BookingRequestPolicyTO bookingRequestPolicy) throws CoreException {
        try {
            BookingRequestPolicyUpdateRequestTO bookingRequestPolicyUpdateRequest = new BookingRequestPolicyUpdateRequestTO();
            bookingRequestPolicyUpdateRequest.setBookingRequestPolicy(bookingRequestPolicy);
            // Every update flag is set, so the request covers all the policy fields the flags
            // name, not only the ones the caller changed.
            bookingRequestPolicyUpdateRequest.setUpdateFrom(true);
            bookingRequestPolicyUpdateRequest.setUpdateTo(true);
            bookingRequestPolicyUpdateRequest.setUpdateGroup(true);
            bookingRequestPolicyUpdateRequest.setUpdateCharge(true);
            bookingRequestPolicyUpdateRequest.setUpdateAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateEarlyAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateEarlyPeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateEarlyPeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateLateAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateLatePeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateLatePeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationEarlyAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationEarlyPeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationEarlyPeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationLateAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationLatePeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationLatePeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationEarlyAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationEarlyPeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationEarlyPeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationLateAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationLatePeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationLatePeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingRequired(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingGroupRequired(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingChargeRequired(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingRequiredPeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingRequiredPeriodAmount(true);
            this.interfaceProxy.updateBookingRequestPolicy(bookingRequestPolicyUpdateRequest);
            return;
        } catch (Exception e) {
            IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateBookingRequestPolicy.error"), e); //$NON-NLS-1$
            throw new CoreException(status);
        }
    }

    public void groupClosure(GroupClosureRequestTO groupClosureRequest) throws CoreException {
        // Starting the counter at 2 gives exactly one pass with count 2. The call is not repeated
        // the way the reads that start at 0 are.
        for (int count = 2; count <= 2; count++) {
            try {
                this.interfaceProxy.groupClosure(groupClosureRequest);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.groupClosure.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }

    /**
     * Get the URL to the SPIKE Client Portal (can be used in browser)
     *
     * @return The Url to the SPIKE Client Portal
     */
    public String getSpikeClientPortalUrl() {
        String returnValue = spikeClientPortalUrl;
        // If the property is absent, the field stays null and each later call scans the system
        // properties again. Once a value is found, it is returned without consulting
        // connectedServer. While connectedServer is null the result is null.
        if (returnValue == null && connectedServer != null) {
            // The loop does not stop at a match, so if the name appears more than once the last
            // value is kept.
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeClientPortalUrl".equals(nameValuePair.getName())) {
                    spikeClientPortalUrl = nameValuePair.getValue();
                    returnValue = spikeClientPortalUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the Spike Website (can be used in browser)
     *
     * @return The Url to the Spike Website
     */
    public String getSpikeWebsiteUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on SpikeWebsiteUrl.
        String returnValue = spikeWebsiteUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeWebsiteUrl".equals(nameValuePair.getName())) {
                    spikeWebsiteUrl = nameValuePair.getValue();
                    returnValue = spikeWebsiteUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the Spike CCS Maintenance page (can be used in browser)
     *
     * @return The Url to the Spike CCS Maintenance page
     */
    public String getSpikeCcsMaintenanceUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on
        // SpikeCcsMaintenanceUrl.
        String returnValue = spikeCcsMaintenanceUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeCcsMaintenanceUrl".equals(nameValuePair.getName())) {
                    spikeCcsMaintenanceUrl = nameValuePair.getValue();
                    returnValue = spikeCcsMaintenanceUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the Spike Electronic Attendance page (can be used in browser)
     *
     * @return The Url to the Spike Electronic Attendance page
     */
    public String getSpikeElectronicAttendanceUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on
        // SpikeElectronicAttendanceUrl.
        String returnValue = spikeElectronicAttendanceUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeElectronicAttendanceUrl".equals(nameValuePair.getName())) {
                    spikeElectronicAttendanceUrl = nameValuePair.getValue();
                    returnValue = spikeElectronicAttendanceUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the directory containing the static versions of the Spike
     * web pages (can be used in browser)
     *
     * @return The Url to the directory containing the static versions of the
     * Spike web pages
     */
    public String getSpikeStaticContentUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on
        // SpikeStaticContentUrl.
        String returnValue = spikeStaticContentUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeStaticContentUrl".equals(nameValuePair.getName())) {
                    spikeStaticContentUrl = nameValuePair.getValue();
                    returnValue = spikeStaticContentUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the Spike Correspondence page (can be used in browser)
     *
     * @return The Url to the Spike Correspondence page
     */
    public String getSpikeCorrespondenceUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on
        // SpikeCorrespondenceUrl.
        String returnValue = spikeCorrespondenceUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeCorrespondenceUrl".equals(nameValuePair.getName())) {
                    spikeCorrespondenceUrl = nameValuePair.getValue();
                    returnValue = spikeCorrespondenceUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the version of the spikeviewer in the backoffice that this client is
     * supposed to run against. The value is read from the connected server's
     * system properties once and then cached.
     *
     * @return The latest version of the client in the backoffice
     */
    public String getSpikeViewerAvailableVersion() {
        // A missing property leaves the result null. If the name is repeated, the last value wins.
        String returnValue = spikeViewerAvailableVersion;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeViewerAvailableVersion".equals(nameValuePair.getName())) {
                    spikeViewerAvailableVersion = nameValuePair.getValue();
                    returnValue = spikeViewerAvailableVersion;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get a list of booking request policy actions.
     *
     * @return a list of booking request policy actions
     * @throws CoreException Thrown when we cannot call the proxy method
     */
    public List<BookingRequestPolicyActionTO> getBookingRequestPolicyActions() throws CoreException {
        // Up to three attempts. Null is returned if every attempt is absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                List<BookingRequestPolicyActionTO> bookingRequestPolicyActions = this.interfaceProxy.getBookingRequestPolicyActions();
                return bookingRequestPolicyActions;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingRequestPolicyActions.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public List<BookingTO> getGroupBookings(Long groupId,
            XMLGregorianCalendar dateTimeIn,
            XMLGregorianCalendar dateTimeOut,
            String request,
            String requestStatus,
            Integer rowOffset,
            Integer rowLimit,
            Boolean orderDateDesc)
            throws CoreException {
        // Up to three attempts with all filter, paging and ordering arguments passed through
        // unchanged. Null is returned if every attempt is absorbed.
        for (int count = 0; count <= 2; count++) {
            try {
                List<BookingTO> bookings = this.interfaceProxy.getGroupBookings(groupId, dateTimeIn, dateTimeOut, request, requestStatus, rowOffset, rowLimit, orderDateDesc);
                return bookings;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupBookings.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }
    
    /**
     * Send the given child relationships to the server in a single attempt.
     *
     * @param newRelationships the relationships to set
     * @throws CoreException Thrown when we cannot call the proxy method
     */
    public void setChildRelationships(List<ChildRelationshipTO> newRelationships) throws CoreException {
        // One pass only, with count 2 handed to handleException, like groupClosure.
        for (int count = 2; count <= 2; count++) {
            try {
                this.interfaceProxy.setChildRelationships(newRelationships);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setChildRelationships.error");
                handleException(errorMessage, e, count, true);
            }

        }
    }
    
    
    public void setAttendance(AttendanceSetRequestTO attendance) throws CoreException {
        // One pass only, with count 2 handed to handleException.
        for (int count = 2; count <= 2; count++) {
            try {
                this.interfaceProxy.setAttendance(attendance);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setAttendance.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }
    
    public void setAttendances(List<AttendanceSetRequestTO> attendances) throws CoreException {
        // One pass only, with count 2 handed to handleException. The whole list goes in a single
        // proxy call.
        for (int count = 2; count <= 2; count++) {
            try {
                this.interfaceProxy.setAttendances(attendances);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setAttendances.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }

    public List<AttendancePlusTO> getAdministrationUnitAttendances(Long administrationUnitId,
            XMLGregorianCalendar effectiveFrom,
            XMLGregorianCalendar effectiveTo)
            throws CoreException {
        // Up to three attempts over the given date range. Null is returned if every attempt is
        // absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                List<AttendancePlusTO> attendances = this.interfaceProxy.getAdministrationUnitAttendances(administrationUnitId, effectiveFrom, effectiveTo);
                return attendances;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitAttendances.error");
                handleException(errorMessage, e, count, true);
            }

        }
        return null;
    }

    public List<NameValuePairTO> getCcsPeaEnrolmentArrangementReasons() throws CoreException {
        // Up to three attempts. Null is returned if every attempt is absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                List<NameValuePairTO> enrolmentArrangementReasons = this.interfaceProxy.getCcsPeaEnrolmentArrangementReasons();
                return enrolmentArrangementReasons;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsPeaEnrolmentArrangementReasons.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }
	/**
	 * Filled on the first successful call to getCorrespondenceNotifyMethodMap and reused
	 * afterwards. It stays null while loading fails.
	 */
	private Map<String, String> correspondenceNotifyMethodsMap = null;
	
	/**
	 * Up to three attempts. If every attempt fails and handleException returns normally, the
	 * result is an empty list, not null.
	 */
	public List<ServiceTypeTO> getServiceTypes() throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getServiceTypes());
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getServiceTypes.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}

		// Unlike the other retrying getters, this one returns an empty list rather than null once
		// the attempts run out.
		return (new ArrayList<ServiceTypeTO>(0));
	}
	
	/**
	 * Up to three attempts. Returns null if all of them fail without handleException throwing.
	 */
	public List<SimpleCorrespondenceTO> getAdministrationUnitCorrespondences(Long administrationUnitId, Integer skip, Integer take) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getAdministrationUnitCorrespondences(administrationUnitId, skip, take));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitCorrespondences.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}

		return (null);
	}

	public List<BookingRequestJournalTO> getAdministrationUnitBookingRequestJournals(Long administrationUnitId, List<Long> childIds, List<Long> groupIds, List<Long> personIds, Integer skip, Integer take) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				// The two arguments after the unit id are always passed as null, so callers of
				// this method cannot set them.
				return (this.interfaceProxy.getAdministrationUnitBookingRequestJournals(administrationUnitId, null, null, childIds, groupIds, personIds, skip, take));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitBookingRequestJournals.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}

		return (null);
	}

	/**
	 * Runs exactly once: the loop starts and ends at 2, so handleException always sees the
	 * final-attempt number.
	 */
	public void groupChangeCareProvided(GroupChangeCareProvidedRequestTO groupChangeCareProvidedRequest) throws CoreException {
		// No return inside the try, but the loop bound still allows only one pass.
		for (int count = 2; count <= 2; count++) {
			try {
				this.interfaceProxy.groupChangeCareProvided(groupChangeCareProvidedRequest);
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.groupChangeCareProvided.error");

				handleException(errorMessage, exception, count, true);
			}
		}
	}

	/**
	 * Up to three attempts with counts 0, 1 and 2. The return after the call stops the loop on the
	 * first success.
	 */
	public void waiveCcsEntitlementGapFee(WaiveCcsEntitlementGapFeeRequestTO waiveCcsEntitlementGapFeeRequest) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				this.interfaceProxy.waiveCcsEntitlementGapFee(waiveCcsEntitlementGapFeeRequest);
				return;
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.waiveCcsEntitlementGapFee.error");

				handleException(errorMessage, exception, count, true);
			}
		}
	}
	
	/**
	 * Single pass with count 2, matching the other one-shot methods.
	 */
	public void waiveCcsEntitlementGapFees(List<WaiveCcsEntitlementGapFeeRequestTO> waiveCcsEntitlementGapFeeRequests) throws CoreException {
		for (int count = 2; count <= 2; count++) {
			try {
				this.interfaceProxy.waiveCcsEntitlementGapFees(waiveCcsEntitlementGapFeeRequests);
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.waiveCcsEntitlementGapFees.error");

				handleException(errorMessage, exception, count, true);
			}
		}
	}
	
	public List<NameValuePairTO> getPersonAvailableCorrespondenceNotifyMethods(Long personId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return this.interfaceProxy.getPersonAvailableCorrespondenceNotifyMethods(personId);
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonAvailableCorrespondenceNotifyMethods.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}

		return (null);	
	}

	/**
	 * Single pass with count 2. Calls updatePersonV2 on the proxy.
	 */
	public void updatePerson(PersonUpdateRequestTO updateRequest) throws CoreException {
		for (int count = 2; count <= 2; count++) {
			try {
				this.interfaceProxy.updatePersonV2(updateRequest);
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updatePersonV2.error");

				handleException(errorMessage, exception, count, true);
			}
		}
	}

	public List<NameValuePairTO> getCorrespondenceNotifyMethodsList() throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return this.interfaceProxy.getCorrespondenceNotifyMethods();
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCorrespondenceNotifyMethods.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}

		return (null);
	}
	
	/**
	 * Builds the name-to-value map once and caches it. A CoreException while loading returns a
	 * fresh empty map and caches nothing, so the next call tries the service again.
	 */
	public Map<String, String> getCorrespondenceNotifyMethodMap() {
		try {
			if (this.correspondenceNotifyMethodsMap == null) {
				List<NameValuePairTO> correspondenceNotifyMethods = getCorrespondenceNotifyMethodsList();
				
				// The initial capacity equals the entry count and the load factor is 1.0, so the
				// map is sized to hold every entry without resizing. For example, 5 pairs give
				// capacity 5 with a threshold of 5.
				Map<String, String> correspondenceNotifyMethodsMap = new HashMap<String, String>(correspondenceNotifyMethods.size(), 1.0F);
				
				for (NameValuePairTO correspondenceNotifyMethod : correspondenceNotifyMethods) {
					// Duplicate names keep the value of the last pair in list order.
					correspondenceNotifyMethodsMap.put(correspondenceNotifyMethod.getName(), correspondenceNotifyMethod.getValue());
				}
				
				this.correspondenceNotifyMethodsMap = correspondenceNotifyMethodsMap;					
			}
		} catch (CoreException coreException) {
			return (new HashMap<String, String>(0));
		}

		return (this.correspondenceNotifyMethodsMap);
	}
	
	public EftCredentialPlusTO getEftCredential(Long eftCredentialId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getEftCredential(eftCredentialId));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEftCredential.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}

		return (null);			
	}
	
	/**
	 * Returns the EFT provider clients that can handle this credential, using the active
	 * transaction processors that apply to the credential's administration unit. Any failure,
	 * including a credential whose account id is absent from financialAccountIdSimpleAccountMap,
	 * is wrapped in a CoreException.
	 */
	private List<EftProviderClient> getSupportedEftProviderClients(EftCredentialPlusTO eftCredential) throws CoreException {
		try {
			Long financialAccountId = eftCredential.getCredential().getFinancialAccountId();
			// A null account id leaves the unit id null, which disables unit filtering below.
			Long administrationUnitId = financialAccountId == null ? null : this.financialAccountIdSimpleAccountMap.get(financialAccountId).getAdministrationUnitId();

			// Processor filters in order: not null; active, where a null flag counts as inactive;
			// unit matches, where a null on either side matches any unit; provider and options
			// both non-blank after trimming.
			List<EftProviderClient> eftProviderClients = this.interfaceProxy.getEftTransactionProcessors()
				.stream()
				.filter(Objects::nonNull)
				.filter(tp -> Boolean.TRUE.equals(tp.isActive()))
				.filter(tp -> administrationUnitId == null || tp.getAdministrationUnitId() == null || tp.getAdministrationUnitId().equals(administrationUnitId))
				.filter(tp -> tp.getProvider() != null)
				.filter(tp -> !tp.getProvider().trim().isEmpty())
				.filter(tp -> tp.getOptions() != null)
				.filter(tp -> !tp.getOptions().trim().isEmpty())
				.map(tp -> {
					String eftProvider = tp.getProvider().trim();
					EftProviderClient client = null;
					// Only a provider named PayWay, compared after trimming and ignoring case,
					// yields a client. Any other provider maps to null and is dropped by the next
					// filter.
					if ("PayWay".equalsIgnoreCase(eftProvider)) {
						try {
							// If the constructor throws, that processor is skipped silently
							// instead of failing the whole lookup.
							client = new PayWayClient(this, tp);
						} catch (Exception exception) {
						}
					}
					// Null here means no client for this processor. The filter below removes it,
					// and the one after it keeps only clients whose isSupported accepts the
					// credential.
					return client;
				})
				.filter(Objects::nonNull)
				.filter(pc -> pc.isSupported(eftCredential))
				.collect(Collectors.toList());
			
			return eftProviderClients;
		} catch (Exception exception) {
			IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.submitEftProviderCredential.error"), exception);

			throw new CoreException(status);
		}
	}
	
	public List<ChildAreaTO> getAdministrationUnitChildAreas(Long administrationUnitId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getAdministrationUnitChildAreas(administrationUnitId));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitChildAreas.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
		
		return (null);
	}

	public List<ChildInteractionTO> getChildInteractions(Long administrationUnitId, List<String> childInteractionTypes, Long childId, String childAreaId, Long personId, XMLGregorianCalendar dateTimeFrom, XMLGregorianCalendar dateTimeTo, Integer skip, Integer take) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getChildInteractions(administrationUnitId, childInteractionTypes, childId, childAreaId, personId, dateTimeFrom, dateTimeTo, skip, take));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildInteractions.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
		
		return (null);
	}
	
	/**
	 * Single attempt. Any failure becomes a CoreException carrying the createChildArea message.
	 * Returns the string the service gives back for the new area.
	 */
	public String createChildArea(ChildAreaTO childArea) throws CoreException {
		try {
			ChildAreaCreateRequestTO bookingRequestPolicyCreateRequest = new ChildAreaCreateRequestTO();

			bookingRequestPolicyCreateRequest.setChildArea(childArea);

			return this.interfaceProxy.createChildArea(bookingRequestPolicyCreateRequest);
		} catch (Exception exception) {
			IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChildArea.error"), exception);

			throw new CoreException(status);
		}
	}

	public void updateChildArea(ChildAreaTO childArea) throws CoreException {
		try {
			ChildAreaUpdateRequestTO childAreaUpdateRequest = new ChildAreaUpdateRequestTO();

			childAreaUpdateRequest.setChildArea(childArea);
			// All three update flags are set, so description, enabled and name are all taken from
			// childArea on every call.
			childAreaUpdateRequest.setUpdateDescription(true);
			childAreaUpdateRequest.setUpdateEnabled(true);
			childAreaUpdateRequest.setUpdateName(true);

			this.interfaceProxy.updateChildArea(childAreaUpdateRequest);
		} catch (Exception exception) {
			IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateChildArea.error"), exception);

			throw new CoreException(status);
		}
	}

	/**
	 * Up to three attempts. The return after the call stops the retries once the delete succeeds.
	 */
	public void deleteChildArea(String childAreaId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				this.interfaceProxy.deleteChildArea(childAreaId);
				return;
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteChildArea.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
	}
	
	public List<SimpleAccountSubsidyTO> getAccountSubsidies(Long accountId, Integer skip, Integer take) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getAccountSubsidies(accountId, skip, take));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountSubsidies.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
		
		return (null);
	}
	
	public List<SubsidyTypeTO> getAllSubsidyTypes() throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getAllSubsidyTypes());
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAllSubsidyTypes.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
		
		return (null);
	}
	
	public AccountSubsidyPlusTO getAccountSubsidy(String accountSubsidyId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getAccountSubsidy(accountSubsidyId));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountSubsidy.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
		
		return (null);
	}
	
	/**
	 * Single attempt, reported as the final one (count 2). Returns null if handleException does
	 * not throw.
	 */
	public String createBasicAccountSubsidy(BasicAccountSubsidyCreateRequestTO createRequest) throws CoreException {
		try {
			return this.interfaceProxy.createBasicAccountSubsidy(createRequest);
		} catch (Exception exception) {
			String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createBasicAccountSubsidy.error");

			handleException(errorMessage, exception, 2, true);

			return null;
		}		
	}

	/**
	 * Single attempt, reported with count 2.
	 */
	public void updateBasicAccountSubsidy(BasicAccountSubsidyUpdateRequestTO updateRequest) throws CoreException {
		try {
			this.interfaceProxy.updateBasicAccountSubsidy(updateRequest);
		} catch (Exception exception) {
			String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateBasicAccountSubsidy.error");

			handleException(errorMessage, exception, 2, true);
		}
	}
	
	/**
	 * Up to three attempts, stopping at the first success.
	 */
	public void deleteAccountSubsidy(String accountSubsidyId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				this.interfaceProxy.deleteAccountSubsidy(accountSubsidyId);
				return;
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteAccountSubsidy.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
	}
	
	public List<FinancialAccountTO> getAdministrationUnitSubsidyTypeFinancialAccounts(Long administrationUnitId, String subsidyTypeId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getAdministrationUnitSubsidyTypeFinancialAccounts(administrationUnitId, subsidyTypeId));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitSubsidyTypeFinancialAccounts.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
		
		return (null);
	}
	
	/**
	 * Single attempt with count 2. Returns null on failure if handleException does not throw.
	 */
	public String createAccountRegistrationRequest(AccountRegistrationRequestCreateRequestTO createRequest) throws CoreException {
		try {
			return this.interfaceProxy.createAccountRegistrationRequest(createRequest);
		} catch (Exception exception) {
			String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAccountRegistrationRequest.error");

			handleException(errorMessage, exception, 2, true);

			return null;
		}		
	}
	
	public List<RegistrationRequestSummaryTO> getRegistrationRequestSummaries(Long administrationUnitId, List<String> registrationRequestStatuses, Long accountId, Long childId, Long chargeId, String registrationRequestChildcareBasisId, Integer skip, Integer take) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				return (this.interfaceProxy.getRegistrationRequestSummaries(administrationUnitId, registrationRequestStatuses, accountId, childId, chargeId, registrationRequestChildcareBasisId, skip, take));
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRegistrationRequestSummaries.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}
		
		return (null);
	}
	
	/**
	 * Up to three attempts. Returns null once they are used up without handleException throwing.
	 */
	public String getRegistrationRequestAdministrationFormUrl(String registrationRequestId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				String returnValue = this.interfaceProxy.getRegistrationRequestAdministrationFormUrl(registrationRequestId);

				return (returnValue);
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRegistrationRequestAdministrationFormUrl.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}

		return (null);
	}
	
	/**
	 * Single attempt with count 2. The two Boolean flags are passed to the service unchanged.
	 */
	public void sendRegistrationRequestNotification(String registrationRequestId, Boolean notifyApplicant, Boolean notifyService) throws CoreException {
		try {
			this.interfaceProxy.sendRegistrationRequestNotification(registrationRequestId, notifyApplicant, notifyService);
		} catch (Exception exception) {
			String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.sendRegistrationRequestNotification.error");

			handleException(errorMessage, exception, 2, true);
		}		
	}
	
	/**
	 * Up to three attempts. Returns null once they are used up without handleException throwing.
	 */
	public String getRegistrationRequestSignUpFormUrl(Long administrationUnitId) throws CoreException {
		int count = 0;

		while (count <= 2) {
			try {
				String returnValue = this.interfaceProxy.getRegistrationRequestSignUpFormUrl(administrationUnitId);

				return (returnValue);
			} catch (Exception exception) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRegistrationRequestSignUpFormUrl.error");

				handleException(errorMessage, exception, count, true);

				count++;
			}
		}

		return (null);
	}
	
	/**
	 * Single attempt with count 2. Returns null on failure if handleException does not throw.
	 */
	public String createRegistrationRequest(RegistrationRequestCreateRequestTO createRequest) throws CoreException {
		try {
			return this.interfaceProxy.createRegistrationRequest(createRequest);
		} catch (Exception exception) {
			String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createRegistrationRequest.error");

			handleException(errorMessage, exception, 2, true);

			return null;
		}		
	}

	/**
	 * The report definitions, fetched once while reports is null (checkLastModified fills it on
	 * login) and then reused.
	 */
	public List<ReportDefinitionTO> getReportsList() throws CoreException {
		if (reports == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					reports = interfaceProxy.getReportsList();
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getReportsList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return reports;
	}

	/**
	 * Generates the requested report on the server and returns the file's bytes.
	 */
	public byte[] getReport(ReportRequestTO request) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getReport(request);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getReport.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	private List<RelationshipTypeTO> relationshipTypeList = null;
	private Map<Long, RelationshipTypeTO> relationshipTypeMap = null;

	/**
	 * Loaded once, like getCcmsCpofrEntitlementAdjustmentReasonMap. This getter never throws; it
	 * returns null while the load fails, and the next call tries again.
	 */
	public Map<Long, RelationshipTypeTO> getRelationshipTypeMap() {
		Map<Long, RelationshipTypeTO> relationshipTypeMap = null;
		List<RelationshipTypeTO> relationshipTypeList = null;
		if (this.relationshipTypeMap == null) {
			String errorMessage;
			try {
				relationshipTypeList = interfaceProxy.getRelationshipTypeList();
				relationshipTypeMap = new HashMap<Long, RelationshipTypeTO>();
				for (RelationshipTypeTO relationshipTypeTO : relationshipTypeList) {
					relationshipTypeMap.put(relationshipTypeTO.getId(), relationshipTypeTO);
				}
				this.relationshipTypeMap = relationshipTypeMap;
				this.relationshipTypeList = relationshipTypeList;
			} catch (Exception e) {
				errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRelationshipTypeList.error"); //$NON-NLS-1$
				try {
					handleException(errorMessage, e, 0, true);
				} catch (Exception e1) {}
			}
		}
		return this.relationshipTypeMap;
	}

	public List<RelationshipTypeTO> getRelationshipTypeList() {
		if (relationshipTypeList == null) {
			getRelationshipTypeMap();
		}
		return relationshipTypeList;
	}

	public RelationshipTypeTO getRelationshipTypeTO(Long id) {
		RelationshipTypeTO relationshipType = null;
		if (relationshipTypeMap == null) {
			getRelationshipTypeMap();
		}
		if (relationshipTypeMap != null) {
			relationshipType = relationshipTypeMap.get(id);
		}
		return relationshipType;
	}

	private Map<Long, ImmunityTO> immunityMap = null;

	/**
	 * The immunities keyed by id, fetched once and then reused.
	 */
	public Map<Long, ImmunityTO> getImmunityMap() throws CoreException {
		if (immunityMap == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					List<ImmunityTO> list = interfaceProxy.getImmunitiesList();
					Map<Long, ImmunityTO> map = new HashMap<Long, ImmunityTO>();
					for (ImmunityTO entry : list) {
						map.put(entry.getId(), entry);
					}
					this.immunityMap = map;
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getImmunitiesList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return immunityMap;
	}

	private Map<Long, ImmunisationTO> immunisationMap = null;

	/**
	 * The immunisations keyed by id, fetched once and then reused.
	 */
	public Map<Long, ImmunisationTO> getImmunisationMap() throws CoreException {
		if (immunisationMap == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					List<ImmunisationTO> list = interfaceProxy.getImmunisationsList();
					Map<Long, ImmunisationTO> map = new HashMap<Long, ImmunisationTO>();
					for (ImmunisationTO entry : list) {
						map.put(entry.getId(), entry);
					}
					this.immunisationMap = map;
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getImmunisationsList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return immunisationMap;
	}

	private Map<Long, ImmunisationScheduleTO> immunisationScheduleMap = null;

	/**
	 * The immunisation schedules keyed by id, fetched once and then reused.
	 */
	public Map<Long, ImmunisationScheduleTO> getImmunisationScheduleMap() throws CoreException {
		if (immunisationScheduleMap == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					List<ImmunisationScheduleTO> list = interfaceProxy.getImmunisationSchedulesList();
					Map<Long, ImmunisationScheduleTO> map = new HashMap<Long, ImmunisationScheduleTO>();
					for (ImmunisationScheduleTO entry : list) {
						map.put(entry.getId(), entry);
					}
					this.immunisationScheduleMap = map;
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getImmunisationSchedulesList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return immunisationScheduleMap;
	}

	public List<ChildImmunisationTO> getChildImmunisations(Long childId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getChildImmunisations(childId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildImmunisations.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	private Map<Long, CcmsIsCaseTypeTO> ccmsIsCaseTypeMap = null;

	/**
	 * The CCMS IS case types keyed by id, fetched once and then reused.
	 */
	public Map<Long, CcmsIsCaseTypeTO> getCcmsIsCaseTypeMap() throws CoreException {
		if (ccmsIsCaseTypeMap == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					List<CcmsIsCaseTypeTO> list = interfaceProxy.getCcmsIsCaseTypeList();
					Map<Long, CcmsIsCaseTypeTO> map = new HashMap<Long, CcmsIsCaseTypeTO>();
					for (CcmsIsCaseTypeTO entry : list) {
						map.put(entry.getId(), entry);
					}
					this.ccmsIsCaseTypeMap = map;
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsIsCaseTypeList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return ccmsIsCaseTypeMap;
	}

	private Map<Long, CcmsIsPaymentTypeTO> ccmsIsPaymentTypeMap = null;

	/**
	 * The CCMS IS payment types keyed by id, fetched once and then reused.
	 */
	public Map<Long, CcmsIsPaymentTypeTO> getCcmsIsPaymentTypeMap() throws CoreException {
		if (ccmsIsPaymentTypeMap == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					List<CcmsIsPaymentTypeTO> list = interfaceProxy.getCcmsIsPaymentTypeList();
					Map<Long, CcmsIsPaymentTypeTO> map = new HashMap<Long, CcmsIsPaymentTypeTO>();
					for (CcmsIsPaymentTypeTO entry : list) {
						map.put(entry.getId(), entry);
					}
					this.ccmsIsPaymentTypeMap = map;
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsIsPaymentTypeList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return ccmsIsPaymentTypeMap;
	}

	private Map<Long, CcmsIsServiceProvisionTO> ccmsIsServiceProvisionMap = null;

	/**
	 * The CCMS IS service provisions keyed by id, fetched once and then reused.
	 */
	public Map<Long, CcmsIsServiceProvisionTO> getCcmsIsServiceProvisionMap() throws CoreException {
		if (ccmsIsServiceProvisionMap == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					List<CcmsIsServiceProvisionTO> list = interfaceProxy.getCcmsIsServiceProvisionList();
					Map<Long, CcmsIsServiceProvisionTO> map = new HashMap<Long, CcmsIsServiceProvisionTO>();
					for (CcmsIsServiceProvisionTO entry : list) {
						map.put(entry.getId(), entry);
					}
					this.ccmsIsServiceProvisionMap = map;
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsIsServiceProvisionList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return ccmsIsServiceProvisionMap;
	}

	private Map<String, CcsIsPaymentTypeTO> ccsIsPaymentTypeMap = null;

	/**
	 * The CCS IS payment types keyed by id, fetched once and then reused.
	 */
	public Map<String, CcsIsPaymentTypeTO> getCcsIsPaymentTypeMap() throws CoreException {
		if (ccsIsPaymentTypeMap == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					List<CcsIsPaymentTypeTO> list = interfaceProxy.getCcsIsPaymentTypeList();
					Map<String, CcsIsPaymentTypeTO> map = new HashMap<String, CcsIsPaymentTypeTO>();
					for (CcsIsPaymentTypeTO entry : list) {
						map.put(entry.getId(), entry);
					}
					this.ccsIsPaymentTypeMap = map;
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsIsPaymentTypeList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return ccsIsPaymentTypeMap;
	}

	private Map<String, CcsIsServiceProvisionTO> ccsIsServiceProvisionMap = null;

	/**
	 * The CCS IS service provisions keyed by id, fetched once and then reused.
	 */
	public Map<String, CcsIsServiceProvisionTO> getCcsIsServiceProvisionMap() throws CoreException {
		if (ccsIsServiceProvisionMap == null) {
			for (int count = 0; count <= 2; count++) {
				try {
					List<CcsIsServiceProvisionTO> list = interfaceProxy.getCcsIsServiceProvisionList();
					Map<String, CcsIsServiceProvisionTO> map = new HashMap<String, CcsIsServiceProvisionTO>();
					for (CcsIsServiceProvisionTO entry : list) {
						map.put(entry.getId(), entry);
					}
					this.ccsIsServiceProvisionMap = map;
					break;
				} catch (Exception e) {
					String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsIsServiceProvisionList.error");
					handleException(errorMessage, e, count, true);
				}
			}
		}
		return ccsIsServiceProvisionMap;
	}

	public List<CcmsCcbSpecialEntitlementReasonTO> getCcmsCcbSpecialEntitlementReasonList() throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsCcbSpecialEntitlementReasonList();
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbSpecialEntitlementReasonList.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<CcmsCcbSpecialIncreasedHoursEntitlementReasonTO> getCcmsCcbSpecialIncreasedHoursEntitlementReasonList() throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsCcbSpecialIncreasedHoursEntitlementReasonList();
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsCcbSpecialIncreasedHoursEntitlementReasonList.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<CcmsCcbApprovalTO> getCcmsServiceCcbApprovals(Long ccmsServiceId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getCcmsServiceCcbApprovals(ccmsServiceId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceCcbApprovals.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<AccountBillPeriodTO> getAccountBillPeriods(Long accountId, XMLGregorianCalendar billDate, int contractLineIndex) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAccountBillPeriods(accountId, billDate, contractLineIndex);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAccountBillPeriods.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<AccountBillPeriodTO> getAdministrationUnitAccountBillPeriods(Long administrationUnitId, XMLGregorianCalendar billDate) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAdministrationUnitAccountBillPeriods(administrationUnitId, billDate);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitAccountBillPeriods.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<AccountBillPeriodTO> getUnfinalizedAccountBillPeriods(Long administrationUnitId, XMLGregorianCalendar billDate) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getUnfinalizedAccountBillPeriods(administrationUnitId, billDate);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getUnfinalizedAccountBillPeriods.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<FinancialAccountTO> getAdministrationUnitFinancialAccounts(Long administrationUnitId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAdministrationUnitFinancialAccounts(administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitFinancialAccounts.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<FinancialAccountTO> getAdministrationUnitReceiptingAccounts(Long administrationUnitId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAdministrationUnitReceiptingAccounts(administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitReceiptingAccounts.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public List<FinancialAccountTO> getAdministrationUnitMiscChargeAccounts(Long administrationUnitId) throws CoreException {
		for (int count = 0; count <= 2; count++) {
			try {
				return interfaceProxy.getAdministrationUnitMiscChargeAccounts(administrationUnitId);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitMiscChargeAccounts.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
}
