/*
 * JAXB binding for a getAccountCache request whose only content is one previousRequestTimestamp
 * element, which JAXB reads and writes through the field itself.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountCache", propOrder = {
		"previousRequestTimestamp"
})
public class GetAccountCache {

	// Written as an xs:dateTime; if it is left null, the element is left out when marshalling.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar previousRequestTimestamp;

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getPreviousRequestTimestamp() {
		return previousRequestTimestamp;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setPreviousRequestTimestamp(XMLGregorianCalendar value) {
		// Stores the given calendar reference itself, so later changes to that object show up in
		// this request.
		this.previousRequestTimestamp = value;
	}

}
