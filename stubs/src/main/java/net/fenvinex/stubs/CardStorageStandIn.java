// Stand-in for the credit-card storage service, which these machines can't have. It answers, on
// 127.0.0.1 under /storage, the one call the client's CreditCardStorageClient makes: a POST of the
// card as JSON with the X-Storage-Container and X-Authentication-* headers, answered 201 Created
// with a token as plain text; it keeps the cards it is sent in memory. Started by SpikeStubServer;
// port SPIKE_CARD_STORAGE_PORT (default 8091); the container and token it accepts are the
// CreditCardStorage… properties of the data file.
package net.fenvinex.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CardStorageStandIn {

	static final String PATH = "/storage";

	/** The JSON of each stored card, by the token it was given. */
	final Map<String, String> cards = new LinkedHashMap<String, String>();

	private final String container;
	private final String token;

	public CardStorageStandIn(String container, String token) {
		this.container = container;
		this.token = token;
	}

	public void start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, this::handle);
		server.start();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String card = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (!exchange.getRequestMethod().equals("POST")) {
			answer(exchange, 405, "method not allowed");
		} else if (token == null || !token.equals(exchange.getRequestHeaders().getFirst("X-Authentication-Token"))
				|| container == null || !container.equals(exchange.getRequestHeaders().getFirst("X-Storage-Container"))) {
			answer(exchange, 401, "not authorized");
		} else if (!card.trim().startsWith("{")) {
			answer(exchange, 400, "JSON expected");
		} else {
			String cardToken = "card-" + (cards.size() + 1);
			cards.put(cardToken, card);
			answer(exchange, 201, cardToken);
		}
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
