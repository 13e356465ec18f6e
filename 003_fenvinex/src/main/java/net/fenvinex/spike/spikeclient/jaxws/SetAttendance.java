package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setAttendance complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setAttendance">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="setAttendanceRequest" type="attendanceSetRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setAttendance", propOrder = {
    "setAttendanceRequest"
})
public class SetAttendance {

    // Wraps a single request. A null setAttendanceRequest is left out of the message, since the
    // element has minOccurs 0.
    protected AttendanceSetRequestTO setAttendanceRequest;

    /**
     * Gets the value of the setAttendanceRequest property.
     * 
     * @return
     *     possible object is
     *     {@link AttendanceSetRequestTO }
     *     
     */
    public AttendanceSetRequestTO getSetAttendanceRequest() {
        return setAttendanceRequest;
    }

    /**
     * Sets the value of the setAttendanceRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttendanceSetRequestTO }
     *     
     */
    public void setSetAttendanceRequest(AttendanceSetRequestTO value) {
        // Stores the reference as given, so changes to the request after this call still reach the
        // marshalled output.
        this.setAttendanceRequest = value;
    }

}
