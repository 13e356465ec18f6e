/*
 * Opens the desktop mail client with a prefilled message inviting the set person to the client
 * portal. repeatableRun needs a person whose email is non-blank and whose client portal access is
 * TRUE. It reads the organisation name and portal URL from the web service client and builds a
 * mailto URI with a quoted display name, subject and body. When the platform lacks desktop or mail
 * support nothing is opened, yet the status is still set to OK.
 */
package net.fenvinex.spikeclient.core.actions;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import net.fenvinex.common.ui.actions.RepeatableAction;
import net.fenvinex.spike.spikeclient.jaxws.OrganisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonTO;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.core.Messages;
import net.fenvinex.spikeclient.webservices.Activator;
import net.fenvinex.spikeclient.webservices.SpikeWSClient;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class EmailPersonSpikeClientWebsiteAction extends
		RepeatableAction {
	PersonTO person;

	public EmailPersonSpikeClientWebsiteAction() {
		super(Messages.getString("net.fenvinex.spikeclient.core.actions.emailPersonSpikeClientWebsiteAction"));
		this.setErrorMessage(Messages.getString("net.fenvinex.spikeclient.core.actions.emailPersonSpikeClientWebsiteAction.error"));
	}

	@Override
	protected void preRepeatableRun(IStatus status) {
	}

	@Override
	protected void repeatableRun(IStatus status) throws Exception {
		this.showDialogOnError(true);

		// Does nothing when no person is set or the incoming status is CANCEL.
		if(person==null || status.getSeverity()==IStatus.CANCEL) return;

		if (Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();

            if (desktop.isSupported(Desktop.Action.MAIL)) {
            	SpikeWSClient wsClient = Activator.getDefault().getClient();
            	OrganisationPlusTO organisationPlus = wsClient.getOrganisation();
            	String organisationName = organisationPlus==null || organisationPlus.getOrganisation()==null ? null : organisationPlus.getOrganisation().getName();

            	String spikeClientPortalUrl = wsClient.getSpikeClientPortalUrl();
            	// The name parts are joined with a space, trimmed and lower-cased before
            	// capitalizeWords is applied; a blank result throws IllegalArgumentException.
            	String personFullName = CommonUtil.capitalizeWords(((person.getFirstNames() + " " + person.getLastName()).trim().toLowerCase()));
            	if(personFullName==null || personFullName.trim().isEmpty()) throw new IllegalArgumentException("person's name is not specified");
            	
            	// The greeting uses the text before the first space of the full name.
            	String personFirstName = personFullName.split(" ")[0];
            	if(personFullName==null || personFullName.trim().isEmpty()) throw new IllegalArgumentException("person's first name is not specified");

            	String personEmail = person==null || person.getEmail()==null ? null : person.getEmail().trim(); 
            	// Access needs both a non-blank trimmed email and client portal access equal to
            	// Boolean.TRUE, so a null flag counts as no access; failing either check throws
            	// IllegalArgumentException.
            	boolean personEnabled = personEmail!=null && !personEmail.isEmpty() && Boolean.TRUE.equals(person.isClientPortalAccess());

                if(!personEnabled) throw new IllegalArgumentException("person not given childcare app access");

                StringBuilder messageBody = new StringBuilder();
                messageBody.append("Dear ").append(personFirstName).append(",\n").append("\n")
                	.append("Access to our childcare app is available at ").append(spikeClientPortalUrl).append(" \n")
                	.append("You can sign in using your email address and pin code, if you don't know your pin code the password can be changed at the sign in prompt.\n").append("\n")
                	.append("Kind Regards\n")
                	.append(organisationName);

                // The scheme-specific part has the form "Name"<email>?subject=...&body=...; the
                // three-argument URI constructor quotes characters that are illegal in a URI, such
                // as spaces and line breaks.
                String ssp = 
                		"\"" + personFullName + "\"<"+ personEmail + ">?" + 
                		"subject=" + organisationName + " - Childcare App&" + 
                		"body=" + messageBody.toString();
            	
                URI uriMailTo = new URI("mailto", ssp, null);
                try { 
                	desktop.mail(uriMailTo); 
                } catch(IOException ioe){
                	//retry with a truncated URI when a long one is rejected
                	String uriMailToString = uriMailTo.toString();
                	// Only URIs longer than 2000 characters are retried; a 2500-character URI, for
                	// example, is cut to its first 1999. A shorter failure rethrows the original
                	// IOException.
                	if(uriMailToString.length()<=2000) throw ioe;
                	uriMailToString = uriMailToString.substring(0,1999);
                	desktop.mail(new URI(uriMailToString));
                }
            }
		}

		this.getStatusAdapter().setStatus(Status.OK_STATUS);
	}

	@Override
	protected void postRepeatableRun(IStatus status) {
		if(status==null) return;
		if(status.getSeverity()==IStatus.OK){
		}
	}

	public PersonTO getPerson() {
		return person;
	}

	public void setPerson(PersonTO person) {
		this.person = person;
	}
}
