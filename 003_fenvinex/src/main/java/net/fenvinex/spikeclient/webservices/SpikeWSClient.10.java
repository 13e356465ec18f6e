package net.fenvinex.spikeclient.webservices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AccountCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsEntitlementAdjustmentReasonTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.EftBankAccountCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftBankAccountUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonCacheTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spikeclient.CommonUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * Web service wrappers for child, person and account caches, CCMS entitlement
 * adjustment reasons, and EFT bank account, credit card and transaction
 * processor operations. Most calls retry on failure and report errors through
 * the shared exception handler.
 */
public class SpikeWSClient {

	private SpikeClientBean interfaceProxy;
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
}
