package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper sending one AttendanceTO as arg0. The field name is the element name, and a null
 * value is omitted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAttendance", propOrder = {
    "arg0"
})
public class CreateAttendance {

    protected AttendanceTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link AttendanceTO }
     *     
     */
    public AttendanceTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttendanceTO }
     *     
     */
    public void setArg0(AttendanceTO value) {
        this.arg0 = value;
    }

}
