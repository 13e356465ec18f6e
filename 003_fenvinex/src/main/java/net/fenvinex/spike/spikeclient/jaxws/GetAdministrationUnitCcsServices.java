package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAdministrationUnitCcsServices complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getAdministrationUnitCcsServices">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitCcsServices", propOrder = {
    "administrationUnitId"
})
public class GetAdministrationUnitCcsServices {

    // The field is boxed so that null omits the administrationUnitId element, as minOccurs="0"
    // allows. Reading it into a primitive long without a null check throws NullPointerException.
    protected Long administrationUnitId;

    /**
     * Gets the value of the administrationUnitId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    /**
     * Sets the value of the administrationUnitId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAdministrationUnitId(Long value) {
        // A null value is accepted and later simply leaves the element out.
        this.administrationUnitId = value;
    }

}
