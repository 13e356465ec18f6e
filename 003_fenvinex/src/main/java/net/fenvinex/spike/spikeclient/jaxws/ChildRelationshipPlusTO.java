package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for childRelationshipPlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="childRelationshipPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childRelationshipTO" minOccurs="0"/>
 *         &lt;element name="personHomePhone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childRelationshipPlusTO", propOrder = {
    "childRelationshipTO",
    "personHomePhone"
})
public class ChildRelationshipPlusTO {

    // Wraps a ChildRelationshipTO with one extra string. The setter stores the reference, so later
    // changes to that object are seen here.
    protected ChildRelationshipTO childRelationshipTO;
    // Free text, with no phone format check applied here.
    protected String personHomePhone;

    /**
     * Gets the value of the childRelationshipTO property.
     * 
     * @return
     *     possible object is
     *     {@link ChildRelationshipTO }
     *     
     */
    public ChildRelationshipTO getChildRelationshipTO() {
        // Null when the nested element was absent.
        return childRelationshipTO;
    }

    /**
     * Sets the value of the childRelationshipTO property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildRelationshipTO }
     *     
     */
    public void setChildRelationshipTO(ChildRelationshipTO value) {
        this.childRelationshipTO = value;
    }

    /**
     * Gets the value of the personHomePhone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPersonHomePhone() {
        return personHomePhone;
    }

    /**
     * Sets the value of the personHomePhone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPersonHomePhone(String value) {
        this.personHomePhone = value;
    }

}
