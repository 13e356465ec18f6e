package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for chargeParameterTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="chargeParameterTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="chargeAmount" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="chargeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="chargeTypeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="earlyChargeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveFromDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="lateChargeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="sessionChargedDuration" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="sessionDuration" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="sessionStartTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "chargeParameterTO", propOrder = { "chargeAmount", "chargeId", "chargeTypeId", "earlyChargeId", "effectiveFromDate", "id", "lateChargeId", "sessionChargedDuration", "sessionDuration", "sessionStartTime" })
public class ChargeParameterTO {

    // chargeAmount and the two duration fields are xs:int, so values must fit in 32 bits (at most
    // 2147483647). The id fields are xs:long.
    protected Integer chargeAmount;
    protected Long chargeId;
    protected Long chargeTypeId;
    // earlyChargeId and lateChargeId are plain ids alongside chargeId. This class does not resolve
    // or check them.
    protected Long earlyChargeId;
    // Marked xs:dateTime so the full timestamp is written, not only the date part.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveFromDate;
    protected Long id;
    protected Long lateChargeId;
    protected Integer sessionChargedDuration;
    protected Integer sessionDuration;
    // Also a full xs:dateTime, so the date is written with the time. Two values with the same
    // clock time but different dates are not equal.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar sessionStartTime;

    /**
     * Gets the value of the chargeAmount property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getChargeAmount() {
        // Null means the element was absent. It is not the same as zero, and unboxing it throws
        // NullPointerException.
        return chargeAmount;
    }

    /**
     * Sets the value of the chargeAmount property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setChargeAmount(Integer value) {
        this.chargeAmount = value;
    }

    /**
     * Gets the value of the chargeId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getChargeId() {
        return chargeId;
    }

    /**
     * Sets the value of the chargeId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setChargeId(Long value) {
        this.chargeId = value;
    }

    /**
     * Gets the value of the chargeTypeId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getChargeTypeId() {
        return chargeTypeId;
    }

    /**
     * Sets the value of the chargeTypeId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setChargeTypeId(Long value) {
        this.chargeTypeId = value;
    }

    /**
     * Gets the value of the earlyChargeId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getEarlyChargeId() {
        return earlyChargeId;
    }

    /**
     * Sets the value of the earlyChargeId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setEarlyChargeId(Long value) {
        this.earlyChargeId = value;
    }

    /**
     * Gets the value of the effectiveFromDate property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getEffectiveFromDate() {
        // XMLGregorianCalendar is mutable and this returns the stored object, so setting fields on
        // the result also changes this transfer object.
        return effectiveFromDate;
    }

    /**
     * Sets the value of the effectiveFromDate property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setEffectiveFromDate(XMLGregorianCalendar value) {
        // Stores the reference as given. A caller that keeps the calendar and later changes it
        // changes this value too.
        this.effectiveFromDate = value;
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

    /**
     * Gets the value of the lateChargeId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getLateChargeId() {
        return lateChargeId;
    }

    /**
     * Sets the value of the lateChargeId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setLateChargeId(Long value) {
        this.lateChargeId = value;
    }

    /**
     * Gets the value of the sessionChargedDuration property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getSessionChargedDuration() {
        // sessionChargedDuration and sessionDuration are independent fields. Nothing here keeps
        // one within the other.
        return sessionChargedDuration;
    }

    /**
     * Sets the value of the sessionChargedDuration property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setSessionChargedDuration(Integer value) {
        this.sessionChargedDuration = value;
    }

    /**
     * Gets the value of the sessionDuration property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getSessionDuration() {
        return sessionDuration;
    }

    /**
     * Sets the value of the sessionDuration property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setSessionDuration(Integer value) {
        this.sessionDuration = value;
    }

    /**
     * Gets the value of the sessionStartTime property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getSessionStartTime() {
        return sessionStartTime;
    }

    /**
     * Sets the value of the sessionStartTime property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setSessionStartTime(XMLGregorianCalendar value) {
        this.sessionStartTime = value;
    }

}
