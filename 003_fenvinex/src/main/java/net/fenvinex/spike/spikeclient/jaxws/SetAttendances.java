package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setAttendances complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setAttendances">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="setAttendanceRequests" type="attendanceSetRequestTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setAttendances", propOrder = {
    "setAttendanceRequests"
})
public class SetAttendances {

    // Unlike the nillable lists, this list has no xsi:nil form for a null entry. The field name is
    // the element name for every item.
    protected List<AttendanceSetRequestTO> setAttendanceRequests;

    /**
     * Gets the value of the setAttendanceRequests property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the setAttendanceRequests property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSetAttendanceRequests().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AttendanceSetRequestTO }
     * 
     * 
     */
    public List<AttendanceSetRequestTO> getSetAttendanceRequests() {
        // Created on first use, so this never returns null. The live list is what gets sent, and
        // an empty list sends no setAttendanceRequests elements.
        if (setAttendanceRequests == null) {
            setAttendanceRequests = new ArrayList<AttendanceSetRequestTO>();
        }
        return this.setAttendanceRequests;
    }

}
