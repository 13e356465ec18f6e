package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPersonUserAccounts complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPersonUserAccounts">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="personId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersonUserAccounts", propOrder = {
    "personId"
})
public class GetPersonUserAccounts {

    // The personId element name comes from this field under field access, so renaming it changes
    // the XML and must be matched in propOrder. It is boxed so that null omits the element.
    protected Long personId;

    /**
     * Gets the value of the personId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getPersonId() {
        return personId;
    }

    /**
     * Sets the value of the personId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setPersonId(Long value) {
        // Field access means JAXB does not call this setter on unmarshal.
        this.personId = value;
    }

}
