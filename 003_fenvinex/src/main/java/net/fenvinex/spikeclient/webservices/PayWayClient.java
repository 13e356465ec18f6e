/*
 * Links the client's EFT credentials to the PayWay REST API. It turns a credit card or bank
 * account into a single-use token, creates or updates a PayWay customer holding that token, and
 * saves the resulting customer number through the web-service client. A JSON options string on the
 * transaction processor is parsed once in the constructor into final fields, which isActive, the
 * enable checks and every HTTP helper read. submit drives the flow: check configuration and
 * credential, probe the service until one probe succeeds, find or create the local account, get a
 * token, then POST a new customer or PUT its payment setup, and finally push the account update.
 * Each HTTP helper sends a form-encoded body, reads the body on success or error, and treats a
 * missing key field in the JSON as failure.
 */
package net.fenvinex.spikeclient.webservices;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.spike.spikeclient.jaxws.EftCredentialPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCredentialTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorAccountUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.EftTransactionProcessorTO;
import net.fenvinex.spikeclient.CommonUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited wsClient to reach the local EFT records and the inherited
 * transactionProcessor for its options, id and active flag; only PayWay-specific behaviour lives
 * here.
 */
public class PayWayClient extends EftProviderClient {

	/**
	 * Used when the options lack a url key; the constructor appends "/v" + API_VERSION + "/", so a
	 * base ending in /rest becomes one ending in /rest/v1/.
	 */
	public static final String DEFAULT_TRANSACTION_PROCESSOR_BASE_URL = "https://api.payway.com.au/rest";
	/**
	 * Stored as the accountReference of a newly created local account until PayWay assigns a real
	 * customer number; submit compares against it ignoring case.
	 */
	public static final String DEFAULT_TRANSACTION_PROCESSOR_ACCOUNT_REFERENCE_PLACEHOLDER = "eft_authority_not_accepted_by_payway";
	public static final String API_VERSION = "1";

	/**
	 * Becomes true only after checkService sees a non-empty clientNumber, and is never reset, so
	 * one successful probe per instance skips all later probes.
	 */
	private boolean checked = false;
	/**
	 * Null when the options are absent; an explicit empty string in the options stays empty,
	 * because optString applies its default only when the key is missing, and either way isActive
	 * returns false.
	 */
	private final String transactionProcessorAccountReferencePlaceholder;
	private final String apiUrl;
	/**
	 * Publishable key authenticates only the single-use-token request; the secret key below
	 * authenticates the service probe and both customer calls.
	 */
	private final String publishableApiKey;
	private final String secretApiKey;
	/**
	 * A non-empty merchantId is what enables credit cards, and a non-empty bankAccountId enables
	 * bank accounts; the matching one is sent on customer create and update.
	 */
	private final String merchantId;
	private final String bankAccountId;
	/**
	 * The four custom fields are sent only when creating a customer, and only those that are
	 * non-empty after trimming.
	 */
	private final String customerCustomField1;
	private final String customerCustomField2;
	private final String customerCustomField3;
	private final String customerCustomField4;

