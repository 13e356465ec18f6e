package net.fenvinex.spikeclient.webservices;

import java.util.List;
import java.util.Map;
import net.fenvinex.common.ui.ListenerList;
import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildImmunisationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialCostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.MessageTO;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleEmployeeTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spike.spikeclient.jaxws.UpdateBookingsTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.UserPermissionTO;
import net.fenvinex.spike.spikeclient.jaxws.UserRoleTO;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAdministrationUnitTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChargeTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;

/**
 * Client-side wrapper around the SpikeClientBean proxy. Every remote call goes through the same
 * retry pattern: up to three attempts (count 0, 1, 2), with each failure passed to handleException
 * along with its attempt index. The class also keeps lookup maps for employees and financial data,
 * and listener lists for change notification.
 */
public class SpikeWSClient {
	/**
	 * All remote calls in this class go through this proxy. Each wrapper method catches every
	 * Exception it throws and hands it to handleException.
	 */
	private SpikeClientBean interfaceProxy;

	private String username;

	private String password;

	private String endpointAddress;
	private String baseEndpointAddress;

	/**
	 * Starts false and changes only through setLoggedIn.
	 */
	private boolean loggedIn = false;

	/**
	 * Starts false. The proxy host, port, user name and password setters below only store values.
	 */
	private boolean useHttpProxy = false;
	private String httpProxyHost;
	private String httpProxyPort;
	private String httpProxyUserName;
	private String httpProxyPassword;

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

	private ListenerList<TOListChangeListener<List<SimpleChildTOImpl>>> childrenListChangeListeners = new ListenerList<TOListChangeListener<List<SimpleChildTOImpl>>>();

	private ListenerList<TOListChangeListener<List<SimplePersonTOImpl>>> peopleListChangeListeners = new ListenerList<TOListChangeListener<List<SimplePersonTOImpl>>>();

	private ListenerList<TOListChangeListener<List<SimpleAccountTOImpl>>> accountsListChangeListeners = new ListenerList<TOListChangeListener<List<SimpleAccountTOImpl>>>();

	private ListenerList<TOListChangeListener<List<SimpleGroupTOImpl>>> groupListChangeListeners = new ListenerList<TOListChangeListener<List<SimpleGroupTOImpl>>>();

	private ListenerList<TOListChangeListener<List<SimpleChargeTOImpl>>> chargeListChangeListeners = new ListenerList<TOListChangeListener<List<SimpleChargeTOImpl>>>();

	private ListenerList<TOListChangeListener<List<SimpleAdministrationUnitTOImpl>>> administrationUnitListChangeListeners = new ListenerList<TOListChangeListener<List<SimpleAdministrationUnitTOImpl>>>();

	/**
	 * The lookup maps start as null, and the getters above check for that before reading them.
	 */
	private Map<Long, SimpleEmployeeTO> simpleEmployeeMap = null;

	private Map<Long, FinancialAccountTO> financialAccountMap = null;

	private Map<Long, FinancialCostCentreTO> financialCostCentreMap = null;
}
