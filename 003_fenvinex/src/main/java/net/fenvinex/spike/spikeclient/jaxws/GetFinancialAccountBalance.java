/*
 * Request for getFinancialAccountBalance with two elements, written in the order arg0 then arg1 as
 * propOrder fixes; either is left out of the XML when null.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountBalance", propOrder = {
    "arg0",
    "arg1"
})
public class GetFinancialAccountBalance {

    protected Long arg0;
    // Marshalled as xs:dateTime, so the calendar's date, time and any timezone fields carry over
    // into the XML value.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar arg1;

    public Long getArg0() {
        return arg0;
    }

    public void setArg0(Long value) {
        this.arg0 = value;
    }

    public XMLGregorianCalendar getArg1() {
        return arg1;
    }

    public void setArg1(XMLGregorianCalendar value) {
        this.arg1 = value;
    }

}
