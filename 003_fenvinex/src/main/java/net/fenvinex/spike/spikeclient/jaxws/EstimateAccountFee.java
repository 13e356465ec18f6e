package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access means JAXB reads arg0 and arg1 directly. propOrder fixes their element order, so
 * renaming a field needs the same change in propOrder.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "estimateAccountFee", propOrder = {
		"arg0",
		"arg1"
})
public class EstimateAccountFee {

	protected Long arg0;
	// Sent as an xs:dateTime element. A null arg1 leaves the element out.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar arg1;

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

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getArg1() {
		return arg1;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setArg1(XMLGregorianCalendar value) {
		this.arg1 = value;
	}

}
