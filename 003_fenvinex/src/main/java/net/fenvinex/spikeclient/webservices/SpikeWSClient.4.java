package net.fenvinex.spikeclient.webservices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.common.ui.ListenerList;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntriesTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialCostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.webservices.toimpl.AbsenceTypeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.CostCentreTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;

/**
 * Client-side facade over the remote interface proxy. It holds cached maps and lists of transfer
 * objects, one listener list per cached list type, and wraps each remote call in a three-attempt
 * retry loop.
 */
public class SpikeWSClient
{
	/**
	 * Every remote operation in this class goes through this proxy inside a retry loop. An
	 * exception from it, including a NullPointerException while it is null, is caught and counted
	 * as a failed attempt.
	 */
	private SpikeClientBean                                            interfaceProxy;

	// Children
	private Map<Long, SimpleChildTOImpl>                               simpleChildrenMap                  = null;
	private List<SimpleChildTOImpl>                                    simpleChildrenList                 = null;
	private ListenerList<TOListChangeListener<List<SimpleChildTOImpl>>> childrenListChangeListeners        = new ListenerList<TOListChangeListener<List<SimpleChildTOImpl>>>();
	private Set<Long>                                                  activeChildIds                     = null;

	// People
	private Map<Long, SimplePersonTOImpl>                               simplePeopleMap                    = null;
	private List<SimplePersonTOImpl>                                    simplePeopleList                   = null;
	private ListenerList<TOListChangeListener<List<SimplePersonTOImpl>>> peopleListChangeListeners          = new ListenerList<TOListChangeListener<List<SimplePersonTOImpl>>>();
	private Set<Long>                                                  activeAccountHolderPersonIds       = null;
	private Set<Long>                                                  activeChildAssociatePersonIds      = null;
	private Set<Long>                                                  activeEmployeePersonIds            = null;

	// Account
	private Map<Long, SimpleAccountTOImpl>                                simpleAccountsMap                  = null;
	private Map<Long, SimpleAccountTOImpl>                              financialAccountIdSimpleAccountMap = null;
	private List<SimpleAccountTOImpl>                                      simpleAccountsList                 = null;
	private ListenerList<TOListChangeListener<List<SimpleAccountTOImpl>>> accountsListChangeListeners        = new ListenerList<TOListChangeListener<List<SimpleAccountTOImpl>>>();
	private Set<Long>                                                   activeAccountIds                   = null;
	/**
	 * Null means the map has not been built yet. It is derived from activeAccountIds and
	 * simpleAccountsMap by getActiveSimpleAccountsMap.
	 */
	private Map<Long, SimpleAccountTOImpl>                                activeSimpleAccountsMap            = null;

	// Group
	private Map<Long, SimpleGroupTOImpl>                               simpleGroupsMap                    = null;
	private List<SimpleGroupTOImpl>                                    simpleGroupsList                   = null;
	private ListenerList<TOListChangeListener<List<SimpleGroupTOImpl>>> groupListChangeListeners           = new ListenerList<TOListChangeListener<List<SimpleGroupTOImpl>>>();

	// Charge
	private Map<Long, SimpleChargeTOImpl>                               simpleChargesMap                   = null;
	private List<SimpleChargeTOImpl>                                    simpleChargesList                  = null;
	private ListenerList<TOListChangeListener<List<SimpleChargeTOImpl>>> chargeListChangeListeners          = new ListenerList<TOListChangeListener<List<SimpleChargeTOImpl>>>();

	// AdministrationUnit
	private Map<Long, SimpleAdministrationUnitTOImpl>                               simpleAdministrationUnitMap                    = null;
	private List<SimpleAdministrationUnitTOImpl>                                    simpleAdministrationUnitList                   = null;
	private ListenerList<TOListChangeListener<List<SimpleAdministrationUnitTOImpl>>> administrationUnitListChangeListeners          = new ListenerList<TOListChangeListener<List<SimpleAdministrationUnitTOImpl>>>();

	// CostCentre
	private Map<Long, CostCentreTOImpl>                                    costCentreMap                      = null;
	private Map<Long, CostCentreTOImpl>                                    financialCostCentreIdCostCentreMap = null;

	// Absence Types
	private Map<Long, AbsenceTypeTOImpl>                                  absenceTypeMap                     = null;

	// Simple Employees
	private Map<Long, SimpleEmployeeTO>                                 simpleEmployeeMap                  = null;

	// Financial Accounts
	private Map<Long, FinancialAccountTO>                               financialAccountMap                = null;

	// Financial Cost Centres
	private Map<Long, FinancialCostCentreTO>                            financialCostCentreMap             = null;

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

}