	public PayWayClient(SpikeWSClient wsClient, EftTransactionProcessorTO transactionProcessor) throws CoreException {
		super(wsClient, transactionProcessor);
		
		try {
			// With null or blank options every field is null, so the client still builds but
			// isActive is false and submit fails in validateConfiguration.
			if (null == transactionProcessor.getOptions() || transactionProcessor.getOptions().trim().isEmpty()) {
				apiUrl = null;
				transactionProcessorAccountReferencePlaceholder = null;
				publishableApiKey = null;
				secretApiKey = null;
				merchantId = null;
				bankAccountId = null;
				customerCustomField1 = null;
				customerCustomField2 = null;
				customerCustomField3 = null;
				customerCustomField4 = null;
			}else {
				// Malformed JSON throws JSONException here, which the catch below turns into the
				// single "PayWay options invalid" error with the cause attached.
				JSONObject options = new JSONObject(transactionProcessor.getOptions());
				String baseUrl = options.optString("url", DEFAULT_TRANSACTION_PROCESSOR_BASE_URL).trim();
				// An empty url stays empty rather than becoming "/v1/", so validateConfiguration
				// can report "url not specified".
				this.apiUrl = baseUrl.isEmpty() ? baseUrl : baseUrl + "/v" + API_VERSION + "/";
				this.transactionProcessorAccountReferencePlaceholder = options.optString("transactionProcessorAccountReferencePlaceholder", DEFAULT_TRANSACTION_PROCESSOR_ACCOUNT_REFERENCE_PLACEHOLDER).trim();
				this.publishableApiKey = options.optString("publishableApiKey", "").trim();
				this.secretApiKey = options.optString("secretApiKey", "").trim();
				this.merchantId = options.optString("merchantId", "").trim();
				this.bankAccountId = options.optString("bankAccountId", "").trim();
				this.customerCustomField1 = options.optString("customerCustomField1", "").trim();
				this.customerCustomField2 = options.optString("customerCustomField2", "").trim();
				this.customerCustomField3 = options.optString("customerCustomField3", "").trim();
				this.customerCustomField4 = options.optString("customerCustomField4", "").trim();
			}
		}catch(Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "PayWay options invalid", e));
		}
	}

	/**
	 * Only tokenises with the publishable key; unlike submit it checks neither configuration nor
	 * credential and does not probe the service.
	 */
	@Override
	public String generateToken(EftCredentialPlusTO sourceCredential) throws CoreException {
		return submitPayWayCredential(sourceCredential);
	}

	@Override
	public EftCredentialPlusTO submit(EftCredentialPlusTO sourceCredential, String singleUseTokenId) throws CoreException {
		try {
			// Configuration and credential are checked before any network call, and the probe runs
			// before any local account is created, so an unreachable or rejecting gateway leaves
			// no new local records behind.
			validateConfiguration();
			validateCredential(sourceCredential);
			checkService();

			// obtain or create the required customer account
			EftCredentialPlusTO transactionProcessorAccount = findTransactionProcessorAccount(sourceCredential);
			if(transactionProcessorAccount == null) {
				transactionProcessorAccount = createSpikeTransactionProcessorAccount(sourceCredential);
			}
			
			// submit the source credential tokenised
			if(singleUseTokenId == null || singleUseTokenId.trim().isEmpty()) {
				singleUseTokenId = submitPayWayCredential(sourceCredential);
			}
			
			// create or update the PayWay customer
			String payWayCustomerNumber = 	transactionProcessorAccount.getTransactionProcessorAccount().getAccountReference() == null ? "" :
											transactionProcessorAccount.getTransactionProcessorAccount().getAccountReference().trim();
			boolean isNewPayWayCustomer =  	payWayCustomerNumber.isEmpty() ||
											payWayCustomerNumber.equalsIgnoreCase(transactionProcessorAccountReferencePlaceholder);
			
			if(isNewPayWayCustomer) {
				// The new customer number is set only on the in-memory account; it reaches storage
				// through the update request below, which is flagged to change the reference.
				payWayCustomerNumber = createPayWayCustomer(transactionProcessorAccount, sourceCredential, singleUseTokenId);
				transactionProcessorAccount.getTransactionProcessorAccount().setAccountReference(payWayCustomerNumber);
			}else {
				updatePayWayCustomer(transactionProcessorAccount, sourceCredential, singleUseTokenId);
			}

			// if new customer account reference is allocated
			//	or, the updated source credential version is recorded make these changes on the transaction processor account
			EftTransactionProcessorAccountUpdateRequestTO transactionProcessorAccountUpdateRequest = new EftTransactionProcessorAccountUpdateRequestTO();
			transactionProcessorAccountUpdateRequest.setCredential(transactionProcessorAccount.getCredential());
			transactionProcessorAccountUpdateRequest.setTransactionProcessorAccount(transactionProcessorAccount.getTransactionProcessorAccount());
			if(isNewPayWayCustomer) { // if PayWay customer has just been created
				transactionProcessorAccountUpdateRequest.setUpdateAccountReference(true);
			}
			// The source credential's last-modified time is written as the submitted version, so
			// the stored account shows which version of the credential went to PayWay.
			XMLGregorianCalendar sourceCredentialLastModified = getLastModified(sourceCredential);
			if(sourceCredentialLastModified != null) { // this test should always be true?
				transactionProcessorAccountUpdateRequest.setUpdateTransactionProcessorSubmittedVersion(true);
				transactionProcessorAccount.getTransactionProcessorAccount().setTransactionProcessorSubmittedVersion(sourceCredentialLastModified);
			}
			this.wsClient.updateEftTransactionProcessorAccount(transactionProcessorAccountUpdateRequest);
			
			return transactionProcessorAccount;
		} catch (Exception e) {
			// CoreExceptions from the helpers pass through with their own messages; anything else,
			// such as a runtime error from a null getter, is wrapped with "Cannot submit
			// credential".
			if (e instanceof CoreException) {
				throw (CoreException)e;
			}else {
				throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Cannot submit credential: " + e.getMessage(), e));
			}
		}
	}
	
	/**
	 * Sends a GET to the versioned API root with the secret key and accepts the service only when
	 * the JSON reply has a non-empty clientNumber; a success is cached in checked.
	 */
	public void checkService() throws CoreException {
		try {
			if(!this.checked) {
				final String urlString = this.apiUrl;
				HttpURLConnection payWayConnection = null; 
				final String responseBody;
				try {
						// Basic authentication uses the API key as the user name and an empty
						// password, hence the trailing colon before Base64 encoding.
						byte[] encodedAuth = Base64.getEncoder().encode((this.secretApiKey + ":").getBytes(StandardCharsets.UTF_8));
						URL url = new URL(urlString);
						payWayConnection = (HttpURLConnection)url.openConnection();
						payWayConnection.setDoInput(true);
						payWayConnection.setUseCaches(false);
						// Redirects are not followed, so a redirect's own body is read and
						// normally fails the clientNumber check below.
						payWayConnection.setInstanceFollowRedirects(false);
						payWayConnection.setRequestMethod("GET");
						payWayConnection.setRequestProperty("Authorization", "Basic " + (new String(encodedAuth)));
						payWayConnection.setRequestProperty("Accept", "application/json");
						
						BufferedReader payWayConnectionInput = null;
						// Statuses of 400 and above are read from the error stream, so the
						// gateway's JSON error body can still be parsed for a reason.
						if(payWayConnection.getResponseCode() >= 400) {
							payWayConnectionInput = new BufferedReader(new InputStreamReader(payWayConnection.getErrorStream(), "UTF-8"));
						}else {
							payWayConnectionInput = new BufferedReader(new InputStreamReader(payWayConnection.getInputStream(), "UTF-8"));
						}
						
						StringBuilder responseBodyBuilder = new StringBuilder();
						String responseBodyLine = null;
						// Lines are rejoined with newlines and the whole body trimmed, so a body
						// of only whitespace counts as empty below.
						while ((responseBodyLine = payWayConnectionInput.readLine()) != null) { 
							responseBodyBuilder.append(responseBodyLine + "\n"); 
						}
						responseBody = responseBodyBuilder.toString().trim();
						payWayConnectionInput.close();
						payWayConnection.disconnect();
				} catch (MalformedURLException e) {
					// The new exception names the URL but does not carry the original as its
					// cause.
					throw new MalformedURLException("invalid payway url '" + urlString + "'");
				} finally {
					// Runs even when the request failed; a second disconnect after a successful
					// read does no harm, and any exception it throws is ignored.
					try {
						if(payWayConnection != null) {
							payWayConnection.disconnect();
						}
					}catch(Exception e) {}
				}
				
				// An empty body is reported with the status code and message kept on the
				// connection object.
				if(responseBody == null || responseBody.isEmpty()) {
					throw new IOException("unexpected payway response '" + payWayConnection.getResponseCode() + " " + payWayConnection.getResponseMessage() + "'");
				}else {
					try {
						JSONObject response = new JSONObject(responseBody);
						String clientNumber = response.optString("clientNumber", "").trim();
						// Acceptance depends only on clientNumber being present, not on the HTTP
						// status code.
						boolean checkServiceRequestAccepted = !clientNumber.isEmpty();
						if(!checkServiceRequestAccepted) {
							// With no usable data entries the reason falls back to the status, for
							// example "http status '401'".
							String reason = getPaywayErrorResponseReason(response);
							if(reason == null) {
								reason = "http status '" + payWayConnection.getResponseCode() + "'";
							}
							throw new Exception(reason);
						}
					}catch(JSONException e) {
						// A body that is not a JSON object is reported as an IOException with the
						// status line instead of the raw text.
						throw new IOException("invalid json response '" + payWayConnection.getResponseCode() + " " + payWayConnection.getResponseMessage() + "'");
					}
				}
				
				// Set only on this path, so a failed probe is retried on the next submit.
				this.checked = true;
			}
		}catch(Exception e) {
			if(e instanceof CoreException) {
				throw (CoreException)e;
			}else {
				throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "PayWay service unavailable: " + e.getMessage(), e));
			}
		}
	}

	/**
	 * POSTs the card or bank details to single-use-tokens and returns the token id PayWay issues;
	 * the raw details go only in this request.
	 */
	private String submitPayWayCredential(EftCredentialPlusTO sourceCredential) throws CoreException {
		HttpURLConnection payWayConnection = null; 
		final String urlString = this.apiUrl + "single-use-tokens";
		try {
			final String responseBody;
			try {
					Map<String, String> requestParameters = new HashMap<String, String>();
					if(sourceCredential.getCreditCard() != null) {
						// The expiry is converted through the calendar's zone to a local date,
						// then split so month 3 becomes "03" and a four-digit year keeps only its
						// last two digits.
						LocalDate creditCardExpiryDate = sourceCredential.getCreditCard().getExpiry().toGregorianCalendar().toZonedDateTime().toLocalDate();
						requestParameters.put("paymentMethod", "creditCard");
						requestParameters.put("cardNumber", sourceCredential.getCreditCard().getNumber());
						requestParameters.put("cardholderName", sourceCredential.getCreditCard().getHolder());
						requestParameters.put("cvn", sourceCredential.getCreditCard().getSecurity());
						requestParameters.put("expiryDateMonth", creditCardExpiryDate.format(DateTimeFormatter.ofPattern("MM")));
						requestParameters.put("expiryDateYear", creditCardExpiryDate.format(DateTimeFormatter.ofPattern("yy")));
					}else if(sourceCredential.getBankAccount() != null) {
						requestParameters.put("paymentMethod", "bankAccount");
						requestParameters.put("bsb", sourceCredential.getBankAccount().getBsb());
						requestParameters.put("accountNumber", sourceCredential.getBankAccount().getNumber());
						requestParameters.put("accountName", sourceCredential.getBankAccount().getHolder());
					}else {
						// This CoreException passes unchanged through the outer catch, keeping its
						// own message.
						throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Cannot submit payway credential: source credential is not a credit card or bank account"));
					}			
					// The publishable key, not the secret one, authorises tokenisation.
					byte[] encodedAuth = Base64.getEncoder().encode((this.publishableApiKey + ":").getBytes(StandardCharsets.UTF_8));
					String requestBodyString = buildHttpQueryString(requestParameters);
					byte[] requestBody = requestBodyString.getBytes(StandardCharsets.UTF_8);
					URL url = new URL(urlString);
					payWayConnection = (HttpURLConnection)url.openConnection();
					payWayConnection.setDoOutput(true);
					payWayConnection.setDoInput(true);
					payWayConnection.setUseCaches(false);
					payWayConnection.setInstanceFollowRedirects(false);
					payWayConnection.setRequestMethod("POST");
					payWayConnection.setRequestProperty("Authorization", "Basic " + (new String(encodedAuth)));
					payWayConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					// Content-Length is the UTF-8 byte count, which can exceed the character count
					// when names hold non-ASCII characters.
					payWayConnection.setRequestProperty("Content-Length", Integer.toString(requestBody.length));
					payWayConnection.setRequestProperty("Accept", "application/json");
					OutputStream storageServiceConnectionOutput = payWayConnection.getOutputStream();
					storageServiceConnectionOutput.write(requestBody);
					storageServiceConnectionOutput.close();
					
					BufferedReader paywayConnectionInput = null;
					if(payWayConnection.getResponseCode() >= 400) {
						paywayConnectionInput = new BufferedReader(new InputStreamReader(payWayConnection.getErrorStream(), "UTF-8"));
					}else {
						paywayConnectionInput = new BufferedReader(new InputStreamReader(payWayConnection.getInputStream(), "UTF-8"));
					}
					
					StringBuilder responseBodyBuilder = new StringBuilder();
					String responseBodyLine = null;
					while ((responseBodyLine = paywayConnectionInput.readLine()) != null) { 
						responseBodyBuilder.append(responseBodyLine + "\n"); 
					}
					responseBody = responseBodyBuilder.toString().trim();
					paywayConnectionInput.close();
					payWayConnection.disconnect();
			} catch (MalformedURLException e) {
				throw new MalformedURLException("invalid payway url '" + urlString + "'");
			} finally {
				try {
					if(payWayConnection != null) {
						payWayConnection.disconnect();
					}
				}catch(Exception e) {}
			}
		
			if(responseBody == null || responseBody.isEmpty()) {
				throw new IOException("unexpected payway response '" + payWayConnection.getResponseCode() + " " + payWayConnection.getResponseMessage() + "'");
			}else {
				try {
					JSONObject response = new JSONObject(responseBody);
					String singleUseTokenId = response.optString("singleUseTokenId", "").trim();
					// Accepted only when the reply holds a non-empty singleUseTokenId; otherwise
					// the error reason or HTTP status becomes the message.
					boolean tokenizationRequestAccepted = singleUseTokenId != null && !singleUseTokenId.isEmpty();
					if(!tokenizationRequestAccepted) {
						String reason = getPaywayErrorResponseReason(response);
						if(reason == null) {
							reason = "http status '" + payWayConnection.getResponseCode() + "'";
						}
						throw new Exception(reason);
					}
					return singleUseTokenId;
				}catch(JSONException e) {
					throw new IOException("invalid json response '" + payWayConnection.getResponseCode() + " " + payWayConnection.getResponseMessage() + "'");
				}
			}
		}catch(Exception e) {
			if(e instanceof CoreException) {
				throw (CoreException)e;
			}else {
				throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Cannot submit payway credential: " + e.getMessage(), e));
			}
		}
	}
	
	/**
	 * POSTs a new PayWay customer built from the single-use token and returns the customerNumber
	 * from the reply; submit stores it as the account reference.
	 */
	private String createPayWayCustomer(
			EftCredentialPlusTO transactionProcessorAccountCredential, 
			EftCredentialPlusTO sourceCredential, 
			String singleUseTokenId
	) throws CoreException {
		String customerNumber = null;
		try {
			// A token is required because the customer's payment setup is taken from it.
			if(singleUseTokenId == null || singleUseTokenId.isEmpty()) {
				throw new Exception("tokenised credential not specified");
			}
			// The local account must belong to this source credential, so a token is never
			// attached to a customer created for another credential.
			if(transactionProcessorAccountCredential.getTransactionProcessorAccount().getSourceCredentialId() != sourceCredential.getCredential().getId()) {
				throw new Exception("source credential mis-match");
			}
			
			final String urlString = this.apiUrl + "customers";
			HttpURLConnection payWayConnection = null; 
			final String responseBody;
			try {
					Map<String, String> requestParameters = new HashMap<String, String>();
					requestParameters.put("singleUseTokenId", singleUseTokenId);
					// These fields are null only when the options were absent, a case
					// validateConfiguration already rejects before this call.
					if(this.customerCustomField1 != null && !this.customerCustomField1.isEmpty()) {
						requestParameters.put("customField1", this.customerCustomField1);
					}
					if(this.customerCustomField2 != null && !this.customerCustomField2.isEmpty()) {
						requestParameters.put("customField2", this.customerCustomField2);
					}
					if(this.customerCustomField3 != null && !this.customerCustomField3.isEmpty()) {
						requestParameters.put("customField3", this.customerCustomField3);
					}
					if(this.customerCustomField4 != null && !this.customerCustomField4.isEmpty()) {
						requestParameters.put("customField4", this.customerCustomField4);
					}
					// validateCredential has already ensured the matching merchantId or
					// bankAccountId is non-empty, so the value sent here is set.
					if(sourceCredential.getCreditCard() != null) {
						requestParameters.put("merchantId", this.merchantId);
					}else if(sourceCredential.getBankAccount() != null) {
						requestParameters.put("bankAccountId", this.bankAccountId);
					}else {
						throw new Exception("source credential is not a credit card or bank account");
					}
					byte[] encodedAuth = Base64.getEncoder().encode((this.secretApiKey + ":").getBytes(StandardCharsets.UTF_8));
					String requestBodyString = buildHttpQueryString(requestParameters);
					byte[] requestBody = requestBodyString.getBytes(StandardCharsets.UTF_8);
					URL url = new URL(urlString);
					payWayConnection = (HttpURLConnection)url.openConnection();
					payWayConnection.setDoOutput(true);
					payWayConnection.setDoInput(true);
					payWayConnection.setUseCaches(false);
					payWayConnection.setInstanceFollowRedirects(false);
					payWayConnection.setRequestMethod("POST");
					payWayConnection.setRequestProperty("Authorization", "Basic " + (new String(encodedAuth)));
					payWayConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					payWayConnection.setRequestProperty("Content-Length", Integer.toString(requestBody.length));
					payWayConnection.setRequestProperty("Accept", "application/json");
					OutputStream payWayConnectionOutput = payWayConnection.getOutputStream();
					payWayConnectionOutput.write(requestBody);
					payWayConnectionOutput.close();
					
					BufferedReader payWayConnectionInput = null;
					if(payWayConnection.getResponseCode() >= 400) {
						payWayConnectionInput = new BufferedReader(new InputStreamReader(payWayConnection.getErrorStream(), "UTF-8"));
					}else {
						payWayConnectionInput = new BufferedReader(new InputStreamReader(payWayConnection.getInputStream(), "UTF-8"));
					}
					
					StringBuilder responseBodyBuilder = new StringBuilder();
					String responseBodyLine = null;
					while ((responseBodyLine = payWayConnectionInput.readLine()) != null) { 
						responseBodyBuilder.append(responseBodyLine + "\n"); 
					}
					responseBody = responseBodyBuilder.toString().trim();
					payWayConnectionInput.close();
					payWayConnection.disconnect();
			} catch (MalformedURLException e) {
				throw new MalformedURLException("invalid payway url '" + urlString + "'");
			} finally {
				try {
					if(payWayConnection != null) {
						payWayConnection.disconnect();
					}
				}catch(Exception e) {}
			}
			
			if(responseBody == null || responseBody.isEmpty()) {
				throw new IOException("unexpected payway response '" + payWayConnection.getResponseCode() + " " + payWayConnection.getResponseMessage() + "'");
			}else {
				try {
					JSONObject response = new JSONObject(responseBody);
					// A missing customerNumber gives an empty string, which marks the request as
					// rejected.
					customerNumber = response.optString("customerNumber", "").trim();
					boolean customerRequestAccepted = !customerNumber.isEmpty();
					if(!customerRequestAccepted) {
						String reason = getPaywayErrorResponseReason(response);
						if(reason == null) {
							reason = "http status '" + payWayConnection.getResponseCode() + "'";
						}
						throw new Exception(reason);
					}
					return customerNumber;
				}catch(JSONException e) {
					throw new IOException("invalid json response '" + payWayConnection.getResponseCode() + " " + payWayConnection.getResponseMessage() + "'");
				}
			}
		}catch(Exception e) {
			if(e instanceof CoreException) {
				throw (CoreException)e;
			}else {
				throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Cannot create payway customer: " + e.getMessage(), e));
			}
		}
	}

	/**
	 * PUTs a fresh token to an existing customer's payment-setup and returns nothing; success
	 * means the reply carries a non-empty paymentMethod.
	 */
	private void updatePayWayCustomer(
			EftCredentialPlusTO transactionProcessorAccountCredential, 
			EftCredentialPlusTO sourceCredential, 
			String singleUseTokenId
	) throws CoreException {
		try {
			// Every step of the chain is null-checked, so a missing account or reference ends in
			// "customer number not specified" rather than a NullPointerException.
			final String payWayCustomerNumber = 	transactionProcessorAccountCredential != null && 
													transactionProcessorAccountCredential.getTransactionProcessorAccount() != null &&
													transactionProcessorAccountCredential.getTransactionProcessorAccount().getAccountReference() != null ?
													transactionProcessorAccountCredential.getTransactionProcessorAccount().getAccountReference().trim() :
													null;
			if(payWayCustomerNumber == null || payWayCustomerNumber.isEmpty()) {
				throw new Exception("customer number not specified");
			}
			if(singleUseTokenId == null || singleUseTokenId.isEmpty()) {
				throw new Exception("tokenised credential not specified");
			}
			if(transactionProcessorAccountCredential.getTransactionProcessorAccount().getSourceCredentialId() != sourceCredential.getCredential().getId()) {
				throw new Exception("source credential mis-match");
			}
			
			// The customer number is form-encoded for the path, so for example "AB 12" becomes
			// "AB+12".
			final String urlString = this.apiUrl + "customers/" + URLEncoder.encode(payWayCustomerNumber, StandardCharsets.UTF_8) + "/payment-setup";
			HttpURLConnection payWayConnection = null; 
			final String responseBody;
			try {
					Map<String, String> requestParameters = new HashMap<String, String>();
					requestParameters.put("singleUseTokenId", singleUseTokenId);
					if(sourceCredential.getCreditCard() != null) {
						requestParameters.put("merchantId", this.merchantId);
					}else if(sourceCredential.getBankAccount() != null) {
						requestParameters.put("bankAccountId", this.bankAccountId);
					}else {
						throw new Exception("source credential is not a credit card or bank account");
					}
					byte[] encodedAuth = Base64.getEncoder().encode((this.secretApiKey + ":").getBytes(StandardCharsets.UTF_8));
					String requestBodyString = buildHttpQueryString(requestParameters);
					byte[] requestBody = requestBodyString.getBytes(StandardCharsets.UTF_8);
					URL url = new URL(urlString);
					payWayConnection = (HttpURLConnection)url.openConnection();
					payWayConnection.setDoOutput(true);
					payWayConnection.setDoInput(true);
					payWayConnection.setUseCaches(false);
					payWayConnection.setInstanceFollowRedirects(false);
					payWayConnection.setRequestMethod("PUT");
					payWayConnection.setRequestProperty("Authorization", "Basic " + (new String(encodedAuth)));
					payWayConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					payWayConnection.setRequestProperty("Content-Length", Integer.toString(requestBody.length));
					payWayConnection.setRequestProperty("Accept", "application/json");
					OutputStream payWayConnectionOutput = payWayConnection.getOutputStream();
					payWayConnectionOutput.write(requestBody);
					payWayConnectionOutput.close();
	
					BufferedReader payWayConnectionInput = null;
					if(payWayConnection.getResponseCode() >= 400) {
						payWayConnectionInput = new BufferedReader(new InputStreamReader(payWayConnection.getErrorStream(), "UTF-8"));
					}else {
						payWayConnectionInput = new BufferedReader(new InputStreamReader(payWayConnection.getInputStream(), "UTF-8"));
					}
					
					StringBuilder responseBodyBuilder = new StringBuilder();
					String responseBodyLine = null;
					while ((responseBodyLine = payWayConnectionInput.readLine()) != null) { 
						responseBodyBuilder.append(responseBodyLine + "\n"); 
					}
					responseBody = responseBodyBuilder.toString().trim();
					payWayConnectionInput.close();
					payWayConnection.disconnect();
			} catch (MalformedURLException e) {
				throw new MalformedURLException("invalid payway url '" + urlString + "'");
			} finally {
				try {
					if(payWayConnection != null) {
						payWayConnection.disconnect();
					}
				}catch(Exception e) {}
			}
		
			if(responseBody == null || responseBody.isEmpty()) {
				throw new IOException("unexpected payway response '" + payWayConnection.getResponseCode() + " " + payWayConnection.getResponseMessage() + "'");
			}else {
				try {
					JSONObject response = new JSONObject(responseBody);
					// paymentMethod is the only field checked; its value is not compared with the
					// credential type.
					String paymentMethod = response.optString("paymentMethod", "").trim();
					boolean customerRequestAccepted = !paymentMethod.isEmpty();
					if(!customerRequestAccepted) {
						String reason = getPaywayErrorResponseReason(response);
						if(reason == null) {
							reason = "http status '" + payWayConnection.getResponseCode() + "'";
						}
						throw new Exception(reason);
					}
				}catch(JSONException e) {
					throw new IOException("invalid json response '" + payWayConnection.getResponseCode() + " " + payWayConnection.getResponseMessage() + "'");
				}
			}
		}catch(Exception e) {
			if(e instanceof CoreException) {
				throw (CoreException)e;
			}else {
				throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Cannot update payway customer: " + e.getMessage(), e));
			}
		}
	}

	/**
	 * Joins each entry as key=value with "&", form-encoding both sides, so "cardholderName" with
	 * "A B" gives "cardholderName=A+B". Order follows HashMap iteration and is unspecified. A null
	 * value makes URLEncoder.encode throw NullPointerException, which callers wrap as a
	 * CoreException.
	 */
	private String buildHttpQueryString(Map<String, String> queryParameters) {
		return queryParameters.entrySet()
				.stream()
				.map(qp -> URLEncoder.encode(qp.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(qp.getValue(), StandardCharsets.UTF_8))
				.collect(Collectors.joining("&"));
	}

	/**
	 * Creates the local credential and transaction processor account that will represent the
	 * PayWay customer, then fetches it back by the id the service returns so the caller gets the
	 * stored EftCredentialPlusTO.
	 */
	private EftCredentialPlusTO createSpikeTransactionProcessorAccount(EftCredentialPlusTO sourceCredential) throws CoreException {
		// A missing start time becomes now; both calendars are cloned so the new credential shares
		// no mutable calendar with the source.
		XMLGregorianCalendar credentialFrom = sourceCredential.getCredential().getFrom() == null ?
				CommonUtil.toXmlCalendar(Calendar.getInstance()) :
				(XMLGregorianCalendar)sourceCredential.getCredential().getFrom().clone();
		XMLGregorianCalendar credentialTo = sourceCredential.getCredential().getTo() == null ?
				null :
				(XMLGregorianCalendar)sourceCredential.getCredential().getTo().clone();
		// first create the credential
		EftTransactionProcessorAccountCreateRequestTO transactionProcessorAccountCreateRequest = new EftTransactionProcessorAccountCreateRequestTO();
		EftCredentialTO newCredential = new EftCredentialTO();
		newCredential.setActive(sourceCredential.getCredential().isActive());
		newCredential.setFinancialAccountId(sourceCredential.getCredential().getFinancialAccountId());
		newCredential.setFrom(credentialFrom);
		newCredential.setTo(credentialTo);
		transactionProcessorAccountCreateRequest.setCredential(newCredential);
		EftTransactionProcessorAccountTO newTransactionProcessorAccount = new EftTransactionProcessorAccountTO();
		// The placeholder reference marks the account as having no PayWay customer yet, which
		// sends submit down the create path.
		newTransactionProcessorAccount.setAccountReference(this.transactionProcessorAccountReferencePlaceholder);
		newTransactionProcessorAccount.setSourceCredentialId(sourceCredential.getCredential().getId());
		newTransactionProcessorAccount.setTransactionProcessorId(this.transactionProcessor.getId());
		// The holder comes from whichever credential type is present; with neither, nothing is
		// created on the service.
		if(sourceCredential.getCreditCard() != null) {
			newTransactionProcessorAccount.setHolder(sourceCredential.getCreditCard().getHolder());
		}else if(sourceCredential.getBankAccount() != null) {
			newTransactionProcessorAccount.setHolder(sourceCredential.getBankAccount().getHolder());
		}else {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Cannot create payway customer, credential source is not a credit card or bank account"));
		}
		transactionProcessorAccountCreateRequest.setTransactionProcessorAccount(newTransactionProcessorAccount);
		Long eftCredentialId = wsClient.createEftTransactionProcessorAccount(transactionProcessorAccountCreateRequest);
		return wsClient.getEftCredential(eftCredentialId);
	}

	/**
	 * Performs the same checks as isActive but stops at the first failure with a named reason,
	 * checking the active flag, placeholder, url, secret key and publishable key in that order.
	 */
	private void validateConfiguration() throws CoreException {
		try {
			// Boolean.TRUE.equals treats a null active flag as inactive.
			if(!Boolean.TRUE.equals(this.transactionProcessor.isActive())) throw new IllegalArgumentException("transactionProcessor not active");
			if(this.transactionProcessorAccountReferencePlaceholder == null || this.transactionProcessorAccountReferencePlaceholder.isEmpty()) throw new IllegalArgumentException("transactionProcessorAccountReferencePlaceholder is invalid");
			if(this.apiUrl == null || this.apiUrl.isEmpty()) throw new IllegalArgumentException("url not specified");
			if(this.secretApiKey == null || this.secretApiKey.isEmpty()) throw new IllegalArgumentException("secretApiKey not specified");
			if(this.publishableApiKey == null || this.publishableApiKey.isEmpty()) throw new IllegalArgumentException("publishableApiKey not specified");
		}catch(Exception e) {
			// Only the reason text is kept; the IllegalArgumentException is not attached as a
			// cause.
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "PayWay client not active, " + e.getMessage()));
		}
	}
	
	/**
	 * Accepts a credential only when its type is enabled: a credit card needs a merchantId, a bank
	 * account needs a bankAccountId, and any other shape is rejected.
	 */
	private void validateCredential(EftCredentialPlusTO sourceCredential) throws CoreException {
		if(sourceCredential == null) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "PayWay client error, credential not specified"));
		}
		try {
			if(sourceCredential.getCreditCard() != null) {
				if(!isCreditCardsEnabled()) throw new IllegalArgumentException("credit cards not enabled");
			}else if(sourceCredential.getBankAccount() != null) {
				if(!isBankAccountsEnabled()) throw new IllegalArgumentException("bank accounts not enabled");
			}else {
				throw new IllegalArgumentException("credential not recognized");
			}
		}catch(Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "PayWay client unsupported credential, " + e.getMessage()));
		}
	}

	/**
	 * True only when the processor is active and the placeholder, url and both API keys are
	 * non-empty; merchantId and bankAccountId are not needed here.
	 */
	@Override
	public boolean isActive() {
		if(	Boolean.TRUE.equals(this.transactionProcessor.isActive()) &&
			(this.transactionProcessorAccountReferencePlaceholder != null && !this.transactionProcessorAccountReferencePlaceholder.isEmpty()) &&
			(this.apiUrl != null && !this.apiUrl.isEmpty()) &&
			(this.publishableApiKey != null && !this.publishableApiKey.isEmpty()) &&
			(this.secretApiKey != null && !this.secretApiKey.isEmpty())
			){
			return true;
		}
		return false;
	}

	/**
	 * Builds on isActive, so bank accounts are never enabled on an inactive client even with a
	 * bankAccountId.
	 */
	@Override
	public boolean isBankAccountsEnabled() {
		if(	isActive() &&
			(this.bankAccountId != null && !this.bankAccountId.isEmpty())
			){
			return true;
		}
		return false;
	}

	/**
	 * Builds on isActive, so credit cards are never enabled on an inactive client even with a
	 * merchantId.
	 */
	@Override
	public boolean isCreditCardsEnabled() {
		if(	isActive() &&
			(this.merchantId != null && !this.merchantId.isEmpty())
			){
			return true;
		}
		return false;
	}

	/**
	 * Builds a reason from the reply's data array by keeping entries that are objects with both
	 * fieldName and message, so one entry gives "[cvn:Invalid]" and two give "[a:x][b:y]". It
	 * returns null only when data is missing or empty. If data has entries but none qualify, the
	 * result is "[]", so callers do not fall back to the HTTP status.
	 */
	private String getPaywayErrorResponseReason(JSONObject responseObject) {
		String reason = null;
		JSONArray dataArray = responseObject.optJSONArray("data");
		if(dataArray != null && !dataArray.isEmpty()) {
			reason = 	StreamSupport.stream(Spliterators.spliteratorUnknownSize(dataArray.iterator(), Spliterator.ORDERED), false)
					.filter(o -> o instanceof JSONObject)
					.map(o -> (JSONObject)o)
					.filter(jo -> jo.has("fieldName"))
					.filter(jo -> jo.has("message"))
					.map(jo -> jo.optString("fieldName", "unknown") + ":" + jo.optString("message", "unknown"))
					.collect(Collectors.joining("][", "[", "]"));
		}
		return reason;
	}
}
