/*
 * Carries the one optional childAreaUpdateRequest element of the updateChildArea message for JAXB.
 * Access is by field, so JAXB reads and fills the field directly and never calls these accessors.
 * The paired UpdateChildAreaResponse has no content at all.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateChildArea complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateChildArea">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childAreaUpdateRequest" type="childAreaUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateChildArea", propOrder = {
    "childAreaUpdateRequest"
})
public class UpdateChildArea {

    // JAXB takes the element name from this field's name, and propOrder repeats that name, so a
    // rename must change both or JAXB rejects the class. Null means the element is absent.
    protected ChildAreaUpdateRequestTO childAreaUpdateRequest;

    /**
     * Gets the value of the childAreaUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link ChildAreaUpdateRequestTO }
     *     
     */
    public ChildAreaUpdateRequestTO getChildAreaUpdateRequest() {
        // Returns the stored reference itself, or null if none was set or received.
        return childAreaUpdateRequest;
    }

    /**
     * Sets the value of the childAreaUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildAreaUpdateRequestTO }
     *     
     */
    public void setChildAreaUpdateRequest(ChildAreaUpdateRequestTO value) {
        // Keeps the caller's object without copying it; null leaves the element out when
        // marshalled.
        this.childAreaUpdateRequest = value;
    }

}
