package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for attendancePlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="attendancePlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="attendance" type="attendanceTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attendancePlusTO", propOrder = {
    "attendance"
})
public class AttendancePlusTO {

    // Wraps a single AttendanceTO. When the attendance element is absent the getter returns null,
    // not an empty AttendanceTO, so callers must check before dereferencing.
    protected AttendanceTO attendance;

    /**
     * Gets the value of the attendance property.
     * 
     * @return
     *     possible object is
     *     {@link AttendanceTO }
     *     
     */
    public AttendanceTO getAttendance() {
        return attendance;
    }

    /**
     * Sets the value of the attendance property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttendanceTO }
     *     
     */
    public void setAttendance(AttendanceTO value) {
        this.attendance = value;
    }

}
