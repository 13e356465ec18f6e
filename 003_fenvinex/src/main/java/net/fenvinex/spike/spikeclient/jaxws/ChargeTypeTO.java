package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for chargeTypeTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="chargeTypeTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="chargeApplicationPeriodId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="chargeByTypeId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="hourlyRate" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="quotedCharge" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="sessionalApplicationPeriod" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="sessionalChargedHours" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "chargeTypeTO", propOrder = { "chargeApplicationPeriodId", "chargeByTypeId", "hourlyRate", "id", "name", "quotedCharge", "sessionalApplicationPeriod", "sessionalChargedHours" })
public class ChargeTypeTO {

    // chargeApplicationPeriodId and chargeByTypeId are xs:int held as Integer, unlike the Long id.
    // An Integer never equals a Long with the same value, so keep the types apart when comparing.
    protected Integer chargeApplicationPeriodId;
    protected Integer chargeByTypeId;
    // The four Boolean flags are independent optional elements. This class allows any mix of them
    // to be set, including none.
    protected Boolean hourlyRate;
    protected Long id;
    protected String name;
    protected Boolean quotedCharge;
    protected Boolean sessionalApplicationPeriod;
    protected Boolean sessionalChargedHours;

    /**
     * Gets the value of the chargeApplicationPeriodId property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getChargeApplicationPeriodId() {
        return chargeApplicationPeriodId;
    }

    /**
     * Sets the value of the chargeApplicationPeriodId property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setChargeApplicationPeriodId(Integer value) {
        this.chargeApplicationPeriodId = value;
    }

    /**
     * Gets the value of the chargeByTypeId property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getChargeByTypeId() {
        return chargeByTypeId;
    }

    /**
     * Sets the value of the chargeByTypeId property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setChargeByTypeId(Integer value) {
        this.chargeByTypeId = value;
    }

    /**
     * Gets the value of the hourlyRate property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isHourlyRate() {
        // Binding uses the field, so the is-prefix on a Boolean return has no effect on the XML.
        // Bean introspection recognises is-getters only for primitive boolean, though.
        return hourlyRate;
    }

    /**
     * Sets the value of the hourlyRate property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setHourlyRate(Boolean value) {
        this.hourlyRate = value;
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
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        // name may be null, in which case the element is omitted rather than sent empty.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the quotedCharge property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isQuotedCharge() {
        return quotedCharge;
    }

    /**
     * Sets the value of the quotedCharge property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setQuotedCharge(Boolean value) {
        this.quotedCharge = value;
    }

    /**
     * Gets the value of the sessionalApplicationPeriod property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isSessionalApplicationPeriod() {
        return sessionalApplicationPeriod;
    }

    /**
     * Sets the value of the sessionalApplicationPeriod property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setSessionalApplicationPeriod(Boolean value) {
        this.sessionalApplicationPeriod = value;
    }

    /**
     * Gets the value of the sessionalChargedHours property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isSessionalChargedHours() {
        return sessionalChargedHours;
    }

    /**
     * Sets the value of the sessionalChargedHours property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setSessionalChargedHours(Boolean value) {
        this.sessionalChargedHours = value;
    }

}
