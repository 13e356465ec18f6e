package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAdministrationUnitBookingRequestJournalsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getAdministrationUnitBookingRequestJournalsResponse">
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
@XmlType(name = "getAdministrationUnitBookingRequestJournalsResponse", propOrder = {
    "_return"
})
public class GetAdministrationUnitBookingRequestJournalsResponse {

    // The field is named _return because return is a Java keyword. name = "return" restores the
    // XML element name, and propOrder refers to the field name _return, not to the element.
    @XmlElement(name = "return")
    protected List<BookingRequestJournalTO> _return;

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
     * {@link BookingRequestJournalTO }
     * 
     * 
     */
    public List<BookingRequestJournalTO> getReturn() {
        // JAXB uses field access and bypasses this getter. A never-requested list therefore stays
        // null, and like an empty list it produces zero return elements when marshalled.
        if (_return == null) {
            _return = new ArrayList<BookingRequestJournalTO>();
        }
        return this._return;
    }

}
