package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder sends arg0, arg1 and arg2 in that order. Each is a wrapper or calendar type and is
 * omitted from the XML when null.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountBookings", propOrder = {
		"arg0",
		"arg1",
		"arg2"
})
public class GetAccountBookings {

	protected Long arg0;
	// arg1 and arg2 both bind to xs:dateTime. The class does not check that one precedes the
	// other.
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
