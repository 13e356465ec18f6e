package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder sets the element order as arg0, arg1, arg2. Reordering the field declarations alone
 * does not change it.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountBillPeriods", propOrder = {
		"arg0",
		"arg1",
		"arg2"
})
public class GetAccountBillPeriods {

	protected Long arg0;
	// Marshalled as xs:dateTime. A null arg1 is left out.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar arg1;
	// Integer, not int, so an unset arg2 is omitted instead of sent as 0.
	protected Integer arg2;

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
	 *     {@link Integer }
	 *     
	 */
	public Integer getArg2() {
		return arg2;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setArg2(Integer value) {
		this.arg2 = value;
	}

}
