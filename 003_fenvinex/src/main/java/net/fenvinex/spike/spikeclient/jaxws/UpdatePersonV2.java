package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updatePersonV2 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updatePersonV2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="personUpdateRequest" type="{http://client.facades.server.spike.fenvinex.net/}personUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updatePersonV2", propOrder = {
    "personUpdateRequest"
})
public class UpdatePersonV2 {

    // Field access takes the element name personUpdateRequest from this field. Renaming it also
    // means updating propOrder, or JAXB fails when building the context. A null value omits the
    // element, which the schema allows through minOccurs of zero.
    protected PersonUpdateRequestTO personUpdateRequest;

    /**
     * Gets the value of the personUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link PersonUpdateRequestTO }
     *     
     */
    public PersonUpdateRequestTO getPersonUpdateRequest() {
        return personUpdateRequest;
    }

    /**
     * Sets the value of the personUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link PersonUpdateRequestTO }
     *     
     */
    public void setPersonUpdateRequest(PersonUpdateRequestTO value) {
        this.personUpdateRequest = value;
    }

}
