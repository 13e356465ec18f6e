package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder writes arg0 before arg1. Renaming or reordering these fields changes the elements on
 * the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnfinalizedAccountBillPeriods", propOrder = {
    "arg0",
    "arg1"
})
public class GetUnfinalizedAccountBillPeriods {

    // A null arg0 leaves the element out rather than sending an empty one.
    protected Long arg0;
    // Sent as xs:dateTime. A null calendar leaves the element out.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar arg1;

    /**
     * Gets the value of the arg0 property.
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
     * Sets the value of the arg0 property.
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
     * Gets the value of the arg1 property.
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
     * Sets the value of the arg1 property.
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
