/*
 * JAXB binding for a getAccountCacheResponse, which wraps a single AccountCacheTO in an element
 * named return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountCacheResponse", propOrder = {
		"_return"
})
public class GetAccountCacheResponse {

	// The XML name is return because that is a Java keyword and cannot be the field name; the
	// value is a single object, so there is a plain setter rather than a live list.
	@XmlElement(name = "return")
	protected AccountCacheTO _return;

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link AccountCacheTO }
	 *     
	 */
	public AccountCacheTO getReturn() {
		return _return;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link AccountCacheTO }
	 *     
	 */
	public void setReturn(AccountCacheTO value) {
		this._return = value;
	}

}
