package net.fenvinex.spikeclient.webservices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.common.ui.ListenerList;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsEnrolmentClassTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyAgeGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyBasisTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancySessionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildConsentsTO;
import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.CreditCardTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountCombinationTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.GeneralLedgerAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spike.spikeclient.jaxws.PostingAccountTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;

/**
 * Web service client whose lookups retry failed calls up to three times and
 * which keeps cached reference data such as service types and account types.
 */
public class SpikeWSClient {

	/**
	 * Every remote call in this class goes through this proxy, and each one is wrapped in the
	 * three-attempt retry loop.
	 */
	private SpikeClientBean interfaceProxy;

	/**
	 * The charge list handed out by getChargeList. Every caller gets this same instance, and it is
	 * null until assigned.
	 */
	private List<SimpleChargeTOImpl> simpleChargesList = null;
	/**
	 * Listeners are added here by getChargeList; getChargeList never removes them.
	 */
	private ListenerList<TOListChangeListener<List<SimpleChargeTOImpl>>> chargeListChangeListeners = new ListenerList<TOListChangeListener<List<SimpleChargeTOImpl>>>();

	private List<CcmsServiceTypeTO> ccmsServiceTypes = null;
	private Map<Long, CcmsServiceTypeTO> ccmsServiceTypeMap = null;
	private Map<Long, CcmsCcbApprovalTO> ccmsCcbApprovalMap = null;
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
}
