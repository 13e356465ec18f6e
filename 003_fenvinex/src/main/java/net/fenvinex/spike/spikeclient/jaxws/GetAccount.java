package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with one Long argument. A null arg0 is omitted from the getAccount element
 * rather than sent as zero.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccount", propOrder = {
		"arg0"
})
public class GetAccount {

	protected Long arg0;

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getArg0() {
		return arg0;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setArg0(Long value) {
		this.arg0 = value;
	}

}
