package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for childConsentTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="childConsentTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="consentId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="consented" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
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
@XmlType(name = "childConsentTO", propOrder = { "childId", "consentId", "consented", "id" })
public class ChildConsentTO {

    // childId, consentId and id are separate Long ids. A null value omits that element, and this
    // class does not check that they are set or related.
    protected Long childId;
    protected Long consentId;
    // Null, true and false are three states. Unboxing null throws NullPointerException, so
    // treating null as false has to be done explicitly by the caller.
    protected Boolean consented;
    protected Long id;

    /**
     * Gets the value of the childId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getChildId() {
        // Compare ids with equals, because two Long objects with the same value above 127 are
        // usually not ==.
        return childId;
    }

    /**
     * Sets the value of the childId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setChildId(Long value) {
        this.childId = value;
    }

    /**
     * Gets the value of the consentId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getConsentId() {
        return consentId;
    }

    /**
     * Sets the value of the consentId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setConsentId(Long value) {
        this.consentId = value;
    }

    /**
     * Gets the value of the consented property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isConsented() {
        return consented;
    }

    /**
     * Sets the value of the consented property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setConsented(Boolean value) {
        this.consented = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setId(Long value) {
        this.id = value;
    }

}
