package net.fenvinex.spikeclient.webservices;

import java.util.List;

import net.fenvinex.spike.spikeclient.jaxws.AccountBookingChargeConstraintTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbChildrenInCareTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbNominatedHoursTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsJfaEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionMedicationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildTO;
import net.fenvinex.spike.spikeclient.jaxws.CreateAccountPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Client-side wrapper over the web service proxy. Every create and delete call is retried up to
 * three times, and each failure is passed to handleException with the attempt number. Only echo
 * differs: it makes a single attempt.
 */
public class SpikeWSClient {

	/**
	 * Every call goes through this proxy without a null check. If it is null, the resulting
	 * NullPointerException is caught by the retry loops and handled like any other failed call.
	 */
	private SpikeClientBean interfaceProxy;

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
}
