/*
 * Binds the creditCardTypeTO XML type, a pair of optional values (a text description and a long
 * id), to a Java object. JAXB reads and writes both protected fields directly because access is by
 * field, and each field's name doubles as its element name since neither carries an annotation.
 * The propOrder list fixes output order: description is always written before id. The getters and
 * setters give Java code the same two values independently.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for creditCardTypeTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="creditCardTypeTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "creditCardTypeTO", propOrder = {
    "description",
    "id"
})
public class CreditCardTypeTO {

    // Maps to the description element by default naming; it stays null when that optional element
    // is absent, and a null value is left out on marshalling.
    protected String description;
    // Boxed so that a missing optional id element can be held as null instead of a default zero;
    // marshalled after description because of propOrder.
    protected Long id;

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        // Null when the XML carried no description element.
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        // Storing null drops the description element from the marshalled output, while id is still
        // written if set.
        this.description = value;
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
        // Returns null when no id element was present, so unboxing into a primitive long without a
        // check can throw.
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
        // With null stored, no id element is written, and description still comes first if
        // present.
        this.id = value;
    }

}
