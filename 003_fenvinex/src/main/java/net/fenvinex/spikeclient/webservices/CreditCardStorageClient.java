/*
 * Sends a credit card as a JSON document to an external storage service over HTTP, and reports
 * whether that storage is switched on. The constructor fills a map of card types from the web
 * service client. The public submit uses that map to turn a card's type id into its description
 * before serialising the card. The private submit then reads the storage URL, container and
 * authentication values from the server's system properties, posts the JSON and returns the
 * trimmed response text. Server info is fetched again on every submit and isActive call, so
 * changed server properties take effect without rebuilding the object.
 */
package net.fenvinex.spikeclient.webservices;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.fenvinex.spike.spikeclient.jaxws.CreditCardTypeTO;
import net.fenvinex.spike.spikeclient.jaxws.EftCreditCardTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spikeclient.CommonUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONStringer;
import org.eclipse.core.runtime.CoreException;

public class CreditCardStorageClient {

    private final SpikeWSClient wsClient;
    /**
     * Card types keyed by id. Only loadCreditCardTypesMap fills this, during construction, so a
     * type added on the server later gives a null "type" until a new client is built.
     */
    private final Map<Long, CreditCardTypeTO> creditCardTypeMap;

    public CreditCardStorageClient(SpikeWSClient wsClient)
            throws CoreException {
        super();

        this.wsClient = wsClient;
        this.creditCardTypeMap = new HashMap<Long, CreditCardTypeTO>();

        loadCreditCardTypesMap();
    }

