/*
 * Maps getEftCredential, whose only element credentialId is a boxed Long that JAXB reads and
 * writes through the field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEftCredential", propOrder = { "credentialId" })
public class GetEftCredential {

	// Boxed, so an unset id stays null and is omitted when marshalling.
	protected Long credentialId;

	public Long getCredentialId() {
		return credentialId;
	}

	public void setCredentialId(Long credentialId) {
		this.credentialId = credentialId;
	}
}
