package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for chargeCategoryAssociationTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="chargeCategoryAssociationTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="chargeCategoryId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="chargeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "chargeCategoryAssociationTO", propOrder = { "chargeCategoryId", "chargeId", "id" })
public class ChargeCategoryAssociationTO {

    // All three are xs:long mapped to Long, and a null value leaves the element out. The class
    // only carries the ids side by side. Nothing here checks that they refer to existing records
    // or to each other.
    protected Long chargeCategoryId;
    protected Long chargeId;
    protected Long id;

    /**
     * Gets the value of the chargeCategoryId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getChargeCategoryId() {
        // Compare values with equals, not ==. Boxed Long values outside -128 to 127 are usually
        // distinct objects even when equal.
        return chargeCategoryId;
    }

    /**
     * Sets the value of the chargeCategoryId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setChargeCategoryId(Long value) {
        this.chargeCategoryId = value;
    }

    /**
     * Gets the value of the chargeId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getChargeId() {
        return chargeId;
    }

    /**
     * Sets the value of the chargeId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setChargeId(Long value) {
        this.chargeId = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setId(Long value) {
        this.id = value;
    }

}