    public String submit(EftCreditCardTO creditCard)
            throws JSONException, IOException {
        // serialize
        CreditCardTypeTO creditCardType = creditCardTypeMap != null && creditCard.getTypeId() != null ? creditCardTypeMap.get(creditCard.getTypeId()) : null;
        // A null type id, or one not in the map, yields a null "type". A null expiry yields a null
        // "expiry"; otherwise CommonUtil.toISO8601 formats the calendar. "hint" is derived from
        // the number by CommonUtil.mask with 'X' and 4.
        String creditCardJSON = new JSONStringer()
                .object()
                    .key("type").value(creditCardType == null ? null : creditCardType.getDescription())
                    .key("holder").value(creditCard.getHolder())
                    .key("number").value(creditCard.getNumber())
                    .key("security").value(creditCard.getSecurity())
                    .key("expiry").value(creditCard.getExpiry() == null ? null : CommonUtil.toISO8601(creditCard.getExpiry().toGregorianCalendar()))
                    .key("hint").value(CommonUtil.mask(creditCard.getNumber(), 'X', 4))
                .endObject()
               .toString();

        return submit(creditCardJSON);
    }
    private String submit(String creditCardJSON)
            throws IOException {
        HttpURLConnection storageServiceConnection = null;
        StringBuilder responseBody = new StringBuilder();
        String storageServiceUrl = null;
        try {
            ServerInfoTO serverInfo = wsClient.getServerInfo();
            // get storage authentication
            String storageAuthenticationUser = serverInfo.getAuthenticatedUser() == null ? null : serverInfo.getAuthenticatedUser().getUserName();
            String storageAuthenticationToken = null;
            String storageAuthenticationTimestamp = null;
            String storageContainer = null;
            // A name that appears twice keeps its last value; other properties are ignored.
            for (NameValuePairTO systemProperty : serverInfo.getSystemProperties()) {
                if ("CreditCardStorageAuthenticationToken".equals(systemProperty.getName())) {
                    storageAuthenticationToken = systemProperty.getValue();
                    continue;
                }
                if ("CreditCardStorageAuthenticationTimestamp".equals(systemProperty.getName())) {
                    storageAuthenticationTimestamp = systemProperty.getValue();
                    continue;
                }
                if ("CreditCardStorageContainer".equals(systemProperty.getName())) {
                    storageContainer = systemProperty.getValue();
                    continue;
                }
                if ("CreditCardStorageServiceUrl".equals(systemProperty.getName())) {
                    storageServiceUrl = systemProperty.getValue();
                    continue;
                }
            }

            // Checked before any connection is opened, so a missing or blank token such as "  "
            // fails with "storage not authorized" without contacting the service.
            if (storageAuthenticationToken == null || storageAuthenticationToken.trim().isEmpty()) {
                throw new IOException("storage not authorized");
            }

            // Content-Length counts these UTF-8 bytes, not characters, so a holder name containing
            // "é" adds 2 for that character.
            byte[] requestBody = creditCardJSON.getBytes("UTF-8");

            URL url = new URL(storageServiceUrl);
            storageServiceConnection = (HttpURLConnection) url.openConnection();

            storageServiceConnection.setDoOutput(true);
            storageServiceConnection.setDoInput(true);
            storageServiceConnection.setUseCaches(false);
            storageServiceConnection.setInstanceFollowRedirects(false);
            storageServiceConnection.setRequestMethod("POST");

            storageServiceConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            storageServiceConnection.setRequestProperty("Content-Length", Integer.toString(requestBody.length));
            storageServiceConnection.setRequestProperty("Accept", "text/plain");

            storageServiceConnection.setRequestProperty("X-Storage-Container", storageContainer);
            storageServiceConnection.setRequestProperty("X-Authentication-Token", storageAuthenticationToken);
            storageServiceConnection.setRequestProperty("X-Authentication-User", storageAuthenticationUser);
            storageServiceConnection.setRequestProperty("X-Authentication-Timestamp", storageAuthenticationTimestamp);

            OutputStream storageServiceConnectionOutput = storageServiceConnection.getOutputStream();
            storageServiceConnectionOutput.write(requestBody);
            storageServiceConnectionOutput.close();

            // Only 201 Created counts as success. Any other code, even 200 or a redirect that is
            // not followed, raises an IOException quoting the code and reason, e.g. "unexpected
            // storage response '500 Internal Server Error'".
            if (storageServiceConnection.getResponseCode() != HttpURLConnection.HTTP_CREATED) {
                throw new IOException(new StringBuilder("unexpected storage response '").append(storageServiceConnection.getResponseCode()).append(" ").append(storageServiceConnection.getResponseMessage()).append("'").toString());
            }
            BufferedReader storageServiceConnectionInput = new BufferedReader(new InputStreamReader(storageServiceConnection.getInputStream(), "UTF-8"));

            String responseBodyLine = null;
            // Each line is stored with a "\n" and the final trim removes the last one, so a
            // one-line body "abc" returns "abc" while inner line breaks stay.
            while ((responseBodyLine = storageServiceConnectionInput.readLine()) != null) {
                responseBody.append(new StringBuilder(responseBodyLine).append("\n").toString());
            }
            storageServiceConnectionInput.close();

            storageServiceConnection.disconnect();
        } catch (MalformedURLException e) {
            // The new message quotes the URL read from the properties, or "null" when
            // CreditCardStorageServiceUrl was absent.
            throw new MalformedURLException(new StringBuilder("invalid storage url '").append(storageServiceUrl).append("'").toString());
        } finally {
            // Runs on every path once the connection exists, including failed writes and non-201
            // replies; errors from disconnect itself are ignored.
            if (storageServiceConnection != null) {
                try {
                    storageServiceConnection.disconnect();
                } catch (Exception e) {
                    // should never reach here
                }
            }
        }
        return responseBody.toString().trim();
    }
    private void loadCreditCardTypesMap()
        throws CoreException {
        try {
            // Filled locally first, so the field changes only after the whole list has been read;
            // a duplicate id keeps the later type.
            Map<Long, CreditCardTypeTO> creditCardTypeMap = new HashMap<Long, CreditCardTypeTO>();

            for (CreditCardTypeTO creditCardType: wsClient.getCreditCardTypesList()) {
                creditCardTypeMap.put(creditCardType.getId(), creditCardType);
            }

            // set credit card types
            this.creditCardTypeMap.putAll(creditCardTypeMap);
            // putAll followed by retainAll on the key set makes the field equal the new list,
            // dropping ids that are no longer returned.
            this.creditCardTypeMap.keySet().retainAll(creditCardTypeMap.keySet());
        } catch (CoreException ce) {
            // Emptied so that no partial or stale types remain before the exception propagates.
            this.creditCardTypeMap.clear();
            throw ce;
        }
    }

    /**
     * this.isActive()
     * @return true/false
     * checks for 'CreditCardStorageActive' in systemProperties from serverInfo
     */
    public boolean isActive() {
        ServerInfoTO serverInfo = wsClient.getServerInfo();

        // The first non-blank, trimmed value of CreditCardStorageActive decides. Boolean.valueOf
        // gives true only for "true" in any case, so "TRUE" is active and "yes" or "1" is not.
        // Without such a value, storage counts as active.
        boolean storageActive = serverInfo.getSystemProperties().stream().
            filter(Objects::nonNull).
            filter(nv -> "CreditCardStorageActive".equals(nv.getName())).
            map(nv -> nv.getValue()).
            filter(Objects::nonNull).
            map(v -> v.trim()).
            filter(v -> !v.isEmpty()).
            map(v -> Boolean.valueOf(v)).
            findFirst().orElse(true);

        return storageActive;
    }
}
