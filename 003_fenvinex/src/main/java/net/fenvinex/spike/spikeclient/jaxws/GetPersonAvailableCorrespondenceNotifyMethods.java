package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPersonAvailableCorrespondenceNotifyMethods complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPersonAvailableCorrespondenceNotifyMethods">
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
@XmlType(name = "getPersonAvailableCorrespondenceNotifyMethods", propOrder = {
    "personId"
})
public class GetPersonAvailableCorrespondenceNotifyMethods {

    // The personId element name is taken from this field under field access. Renaming the field
    // changes the request XML and must be matched in propOrder. It is boxed so that null omits the
    // element.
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
        // JAXB writes the field directly when unmarshalling, so this setter is not called for
        // parsed messages.
        this.personId = value;
    }

}
