// Stand-in Spike server: HTTP Basic authentication against the logins of the data file. The WSDL
// and its schemas (GET ?wsdl, ?xsd=N) are served without credentials, as the client fetches them.
package net.fenvinex.stubs;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpPrincipal;

import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;

public class StubAuthenticator extends BasicAuthenticator {

	private final Store store;

	public StubAuthenticator(Store store) {
		super("Spike");
		this.store = store;
	}

	@Override
	public Result authenticate(HttpExchange exchange) {
		String query = exchange.getRequestURI().getQuery();
		if ("GET".equals(exchange.getRequestMethod()) && query != null && (query.equalsIgnoreCase("wsdl") || query.toLowerCase().startsWith("xsd="))) {
			return new Success(new HttpPrincipal("", getRealm()));
		}
		return super.authenticate(exchange);
	}

	@Override
	public boolean checkCredentials(String user, String password) {
		synchronized (store) {
			if (user == null || password == null || !password.equals(store.passwords.get(user))) {
				return false;
			}
			for (Object account : store.all("UserAccount")) {
				UserAccountTO userAccount = (UserAccountTO) account;
				if (user.equals(userAccount.getUserName())) {
					return !Boolean.FALSE.equals(userAccount.isIsActive());
				}
			}
			return false;
		}
	}
}
