package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccsVacancyTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccsVacancyTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ageGroupId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="casual" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="operational" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="permanent" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="sessionTypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccsVacancyTO", propOrder = { "ageGroupId", "casual", "operational", "permanent", "sessionTypeId" })
public class CcsVacancyTO {

    // Every field is boxed and optional (minOccurs 0 in the schema above), so null means the
    // element is absent and it is omitted when marshalling. Field names are element names, so
    // renaming one changes the wire format and must be matched in propOrder.
    protected String ageGroupId;
    // casual, operational and permanent are separate flags. Nothing in this class makes them
    // exclusive or requires any of them to be set.
    protected Boolean casual;
    protected Boolean operational;
    protected Boolean permanent;
    protected String sessionTypeId;

    /**
     * Gets the value of the ageGroupId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAgeGroupId() {
        // The id is held as text, not a number, so compare it with equals.
        return ageGroupId;
    }

    /**
     * Sets the value of the ageGroupId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAgeGroupId(String value) {
        this.ageGroupId = value;
    }

    /**
     * Gets the value of the casual property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isCasual() {
        // Returns Boolean, not boolean, so null is possible. Callers that unbox without a check
        // throw NullPointerException.
        return casual;
    }

    /**
     * Sets the value of the casual property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setCasual(Boolean value) {
        this.casual = value;
    }

    /**
     * Gets the value of the operational property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isOperational() {
        return operational;
    }

    /**
     * Sets the value of the operational property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setOperational(Boolean value) {
        this.operational = value;
    }

    /**
     * Gets the value of the permanent property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isPermanent() {
        return permanent;
    }

    /**
     * Sets the value of the permanent property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setPermanent(Boolean value) {
        this.permanent = value;
    }

    /**
     * Gets the value of the sessionTypeId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSessionTypeId() {
        return sessionTypeId;
    }

    /**
     * Sets the value of the sessionTypeId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSessionTypeId(String value) {
        this.sessionTypeId = value;
    }

}
