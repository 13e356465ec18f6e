package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for administrationUnitCcmsServiceAssociationTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="administrationUnitCcmsServiceAssociationTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="ccmsServiceId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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
@XmlType(name = "administrationUnitCcmsServiceAssociationTO", propOrder = {
    "administrationUnitId",
    "ccmsServiceId",
    "id"
})
public class AdministrationUnitCcmsServiceAssociationTO {

    // Holds three ids and nothing else. Any of them may be null, and a null id leaves its element
    // out of the message. Element names come from the field names, so renaming a field changes the
    // XML.
    protected Long administrationUnitId;
    protected Long ccmsServiceId;
    // Null here is not the same as 0. Null sends no id element at all, while 0 is sent as a value.
    protected Long id;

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
        this.administrationUnitId = value;
    }

    /**
     * Gets the value of the ccmsServiceId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsServiceId() {
        return ccmsServiceId;
    }

    /**
     * Sets the value of the ccmsServiceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsServiceId(Long value) {
        this.ccmsServiceId = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value) {
        this.id = value;
    }

}
