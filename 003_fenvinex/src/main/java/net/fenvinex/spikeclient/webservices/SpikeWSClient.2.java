package net.fenvinex.spikeclient.webservices;

import com.sun.xml.ws.client.ClientTransportException;

import java.net.Authenticator;
import java.net.ConnectException;
import java.net.PasswordAuthentication;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Properties;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitCcmsServiceAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.AdministrationUnitTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbApprovalTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsServiceTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryAssociationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeCategoryTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeParameterTO;
import net.fenvinex.spike.spikeclient.jaxws.ChargeTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildEnrolmentTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.ConsentTO;
import net.fenvinex.spike.spikeclient.jaxws.CostCentreTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBeanService;
import net.fenvinex.spike.spikeclient.jaxws.UserAccountTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.webservices.jobs.DoCheckLastModified;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Client wrapper around the SOAP port. connect() must succeed before any other method is called,
 * because interfaceProxy stays null until then.
 */
public class SpikeWSClient {
	private SpikeClientBean interfaceProxy;
	private String username;
	private String password;
	private String endpointAddress;	
	/**
	 * Set only by connect(). It is cleared at the start of every attempt, so after a failed
	 * attempt it is either null or still unverified.
	 */
	private ServerInfoTO connectedServer;
	
    private boolean useHttpProxy = false;
	private String httpProxyHost;
	private String httpProxyPort;
    private String httpProxyUserName;
    private String httpProxyPassword;
	
