/*
 * Request for getGroupBookingIds carrying a Long arg0 and two calendars arg1 and arg2, marshalled
 * from the fields in that order; null parameters are left out of the XML.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupBookingIds", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetGroupBookingIds {

    protected Long arg0;
    // arg1 and arg2 are both typed xs:dateTime, so each value is written in its lexical dateTime
    // form: date, time and optional timezone.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar arg1;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar arg2;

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

    public XMLGregorianCalendar getArg2() {
        return arg2;
    }

    public void setArg2(XMLGregorianCalendar value) {
        this.arg2 = value;
    }

}
