/*
 * Wraps one optional CcmsOperationalHourTO as the updateCcmsOperationalHour XML type, with JAXB
 * binding the field directly and propOrder naming its one element.
 * UpdateCcmsOperationalHourResponse, declared with no fields, is the empty reply that pairs with
 * it.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateCcmsOperationalHour complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateCcmsOperationalHour">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsOperationalHour" type="ccmsOperationalHourTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCcmsOperationalHour", propOrder = {
    "ccmsOperationalHour"
})
public class UpdateCcmsOperationalHour {

    // Because of field access, unmarshalling assigns this field without going through
    // setCcmsOperationalHour, so logic added to the setter would not run on incoming XML.
    protected CcmsOperationalHourTO ccmsOperationalHour;

    /**
     * Gets the value of the ccmsOperationalHour property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsOperationalHourTO }
     *     
     */
    public CcmsOperationalHourTO getCcmsOperationalHour() {
        // Returns null when the ccmsOperationalHour element was absent.
        return ccmsOperationalHour;
    }

    /**
     * Sets the value of the ccmsOperationalHour property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsOperationalHourTO }
     *     
     */
    public void setCcmsOperationalHour(CcmsOperationalHourTO value) {
        // Setting null drops the element from the marshalled XML, which minOccurs 0 allows.
        this.ccmsOperationalHour = value;
    }

}
