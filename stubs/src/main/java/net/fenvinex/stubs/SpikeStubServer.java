// Stand-in Spike server: the program. Seeds the store from the data file, publishes the
// SpikeClientBean SOAP service on 127.0.0.1 with Basic authentication and runs in the foreground.
// Port: SPIKE_STUBS_PORT (or -Dspike.stubs.port), default 8089. Data file: SPIKE_STUBS_DATA (or
// -Dspike.stubs.data), default the spike-data.xml inside the jar. It also starts the card-storage
// and PayWay stand-ins, on SPIKE_CARD_STORAGE_PORT (default 8091) and SPIKE_PAYWAY_PORT (8092).
package net.fenvinex.stubs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.ws.Endpoint;
import javax.xml.ws.spi.Provider;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

public class SpikeStubServer {

	static final String SERVICE_PATH = "/SpikeClientBeanService/SpikeClientBean";

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(setting("SPIKE_STUBS_PORT", "spike.stubs.port", "8089"));
		String dataFile = setting("SPIKE_STUBS_DATA", "spike.stubs.data", null);

		int cardStoragePort = Integer.parseInt(setting("SPIKE_CARD_STORAGE_PORT", "spike.cardstorage.port", "8091"));
		int payWayPort = Integer.parseInt(setting("SPIKE_PAYWAY_PORT", "spike.payway.port", "8092"));

		Store store = new Store();
		Map<String, String> variables = new HashMap<String, String>();
		variables.put("port", String.valueOf(port));
		variables.put("SPIKE_CARD_STORAGE_PORT", String.valueOf(cardStoragePort));
		variables.put("SPIKE_PAYWAY_PORT", String.valueOf(payWayPort));
		try (InputStream in = dataFile == null ? SpikeStubServer.class.getResourceAsStream("/spike-data.xml") : new FileInputStream(dataFile)) {
			store.load(in, variables);
		}

		// the stand-ins for the card-storage service and the PayWay API, which the data's settings point at
		new CardStorageStandIn(store.properties.get("CreditCardStorageContainer"), store.properties.get("CreditCardStorageAuthenticationToken")).start(cardStoragePort);
		new PayWayStandIn(payWayOption(store, "publishableApiKey"), payWayOption(store, "secretApiKey")).start(payWayPort);

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		HttpContext context = server.createContext(SERVICE_PATH);
		context.setAuthenticator(new StubAuthenticator(store));
		Endpoint endpoint = Provider.provider().createEndpoint(null, SpikeClientBeanEndpoint.class, new SpikeInvoker(new Operations(store)));
		endpoint.publish(context);
		// the web sites the server's properties point at (client portal, help pages, …)
		server.createContext("/", exchange -> {
			byte[] page = ("<html><body><h1>Spike stand-in</h1><p>" + exchange.getRequestURI().getPath().replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
		});
		server.start();
		System.out.println("Spike stand-in server listening on http://localhost:" + port + SERVICE_PATH);
		System.out.flush();
	}

	/** An option of the PayWay transaction processor of the data (its options are JSON). */
	private static String payWayOption(Store store, String name) {
		for (Object processor : store.all("EftTransactionProcessor")) {
			Object options = Store.get(processor, "options");
			Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(options == null ? "" : options.toString());
			if ("PayWay".equalsIgnoreCase(String.valueOf(Store.get(processor, "provider"))) && m.find()) {
				return m.group(1);
			}
		}
		return null;
	}

	private static String setting(String environmentName, String propertyName, String defaultValue) {
		String value = System.getProperty(propertyName);
		if (value == null || value.isEmpty()) {
			value = System.getenv(environmentName);
		}
		return value == null || value.isEmpty() ? defaultValue : value;
	}
}