	/**
	 * Unlike the create methods, this makes a single attempt with no retry. Any failure is wrapped
	 * in a CoreException.
	 */
	public Long childEnrolment(ChildEnrolmentTO arg0) throws CoreException {
		try {
			return interfaceProxy.childEnrolment(arg0);
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
					Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.childEnrollment.error"), //$NON-NLS-1$
					e));
		}
	}
	
	public void connect() throws CoreException {
		try {
			// Marks the client as logged out before anything can fail, so a failed reconnect never
			// leaves the previous session looking active.
			setLoggedIn(false);
			connectedServer = null;
			String wsdlAddress = endpointAddress + "?wsdl"; //$NON-NLS-1$

			// create a URL for the WSDL location
            URL wsdlurl = new URL(wsdlAddress);

            // create the service qname
            final QName qname = new QName("http://client.facades.server.spike.fenvinex.net/", "SpikeClientBeanService");

            // initialise or un-initialise http proxy
            if (useHttpProxy) {
                // These are JVM-wide system properties, so the proxy applies to every HTTP
                // connection in the process, not just this client.
                Properties properties = System.getProperties();
                properties.put("http.proxyHost", httpProxyHost); //$NON-NLS-1$
                properties.put("http.proxyPort", httpProxyPort); //$NON-NLS-1$
                properties.put("https.proxyHost", httpProxyHost); //$NON-NLS-1$
                properties.put("https.proxyPort", httpProxyPort); //$NON-NLS-1$
                // The default Authenticator is also process-wide. httpProxyPassword must be
                // non-null while the proxy is enabled, or toCharArray() throws when the proxy asks
                // for credentials.
                Authenticator.setDefault(new Authenticator() {
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(httpProxyUserName, httpProxyPassword.toCharArray());
                    }
                });
            } else {
                // Removes any proxy left from an earlier connect with the proxy enabled, so a
                // direct connection really goes direct.
                Properties properties = System.getProperties();
                properties.remove("http.proxyHost"); //$NON-NLS-1$
                properties.remove("http.proxyPort"); //$NON-NLS-1$
                properties.remove("https.proxyHost"); //$NON-NLS-1$
                properties.remove("https.proxyPort"); //$NON-NLS-1$
            }
			
            // create interfaceProxy
            SpikeClientBeanService ss = null;
            try {
            		// Building the service fetches the WSDL over the network, so host and
            		// connection failures surface here rather than at the first call.
            		ss = new SpikeClientBeanService(wsdlurl, qname); 
            } catch (Exception e) {	
        		IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, "Error establishing SOAP connection", e);			
        		StatusManager.getManager().handle(status, StatusManager.LOG);
        		
            	Throwable cause = e.getCause();
            	Exception newException = null;
            	// Only refused connections and unknown hosts get a friendly message. For
            	// UnknownHostException the cause message is shown as the server name. Any other
            	// failure is rethrown and wrapped by the outer catch.
            	if (cause instanceof ConnectException) {
            		newException = new Exception("connection refused");
            	} else if (cause instanceof UnknownHostException) {
            		newException = new Exception("unknown server name '" + cause.getMessage() + "'");
            	}
            	if (newException != null) {
		        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, "Cannot connect to server", newException);
		        	throw new CoreException(errorStatus);            		
            	} else {
            		throw e;
            	}
			} 
            
            try {
            	// An Error here (not an Exception) is taken to mean the generated client classes
            	// no longer match the server's WSDL, hence the upgrade message.
            	interfaceProxy = ss.getSpikeClientBeanPort();	               
			} catch (Error err) {
        		IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, "Error establishing SOAP port", err);			
        		StatusManager.getManager().handle(status, StatusManager.LOG);

        		Exception e = new Exception("this viewer is out of date please upgrade");
	        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, "Cannot connect to server", e);
	        	throw new CoreException(errorStatus);
			} 

			// associate the endpoint, username and password with the service interfaceProxy
			((BindingProvider)interfaceProxy).getRequestContext().put(
					BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
					endpointAddress);
			((BindingProvider)interfaceProxy).getRequestContext().put(
					BindingProvider.USERNAME_PROPERTY,
					username);
			((BindingProvider)interfaceProxy).getRequestContext().put(
					BindingProvider.PASSWORD_PROPERTY,
					password);

			// check the client/server connection
			try {
				// First real request. It proves the endpoint, credentials and port all work before
				// the client counts as logged in.
				connectedServer = interfaceProxy.getServerInfo();
			} catch (WebServiceException wse) {
        		IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, "Error performing SOAP request", wse);			
        		StatusManager.getManager().handle(status, StatusManager.LOG);

            	Exception newException = null;
            	if (wse instanceof ClientTransportException) {
            		ClientTransportException exception = (ClientTransportException)wse;
            		String key = exception.getKey();
            		// JAX-WS reports HTTP failures with this key and the status code as the first
            		// argument. Only 401 is turned into a credentials message. Every other status
            		// is rethrown as is.
            		if (key != null && key.equals("http.status.code")) {
            			Object[] arguments = exception.getArguments();
            			if (arguments != null && arguments.length > 0 && arguments[0] instanceof Integer) {
            				Integer i = (Integer)arguments[0];
            				if (i.equals(401)) {
            					newException = new Exception("username or password rejected");
            				}
            			}
            		}
            	}
            	if (newException == null) {
            		throw wse;
            	} else {
    	        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, "Cannot connect to server", newException);
    	        	throw new CoreException(errorStatus);            		
            	}
            }		

			// A successful call that returns null is still treated as a failed connect, because
			// later steps read the server's system properties.
			if (connectedServer == null) {
				Exception e = new Exception("cannot get server metadata");
	        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, "Cannot connect to server", e);
	        	throw new CoreException(errorStatus);				
			}
			
			try {
				String currentSpikeViewerVersionString = net.fenvinex.spikeclient.Messages.getString("net.fenvinex.spikeclient.version");
				// With no available version reported, the current version is compared with itself,
				// so no update prompt appears.
				String availableSpikeViewerVersionString = getSpikeViewerAvailableVersion() == null ? currentSpikeViewerVersionString : getSpikeViewerAvailableVersion();				
				String currentSpikeViewerVersion[] = currentSpikeViewerVersionString == null ? null : currentSpikeViewerVersionString.split("\\.");
				String availableSpikeViewerVersion[] = availableSpikeViewerVersionString == null ? null : availableSpikeViewerVersionString.split("\\.");
				
				// old major revision or old minor revision
				if (!currentSpikeViewerVersion[0].equals(availableSpikeViewerVersion[0]) || !currentSpikeViewerVersion[1].equals(availableSpikeViewerVersion[1])) {
					// Display.getCurrent() is null off the UI thread. The resulting exception is
					// caught below and logged, and the connect then carries on without any prompt.
					MessageDialog dialog = new MessageDialog(
							Display.getCurrent().getActiveShell(), 
							"Update required", 
							null,
					        "This SpikeViewer is out of date please upgrade ", 
					        MessageDialog.ERROR, 
					        new String[] {"Download update", "Exit"}, 0);

					int choice = dialog.open();	
					if (choice == 0) {
		    			try {
		    				CommonUtil.browse(new URI("https://updates.viewer.example/install/"));
		    			} catch (Exception e) {
				        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, null, e);
		    				StatusUtil.handleException("Could not open website", new CoreException(errorStatus));	    				
		    			}
					}

			        // Runs whatever button was chosen, so a major or minor mismatch always closes
			        // the workbench.
			        PlatformUI.getWorkbench().close();	
				}

				// old third version component
				if (Integer.parseInt(currentSpikeViewerVersion[2]) < Integer.parseInt(availableSpikeViewerVersion[2])) {
					IDialogSettings settings = Activator.getDefault().getDialogSettings();
					String ignoreAvailableSpikeViewerVersionString = settings.get("net.fenvinex.spikeclient.webservices.spikewsclient.connect.ignoreAvailableSpikeViewerVersion");
					// The stored value is the exact version string that was ignored, so the prompt
					// comes back once a different version becomes available.
					if (ignoreAvailableSpikeViewerVersionString == null || !ignoreAvailableSpikeViewerVersionString.equals(availableSpikeViewerVersionString)) {
						MessageDialog dialog = new MessageDialog(
								Display.getCurrent().getActiveShell(), 
								"Update available", 
								null,
						        "A new version of this SpikeViewer is available", 
						        MessageDialog.INFORMATION, 
						        new String[] {"Continue", "Ignore the new version", "Download update"}, 
						        0);
	
						int choice = dialog.open();	
						if (choice == 1) {
							settings.put("net.fenvinex.spikeclient.webservices.spikewsclient.connect.ignoreAvailableSpikeViewerVersion", availableSpikeViewerVersionString);
						} else if (choice == 2) {
			    			try {
			    				CommonUtil.browse(new URI("https://updates.viewer.example/install/"));
			    			} catch (Exception e) {
					        	IStatus errorStatus = StatusUtil.newStatus(Activator.PLUGIN_ID, null, e);
			    				StatusUtil.handleException("Could not open website", new CoreException(errorStatus));	    				
			    			}
					        // Only "Download update" closes the workbench. "Continue" and "Ignore"
					        // fall through and let the connect finish.
					        PlatformUI.getWorkbench().close();	
						}
					}
				}
			} catch (Exception e) {
	        	// Version-check problems never stop the connection. They are logged, and the login
	        	// still proceeds.
	        	IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, "can not determine if a new viewer is available", e);
	    		StatusManager.getManager().handle(new StatusAdapter(status), StatusManager.LOG);
			}

			// Set only after the server info check and the version checks, and before
			// checkLastModified, which runs as a logged-in client.
			setLoggedIn(true);

			checkLastModified();
			
			// read the checkLastModified schedule delay from the server's system properties
			Long scheduleDelay = null;
			try {
				for (NameValuePairTO systemProperty: connectedServer.getSystemProperties()) {
					// The property name is matched case-insensitively. The first match wins, even
					// if its value fails to parse.
					if (systemProperty.getName().equalsIgnoreCase("checkLastModifiedScheduleDelay")) {
						// The value is in milliseconds. A non-numeric value throws
						// NumberFormatException, which is logged, and the default below is used.
						scheduleDelay = Long.valueOf(systemProperty.getValue());
						break;
					}
				} 
			} catch (Exception e) {
	        	IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.checkLastModifiedScheduleDelay.error"), e);
	    		StatusManager.getManager().handle(new StatusAdapter(status), StatusManager.LOG);
			}
			if (scheduleDelay == null) {
				// Default of 300000 ms, which is 5 minutes.
				scheduleDelay = 300000L;
			}
			
			// schedule the job
			DoCheckLastModified checksumjob = new DoCheckLastModified();
			// The same delay sets both the first run and every later run.
			checksumjob.setRescheduleDelay(scheduleDelay);
			checksumjob.schedule(scheduleDelay);
		} catch (Exception e) {
			// CoreExceptions built above keep their specific message. Anything else is wrapped
			// with the generic connect error.
			if (e instanceof CoreException) {
				throw (CoreException)e;
			} else {
	        	IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.connect.error"), e);
	    		throw new CoreException(status);
			}
		}
	}
	
	public Long createAdministrationUnit(AdministrationUnitTO administrationUnit) throws CoreException {
		// count runs 0, 1, 2, so up to three attempts. handleException gets the attempt number,
		// and each retry resends the whole request.
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createAdministrationUnit(administrationUnit);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAdministrationUnit.error");
				handleException(errorMessage, e, count, true);
			}
		}
		// Reached only if handleException returns on all three attempts without throwing. Callers
		// can then receive null instead of an id.
		return null;
	}

	public Long createBooking(BookingTO booking, Boolean checkGroupClosure, Boolean checkGroupPreferredUtilisation) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createBooking(booking, checkGroupClosure, checkGroupPreferredUtilisation);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createBooking.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createAttendance(AttendanceTO attendance) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createAttendance(attendance);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAttendance.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public void createBookings(List<BookingTO> bookings, Boolean checkGroupClosure, Boolean checkGroupPreferredUtilisation) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				// The break ends the loop only after a call succeeds. Without it, a successful
				// call would be repeated.
				interfaceProxy.createBookings(bookings, null, checkGroupClosure, checkGroupPreferredUtilisation);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createBookings.error");
				handleException(errorMessage, e, count, true);
			}
		}
	}
		
	public Long createCharge(ChargeTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createCharge(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCharge.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChargeParameter(ChargeParameterTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChargeParameter(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChargeParameter.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChargeCategory(ChargeCategoryTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChargeCategory(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChargeCategory.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChargeCategoryAssociation(ChargeCategoryAssociationTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChargeCategoryAssociation(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChargeCategoryAssociation.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createConsent(ConsentTO consent) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createConsent(consent);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createConsent.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCostCentre(CostCentreTO costCentre) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createCostCentre(costCentre);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCostCentre.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public void createCcbApprovalGroupAssociation(Long ccmsCcbApprovalPkId, Long groupId) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				// The break is needed here too. A void call has no return to leave the loop, so a
				// successful association would otherwise be sent three times.
				interfaceProxy.createCcbApprovalGroupAssociation(ccmsCcbApprovalPkId, groupId);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcbApprovalGroupAssociation.error");
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public void deleteCcbApprovalGroupAssociation(Long ccmsCcbApprovalPkId, Long groupId) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				interfaceProxy.deleteCcbApprovalGroupAssociation(ccmsCcbApprovalPkId, groupId);
				break;
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteCcbApprovalGroupAssociation.error");
				handleException(errorMessage, e, count, true);
			}
		}
	}

	public Long createChildRegistration(ChildRegistrationTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChildRegistration(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChildRegistration.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createChildRelationship(ChildRelationshipTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createChildRelationship(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createChildRelationship.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	public Long createCcmsCcbApproval(CcmsCcbApprovalTO ccbApproval) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createCcmsCcbApproval(ccbApproval);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsCcbApproval.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * This password parameter shadows the field of the same name. It is passed to the service
	 * call, not used for this client's login.
	 */
	public Long createCcmsService(CcmsServiceTO ccmsService, String password) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createCcmsService(ccmsService, password);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createCcmsService.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}

	/**
	 * As in createCcmsService, this password parameter is the new account's value and not this
	 * client's credentials.
	 */
	public Long createUserAccount(UserAccountTO userAccount, String password, List<Long> userPermissionIds) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createUserAccount(userAccount, password, userPermissionIds);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createUserAccount.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
	
	public Long createAdministrationUnitCcmsServiceAssociation(AdministrationUnitCcmsServiceAssociationTO association) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createAdministrationUnitCcmsServiceAssociation(association);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createAdministrationUnitCcmsServiceAssociation.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
	
	public Long createGroup(GroupTO arg0) throws CoreException {
		for (int count=0; count<=2; count++) {
			try {
				return interfaceProxy.createGroup(arg0);
			} catch (Exception e) {
				String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createGroup.error");
				handleException(errorMessage, e, count, true);
			}
		}
		return null;
	}
	
}
