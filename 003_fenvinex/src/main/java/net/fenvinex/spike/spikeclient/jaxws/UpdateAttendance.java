package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-argument request wrapper. The AttendanceTO is sent as element arg0, a name taken from the
 * field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAttendance", propOrder = {
    "arg0"
})
public class UpdateAttendance {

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
