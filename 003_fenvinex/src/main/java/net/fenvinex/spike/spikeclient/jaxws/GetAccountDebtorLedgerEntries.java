package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the order arg0, arg1, arg2. Any of them left null is omitted from the request.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountDebtorLedgerEntries", propOrder = {
		"arg0",
		"arg1",
		"arg2"
})
public class GetAccountDebtorLedgerEntries {

	protected Long arg0;
	// arg1 and arg2 both bind to xs:dateTime. Nothing here checks that arg1 comes before arg2.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar arg1;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar arg2;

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

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getArg2() {
		return arg2;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setArg2(XMLGregorianCalendar value) {
		this.arg2 = value;
	}

}
