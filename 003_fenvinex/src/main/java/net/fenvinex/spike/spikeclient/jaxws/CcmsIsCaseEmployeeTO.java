package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ccmsIsCaseEmployeeTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsIsCaseEmployeeTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="isCarerId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="isCasePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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
@XmlType(name = "ccmsIsCaseEmployeeTO", propOrder = {
    "id",
    "isCarerId",
    "isCasePkId",
    "personId"
})
public class CcmsIsCaseEmployeeTO {

    // Fields are bound directly, so accessor logic is skipped on marshalling. Every field is
    // optional and reads back as null when its element is missing. The propOrder list and these
    // names must change together.
    protected Long id;
    // Unlike the numeric ids beside it, this is an xs:string. Values such as leading zeros are
    // kept as sent and compare as text, not as numbers.
    protected String isCarerId;
    protected Long isCasePkId;
    protected Long personId;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        // Null means no id element was sent; unboxing it to long throws NullPointerException.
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
     * Gets the value of the isCarerId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsCarerId() {
        return isCarerId;
    }

    /**
     * Sets the value of the isCarerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsCarerId(String value) {
        this.isCarerId = value;
    }

    /**
     * Gets the value of the isCasePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getIsCasePkId() {
        return isCasePkId;
    }

    /**
     * Sets the value of the isCasePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setIsCasePkId(Long value) {
        this.isCasePkId = value;
    }

    /**
     * Gets the value of the personId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPersonId() {
        // Null when absent. Zero is a real value and is written out.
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
        this.personId = value;
    }

}
