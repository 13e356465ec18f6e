// Stand-in for the PayWay REST API (api.payway.com.au/rest/v1), which these machines can't reach.
// It answers, on 127.0.0.1 under /rest/v1, exactly the calls the client's PayWayClient makes: GET
// the API root, POST single-use-tokens, POST customers and PUT customers/{number}/payment-setup,
// each with HTTP Basic authentication by an API key (the publishable key for single-use tokens, the
// secret key for the rest), and keeps what it is sent in memory. Started by SpikeStubServer; port
// SPIKE_PAYWAY_PORT (default 8092); keys from the PayWay transaction processor of the data file.
package net.fenvinex.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PayWayStandIn {

	static final String PATH = "/rest/v1";

	/** The form fields of each single-use token, by its id. */
	final Map<String, Map<String, String>> singleUseTokens = new LinkedHashMap<String, Map<String, String>>();
	/** The form fields each customer was created or last set up with, by customer number. */
	final Map<String, Map<String, String>> customers = new LinkedHashMap<String, Map<String, String>>();

	private final String publishableKey;
	private final String secretKey;

	public PayWayStandIn(String publishableKey, String secretKey) {
		this.publishableKey = publishableKey;
		this.secretKey = secretKey;
	}

	public void start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, this::handle);
		server.start();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(PATH.length()).replaceAll("/+$", "");
		String method = exchange.getRequestMethod();
		Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String key = apiKey(exchange);
		String[] parts = path.split("/");
		if (method.equals("POST") && path.equals("/single-use-tokens")) {
			if (key == null || !key.equals(publishableKey)) {
				answer(exchange, 401, error("Authorization", "invalid publishable API key"));
				return;
			}
			// Any form is tokenised here, with no check of its card or bank fields and no expiry,
			// unlike PayWay, which rejects invalid payment details with a 422 error and lets an
			// unused single-use token lapse after a short time.
			String id = UUID.randomUUID().toString();
			singleUseTokens.put(id, form);
			answer(exchange, 200, "{\"singleUseTokenId\":\"" + id + "\",\"paymentMethod\":\"" + json(form.get("paymentMethod")) + "\"}");
		} else if (key == null || !key.equals(secretKey)) {
			answer(exchange, 401, error("Authorization", "invalid secret API key"));
		} else if (method.equals("GET") && path.isEmpty()) {
			answer(exchange, 200, "{\"clientNumber\":\"T10000\",\"clientName\":\"Spike stand-in\"}");
		} else if (method.equals("POST") && path.equals("/customers")) {
			Map<String, String> token = singleUseTokens.remove(form.get("singleUseTokenId"));
			if (token == null) {
				answer(exchange, 422, error("singleUseTokenId", "invalid"));
				return;
			}
			form.putAll(token);
			String number = String.valueOf(customers.size() + 1);
			customers.put(number, form);
			answer(exchange, 200, "{\"customerNumber\":\"" + number + "\",\"paymentSetup\":{\"paymentMethod\":\"" + json(token.get("paymentMethod")) + "\"}}");
		} else if (method.equals("PUT") && parts.length == 4 && parts[1].equals("customers") && parts[3].equals("payment-setup")) {
			String number = URLDecoder.decode(parts[2], StandardCharsets.UTF_8);
			Map<String, String> token = singleUseTokens.remove(form.get("singleUseTokenId"));
			if (!customers.containsKey(number)) {
				answer(exchange, 404, error("customerNumber", "not found"));
			} else if (token == null) {
				answer(exchange, 422, error("singleUseTokenId", "invalid"));
			} else {
				form.putAll(token);
				customers.put(number, form);
				answer(exchange, 200, "{\"paymentMethod\":\"" + json(token.get("paymentMethod")) + "\"}");
			}
		} else {
			answer(exchange, 404, error("path", "not found"));
		}
	}

	/** The user name of the Basic authentication, which PayWay takes as the API key. */
	private static String apiKey(HttpExchange exchange) {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header == null || !header.startsWith("Basic ")) {
			return null;
		}
		String user = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		return user.contains(":") ? user.substring(0, user.indexOf(':')) : user;
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	/** PayWay's error body: a data array of field names and messages. */
	private static String error(String fieldName, String message) {
		return "{\"data\":[{\"fieldName\":\"" + fieldName + "\",\"message\":\"" + message + "\"}]}";
	}

	private static String json(String value) {
		return value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	private static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
