/*
 * Standalone console check of the Spike client web service through JAX-WS. main builds the service
 * from the WSDL address and the service QName and takes its port. It puts the endpoint address,
 * user name and password into the port's request context, so every call below goes to that
 * endpoint with HTTP basic authentication. It then calls echo, sends an empty child enrolment, and
 * prints the accounts, the registerable account ids, the children, the people and the associatable
 * person ids. Any exception stops the remaining calls and is printed as a stack trace.
 */
package net.fenvinex.spikeclient.webservices;

import java.net.URL;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import net.fenvinex.spike.spikeclient.jaxws.ChildEnrolmentTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;
import net.fenvinex.spike.spikeclient.jaxws.SimpleChildTO;
import net.fenvinex.spike.spikeclient.jaxws.SimplePersonTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBeanService;

public class TestSpikeClient {
	// address of server
	private static String endpointAddress = "http://appserver.example:8080/SpikeClientBeanService/SpikeClientBean";
	// address of the service wsdl
	private static String wsdlAddress = endpointAddress + "?wsdl";
	// namespace of webservice
	private static String namespaceURI = "http://client.facades.server.spike.fenvinex.net/";
	// name of webservice
	private static String localPart = "SpikeClientBeanService";
	// authentification
	private static String username = "demo.user";
	private static String password = "PASSWORD_PLACEHOLDER";

	/**
	 * The port is configured once in the request context, and all later calls reuse that
	 * configuration.
	 */
	public static void main(String[] args) {
		try {
			// create access to service
			SpikeClientBeanService spikeClientService = new SpikeClientBeanService(new URL(wsdlAddress), new QName(namespaceURI, localPart));
			// create service interface
			SpikeClientBean spikeClientWebService = spikeClientService.getSpikeClientBeanPort();

			// Bind the endpoint address
			((BindingProvider) spikeClientWebService).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointAddress);

			// Bind the username and password
			((BindingProvider) spikeClientWebService).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, username);

			((BindingProvider) spikeClientWebService).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, password);

			// Called first as a round-trip check; the reply is printed unchanged.
			String string = spikeClientWebService.echo("echoTest");

			System.out.println(string);

			// The transfer object is sent with none of its fields set.
			ChildEnrolmentTO ChildEnTO = new ChildEnrolmentTO();

			// The returned Long is printed as it comes, so a null reply prints as "null".
			Long string2 = spikeClientWebService.childEnrolment(ChildEnTO);

			System.out.println(string2);
			System.out.println("Accounts List");
			List<SimpleAccountTO> accounts = spikeClientWebService.getAccountsList();
			for (SimpleAccountTO simpleAccountTO : accounts) {
				System.out.println("account " + "[id:" + simpleAccountTO.getId() + "]" + " [name:" + simpleAccountTO.getName() + "]");
			}

			System.out.println("Registerable Accounts");
			// This call returns only ids, so the loop prints ids without names.
			List<Long> registerableAccounts = spikeClientWebService.getRegisterableAccounts();
			for (Long simpleAccountTOId : registerableAccounts) {
				System.out.println("account " + "[id:" + simpleAccountTOId + "]");
			}

			System.out.println("Children List");
			List<SimpleChildTO> children = spikeClientWebService.getChildrenList();
			for (SimpleChildTO simpleChildTO : children) {
				// Names print as last name, a comma, then the first names, in the form
				// "[name:Last, First Names]".
				System.out.println("child " + "[id:" + simpleChildTO.getId() + "]" + " [name:" + simpleChildTO.getLastName() + ", " + simpleChildTO.getFirstNames() + "]");
			}

			System.out.println("People List");
			List<SimplePersonTO> personList = spikeClientWebService.getPeopleList();
			for (SimplePersonTO simplePersonTO : personList) {
				System.out.println("person " + "[id:" + simplePersonTO.getId() + "]" + " [name:" + simplePersonTO.getLastName() + ", " + simplePersonTO.getFirstNames() + "]");
			}

			System.out.println("Associatable People");
			List<Long> associatablePeopleInd = spikeClientWebService.getAssociatablePeople();
			for (Long personId : associatablePeopleInd) {
				System.out.println("person " + "[id:" + personId + "]");
			}

		} catch (Exception e) {

			// The error is only printed, and main then returns normally.
			e.printStackTrace();
		}

	}

}
