package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for copyBookings complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="copyBookings">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="copyBookingsTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "copyBookings", propOrder = {
    "copyBookingsTO"
})
public class CopyBookings {

    // The single child element, named copyBookingsTO after this field. A null value marshals a
    // copyBookings element with no child.
    protected CopyBookingsTO copyBookingsTO;

    /**
     * Gets the value of the copyBookingsTO property.
     * 
     * @return
     *     possible object is
     *     {@link CopyBookingsTO }
     *     
     */
    public CopyBookingsTO getCopyBookingsTO() {
        // Null when the message had no copyBookingsTO element.
        return copyBookingsTO;
    }

    /**
     * Sets the value of the copyBookingsTO property.
     * 
     * @param value
     *     allowed object is
     *     {@link CopyBookingsTO }
     *     
     */
    public void setCopyBookingsTO(CopyBookingsTO value) {
        this.copyBookingsTO = value;
    }

}
