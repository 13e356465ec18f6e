package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for employeeTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="employeeTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccsPersonId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nqaId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "employeeTO", propOrder = {
    "ccsPersonId",
    "nqaId",
    "personId"
})
public class EmployeeTO {

    // ccsPersonId and nqaId are xs:string values, while personId is an xs:long. All three are
    // optional, and a null field is left out of the XML. An empty string is still sent, as an
    // empty element.
    protected String ccsPersonId;
    protected String nqaId;
    // This is a Long, so compare it with equals(). It may be null when the element was absent, so
    // check before unboxing.
    protected Long personId;

    /**
     * Gets the value of the ccsPersonId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsPersonId() {
        return ccsPersonId;
    }

    /**
     * Sets the value of the ccsPersonId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsPersonId(String value) {
        this.ccsPersonId = value;
    }

    /**
     * Gets the value of the nqaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNqaId() {
        return nqaId;
    }

    /**
     * Sets the value of the nqaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNqaId(String value) {
        this.nqaId = value;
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
