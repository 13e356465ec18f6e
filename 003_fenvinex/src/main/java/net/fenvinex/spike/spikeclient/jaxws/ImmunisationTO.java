package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An immunisation, linked to an immunity and an immunisation schedule.
 * 			
 * 
 * <p>Java class for immunisationTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="immunisationTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childrenAtRisk" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="immunisationScheduleId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="immunityId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="repeatable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "immunisationTO", propOrder = {
    "childrenAtRisk",
    "id",
    "immunisationScheduleId",
    "immunityId",
    "repeatable"
})
public class ImmunisationTO {

    // childrenAtRisk and repeatable are Boolean wrappers. Null means the element was absent, which
    // is distinct from FALSE.
    protected Boolean childrenAtRisk;
    protected Long id;
    // immunisationScheduleId and immunityId are plain Long ids, not nested objects. Nothing here
    // checks that they refer to an existing schedule or immunity.
    protected Long immunisationScheduleId;
    protected Long immunityId;
    protected Boolean repeatable;

    /**
     * Gets the value of the childrenAtRisk property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isChildrenAtRisk() {
        // This returns the stored wrapper, which may be null, and unboxing null throws
        // NullPointerException. With a Boolean return type, JavaBeans introspection does not treat
        // this as a getter.
        return childrenAtRisk;
    }

    /**
     * Sets the value of the childrenAtRisk property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setChildrenAtRisk(Boolean value) {
        this.childrenAtRisk = value;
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

    /**
     * Gets the value of the immunisationScheduleId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getImmunisationScheduleId() {
        return immunisationScheduleId;
    }

    /**
     * Sets the value of the immunisationScheduleId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setImmunisationScheduleId(Long value) {
        this.immunisationScheduleId = value;
    }

    /**
     * Gets the value of the immunityId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getImmunityId() {
        return immunityId;
    }

    /**
     * Sets the value of the immunityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setImmunityId(Long value) {
        this.immunityId = value;
    }

    /**
     * Gets the value of the repeatable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRepeatable() {
        return repeatable;
    }

    /**
     * Sets the value of the repeatable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRepeatable(Boolean value) {
        this.repeatable = value;
    }

}
