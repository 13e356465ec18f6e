package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAdministrationUnitAttendancesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getAdministrationUnitAttendancesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitAttendancesResponse", propOrder = {
    "_return"
})
public class GetAdministrationUnitAttendancesResponse {

    // The field is named _return because return is a Java keyword. name = "return" keeps the XML
    // element name, and propOrder has to list the field name _return rather than the element name.
    @XmlElement(name = "return")
    protected List<AttendancePlusTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AttendancePlusTO }
     * 
     * 
     */
    public List<AttendancePlusTO> getReturn() {
        // With field access JAXB reads the field directly and never calls this getter. A list
        // nobody touched stays null and marshals to zero return elements, the same as an empty
        // list.
        if (_return == null) {
            _return = new ArrayList<AttendancePlusTO>();
        }
        return this._return;
    }

}
