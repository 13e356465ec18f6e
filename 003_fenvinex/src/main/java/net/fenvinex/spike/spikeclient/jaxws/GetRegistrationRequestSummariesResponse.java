package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRegistrationRequestSummariesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getRegistrationRequestSummariesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="registrationRequestSummaryTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRegistrationRequestSummariesResponse", propOrder = {
    "_return"
})
public class GetRegistrationRequestSummariesResponse {

    // "return" is reserved in Java, so the field is _return and the XML name is given here. Items
    // are registrationRequestSummaryTO elements, zero or more.
    @XmlElement(name = "return")
    protected List<RegistrationRequestSummaryTO> _return;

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
     * {@link RegistrationRequestSummaryTO }
     * 
     * 
     */
    public List<RegistrationRequestSummaryTO> getReturn() {
        // Callers get an empty list, never null, when the response had no return elements. Items
        // keep the order in which they appeared in the XML.
        if (_return == null) {
            _return = new ArrayList<RegistrationRequestSummaryTO>();
        }
        return this._return;
    }

}
