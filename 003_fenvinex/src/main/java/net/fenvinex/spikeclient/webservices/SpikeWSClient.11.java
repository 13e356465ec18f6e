package net.fenvinex.spikeclient.webservices;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsPaymentTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsIsServiceProvisionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsEnrolmentArrangementTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsPaymentTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsIsServiceProvisionTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsSessionTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.CcsVacancyDateTO;
import net.fenvinex.spike.spikeclient.jaxws.CopyBookingsTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionFrequencyTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionPlusScheduleConfidenceTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionScheduleUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
import net.fenvinex.spike.spikeclient.jaxws.GetRecommendedCcsVacanciesResponseTO;
import net.fenvinex.spike.spikeclient.jaxws.HelpDeskSupportRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticeRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.SubmitCcsEnrolmentNoticesRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.UpdateAccountBillPeriodRequestTO;
import net.fenvinex.spikeclient.CommonUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * Wraps the SpikeClientBean proxy. Most calls get up to three attempts, and a few values read from
 * the connected server are cached in fields after their first lookup.
 */
public class SpikeWSClient {
	private SpikeClientBean interfaceProxy;
	private ServerInfoTO connectedServer;
	private Calendar ccsStartDate;
	private String ccsProviderEntryPointUrl = null;

	private Map<String, CcsServiceTypeTO> ccsServiceTypeMap = null;
	private Map<String, CcsServiceTO> ccsServiceMap = null;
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

}
