package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for childHealthConditionTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="childHealthConditionTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="healthConditionId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="healthConditionSeverityId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="kitchenInstructions" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="notes" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childHealthConditionTO", propOrder = {
    "childId",
    "healthConditionId",
    "healthConditionSeverityId",
    "id",
    "kitchenInstructions",
    "notes"
})
public class ChildHealthConditionTO {

    // Fields are read and written directly by JAXB because of FIELD access, so unmarshalling fills
    // them without calling the setters. Each XML element name comes from its field name, so
    // renaming a field renames its element and has to be matched in propOrder, or building the
    // JAXB context fails.
    protected Long childId;
    // Ids are wrapper Longs, so an element missing from the message stays null instead of becoming
    // 0. Null fields are left out when marshalling.
    protected Long healthConditionId;
    protected Long healthConditionSeverityId;
    protected Long id;
    // No length or content rule applies here. An empty element arrives as an empty string, and an
    // absent one as null.
    protected String kitchenInstructions;
    protected String notes;

    /**
     * Gets the value of the childId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChildId() {
        // May return null when the element was absent. Unboxing it to long then throws a
        // NullPointerException.
        return childId;
    }

    /**
     * Sets the value of the childId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChildId(Long value) {
        this.childId = value;
    }

    /**
     * Gets the value of the healthConditionId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getHealthConditionId() {
        return healthConditionId;
    }

    /**
     * Sets the value of the healthConditionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setHealthConditionId(Long value) {
        this.healthConditionId = value;
    }

    /**
     * Gets the value of the healthConditionSeverityId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getHealthConditionSeverityId() {
        return healthConditionSeverityId;
    }

    /**
     * Sets the value of the healthConditionSeverityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setHealthConditionSeverityId(Long value) {
        this.healthConditionSeverityId = value;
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
     * Gets the value of the kitchenInstructions property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKitchenInstructions() {
        return kitchenInstructions;
    }

    /**
     * Sets the value of the kitchenInstructions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKitchenInstructions(String value) {
        this.kitchenInstructions = value;
    }

    /**
     * Gets the value of the notes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Sets the value of the notes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNotes(String value) {
        this.notes = value;
    }

}
