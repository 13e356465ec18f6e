/*
 * Holds the single optional long value named "return" for the createCcmsIsCaseResponse XML type,
 * so that JAXB can turn that element into a Java object and back. JAXB reads and writes the field
 * directly, and the getter and setter only expose it to calling code.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createCcmsIsCaseResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="createCcmsIsCaseResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCcmsIsCaseResponse", propOrder = {
    "_return"
})
public class CreateCcmsIsCaseResponse {

    // The field is named _return because return is a Java keyword, and the annotation maps it back
    // to the XML element "return". It is a Long rather than a long so that an absent element can
    // be told apart from any number.
    @XmlElement(name = "return")
    protected Long _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getReturn() {
        // Returns null when the response carried no return element, so callers must check before
        // unboxing.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setReturn(Long value) {
        // A null value leaves the return element out when the object is marshalled.
        this._return = value;
    }

}
