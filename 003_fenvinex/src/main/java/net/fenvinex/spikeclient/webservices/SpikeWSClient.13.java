package net.fenvinex.spikeclient.webservices;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountRegistrationRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.AccountSubsidyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BasicAccountSubsidyCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BasicAccountSubsidyUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestJournalTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildAreaUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildInteractionTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.FinancialAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupChangeCareProvidedRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.RegistrationRequestCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.RegistrationRequestSummaryTO;
import net.fenvinex.spike.spikeclient.jaxws.ServiceTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountSubsidyTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleCorrespondenceTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spike.spikeclient.jaxws.SubsidyTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.WaiveCcsEntitlementGapFeeRequestTO;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * Wraps the SpikeClientBean web service proxy. Most read calls and deletes are tried up to three
 * times, passing attempt numbers 0, 1 and 2 to handleException. Creates, updates and sends are
 * tried once and always pass 2, the same number as a final attempt.
 */
public class SpikeWSClient {
	private SpikeClientBean interfaceProxy;
	/**
	 * Filled on the first successful call to getCorrespondenceNotifyMethodMap and reused
	 * afterwards. It stays null while loading fails.
	 */
	private Map<String, String> correspondenceNotifyMethodsMap = null;
	/**
	 * Maps a financial account id to its account so an EFT credential can be tied to an
	 * administration unit. A credential whose account id is missing here cannot be resolved.
	 */
	private Map<Long, SimpleAccountTOImpl> financialAccountIdSimpleAccountMap = null;
	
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
}
