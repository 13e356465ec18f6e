package net.fenvinex.spikeclient.webservices;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbChildrenInCareTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbNominatedHoursTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsJfaEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsVacancyTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsCaseTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionMedicationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerOffsetTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.MiscChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spike.spikeclient.jaxws.ReceiptTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodEmailStatusRequestTO;

import org.eclipse.core.runtime.CoreException;

/**
 * Web service client. Each wrapper method calls the remote proxy, retries failed calls
 * and reports each failure through the error handler.
 */
public class SpikeWSClient {

		/**
		 * Every wrapper calls through this proxy. While it is null, each call throws
		 * NullPointerException inside the try block. That exception is caught and treated like a
		 * failed remote call, so it goes through the same three attempts and error reporting.
		 */
		private SpikeClientBean interfaceProxy = null;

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
}
