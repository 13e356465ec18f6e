package net.fenvinex.spikeclient.webservices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.spike.spikeclient.jaxws.AbsenceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountIdCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildIdCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialCostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.LastModifiedTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonIdCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.ReportDefinitionTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleGroupTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spikeclient.webservices.toimpl.AbsenceTypeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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
                        // Listeners are fired only after both the list and the map have been
                        // assigned, so a listener reading the cache sees the new data.
                        fireAllChildrenListChangeListeners();
                    }
                    currentChildrenListLastModified = newChildrenLastModified;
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
                        fireAllPeopleListChangeListeners();
                    }
                    currentPeopleListLastModified = newPeopleLastModified;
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
                        fireAllAccountsListChangeListeners();
                    }
                    currentAccountListLastModified = newAccountLastModified;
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
                        fireAllChargesListChangeListeners();
                    }
                    currentChargeListLastModified = newChargeLastModified;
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
                        fireAllGroupsListChangeListeners();
                    }
                    currentGroupListLastModified = newGroupLastModified;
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
                        fireAllAdministrationUnitsListChangeListeners();
                    }
                    currentAdministrationUnitListLastModified = newAdministrationUnitLastModified;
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

}
