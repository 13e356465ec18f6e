/*
 * Holds one optional string, childAreaId, that JAXB binds to the deleteChildArea XML type. Unlike
 * the sibling types in this package, the identifier is a string, not a long. Field access lets
 * JAXB bypass the accessors, and DeleteChildAreaResponse is the empty counterpart.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteChildArea complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="deleteChildArea">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childAreaId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteChildArea", propOrder = {
    "childAreaId"
})
public class DeleteChildArea {

    // String identifier; minOccurs zero means it is null when the element is absent.
    protected String childAreaId;

    /**
     * Gets the value of the childAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChildAreaId() {
        // Returns the string as stored, or null when none was given.
        return childAreaId;
    }

    /**
     * Sets the value of the childAreaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChildAreaId(String value) {
        // The value is kept as passed, with no trimming or format check; null omits the element on
        // output.
        this.childAreaId = value;
    }

}
