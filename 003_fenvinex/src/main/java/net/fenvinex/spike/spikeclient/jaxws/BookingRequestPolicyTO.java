package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for bookingRequestPolicyTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingRequestPolicyTO", propOrder = {
    "action",
    "cancellationAction",
    "cancellationEarlyAction",
    "cancellationEarlyPeriod",
    "cancellationEarlyPeriodAmount",
    "cancellationLateAction",
    "cancellationLatePeriod",
    "cancellationLatePeriodAmount",
    "chargeId",
    "coolingOffPeriod",
    "coolingOffPeriodAmount",
    "earlyAction",
    "earlyPeriod",
    "earlyPeriodAmount",
    "existingBookingChargeRequired",
    "existingBookingGroupRequired",
    "existingBookingRequired",
    "existingBookingRequiredPeriod",
    "existingBookingRequiredPeriodAmount",
    "from",
    "groupId",
    "id",
    "lateAction",
    "latePeriod",
    "latePeriodAmount",
    "overUtilisationAction",
    "overUtilisationEarlyAction",
    "overUtilisationEarlyPeriod",
    "overUtilisationEarlyPeriodAmount",
    "overUtilisationLateAction",
    "overUtilisationLatePeriod",
    "overUtilisationLatePeriodAmount",
    "to"
})
public class BookingRequestPolicyTO {

    // Fields are bound directly, and propOrder fixes the element sequence. A field added without a
    // propOrder entry makes JAXB reject the class. Every field is a wrapper or object type, so
    // each one can be null, and a null field writes no element.
    protected String action;
    protected String cancellationAction;
    protected String cancellationEarlyAction;
    // Each period string is paired with an Integer amount field. The two travel as separate
    // elements, and nothing in this class checks that both are set together or that they agree.
    protected String cancellationEarlyPeriod;
    // This is an Integer wrapper, so null means "not sent" rather than zero. Unboxing a null value
    // throws NullPointerException.
    protected Integer cancellationEarlyPeriodAmount;
    protected String cancellationLateAction;
    protected String cancellationLatePeriod;
    protected Integer cancellationLatePeriodAmount;
    // The charge and group ids are Long wrappers, while id is a String; keep each type as
    // declared.
    protected Long chargeId;
    protected String coolingOffPeriod;
    protected Integer coolingOffPeriodAmount;
    protected String earlyAction;
    protected String earlyPeriod;
    protected Integer earlyPeriodAmount;
    // The three existing-booking flags are Boolean wrappers with a null state. Null writes no
    // element, which differs from sending false.
    protected Boolean existingBookingChargeRequired;
    protected Boolean existingBookingGroupRequired;
    protected Boolean existingBookingRequired;
    // This is another period/amount pair; the same rule applies, with no cross-check between the
    // two fields.
    protected String existingBookingRequiredPeriod;
    protected Integer existingBookingRequiredPeriodAmount;
    // From and to are written as xs:dateTime, and undefined calendar fields are left out of the
    // text. Nothing here checks that from comes before to.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar from;
    protected Long groupId;
    // The policy id is a String, unlike the Long charge and group ids.
    protected String id;
    protected String lateAction;
    protected String latePeriod;
    protected Integer latePeriodAmount;
    // The over-utilisation fields follow the same action/period/amount layout as the cancellation,
    // early and late groups. Each field is independent and optional.
    protected String overUtilisationAction;
    protected String overUtilisationEarlyAction;
    protected String overUtilisationEarlyPeriod;
    protected Integer overUtilisationEarlyPeriodAmount;
    protected String overUtilisationLateAction;
    protected String overUtilisationLatePeriod;
    protected Integer overUtilisationLatePeriodAmount;
    // This calendar is also stored by reference; see from.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar to;

    /**
     * Gets the value of the action property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAction(String value) {
        this.action = value;
    }

    /**
     * Gets the value of the cancellationAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancellationAction() {
        return cancellationAction;
    }

    /**
     * Sets the value of the cancellationAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancellationAction(String value) {
        this.cancellationAction = value;
    }

    /**
     * Gets the value of the cancellationEarlyAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancellationEarlyAction() {
        return cancellationEarlyAction;
    }

    /**
     * Sets the value of the cancellationEarlyAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancellationEarlyAction(String value) {
        this.cancellationEarlyAction = value;
    }

    /**
     * Gets the value of the cancellationEarlyPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancellationEarlyPeriod() {
        return cancellationEarlyPeriod;
    }

    /**
     * Sets the value of the cancellationEarlyPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancellationEarlyPeriod(String value) {
        this.cancellationEarlyPeriod = value;
    }

    /**
     * Gets the value of the cancellationEarlyPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCancellationEarlyPeriodAmount() {
        // The value may be null when the element was absent; check for null before using it as an
        // int.
        return cancellationEarlyPeriodAmount;
    }

    /**
     * Sets the value of the cancellationEarlyPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCancellationEarlyPeriodAmount(Integer value) {
        this.cancellationEarlyPeriodAmount = value;
    }

    /**
     * Gets the value of the cancellationLateAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancellationLateAction() {
        return cancellationLateAction;
    }

    /**
     * Sets the value of the cancellationLateAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancellationLateAction(String value) {
        this.cancellationLateAction = value;
    }

    /**
     * Gets the value of the cancellationLatePeriod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancellationLatePeriod() {
        return cancellationLatePeriod;
    }

    /**
     * Sets the value of the cancellationLatePeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancellationLatePeriod(String value) {
        this.cancellationLatePeriod = value;
    }

    /**
     * Gets the value of the cancellationLatePeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCancellationLatePeriodAmount() {
        return cancellationLatePeriodAmount;
    }

    /**
     * Sets the value of the cancellationLatePeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCancellationLatePeriodAmount(Integer value) {
        this.cancellationLatePeriodAmount = value;
    }

    /**
     * Gets the value of the chargeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChargeId() {
        return chargeId;
    }

    /**
     * Sets the value of the chargeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChargeId(Long value) {
        this.chargeId = value;
    }

    /**
     * Gets the value of the coolingOffPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCoolingOffPeriod() {
        return coolingOffPeriod;
    }

    /**
     * Sets the value of the coolingOffPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCoolingOffPeriod(String value) {
        this.coolingOffPeriod = value;
    }

    /**
     * Gets the value of the coolingOffPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCoolingOffPeriodAmount() {
        return coolingOffPeriodAmount;
    }

    /**
     * Sets the value of the coolingOffPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCoolingOffPeriodAmount(Integer value) {
        this.coolingOffPeriodAmount = value;
    }

    /**
     * Gets the value of the earlyAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEarlyAction() {
        return earlyAction;
    }

    /**
     * Sets the value of the earlyAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEarlyAction(String value) {
        this.earlyAction = value;
    }

    /**
     * Gets the value of the earlyPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEarlyPeriod() {
        return earlyPeriod;
    }

    /**
     * Sets the value of the earlyPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEarlyPeriod(String value) {
        this.earlyPeriod = value;
    }

    /**
     * Gets the value of the earlyPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEarlyPeriodAmount() {
        return earlyPeriodAmount;
    }

    /**
     * Sets the value of the earlyPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setEarlyPeriodAmount(Integer value) {
        this.earlyPeriodAmount = value;
    }

    /**
     * Gets the value of the existingBookingChargeRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExistingBookingChargeRequired() {
        // This may return null, so unboxing it in a condition throws NullPointerException. Use
        // Boolean.TRUE.equals(...). Is-prefixed getters that return the wrapper type are not
        // recognised as property getters by java.beans introspection.
        return existingBookingChargeRequired;
    }

    /**
     * Sets the value of the existingBookingChargeRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExistingBookingChargeRequired(Boolean value) {
        this.existingBookingChargeRequired = value;
    }

    /**
     * Gets the value of the existingBookingGroupRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExistingBookingGroupRequired() {
        return existingBookingGroupRequired;
    }

    /**
     * Sets the value of the existingBookingGroupRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExistingBookingGroupRequired(Boolean value) {
        this.existingBookingGroupRequired = value;
    }

    /**
     * Gets the value of the existingBookingRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExistingBookingRequired() {
        return existingBookingRequired;
    }

    /**
     * Sets the value of the existingBookingRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExistingBookingRequired(Boolean value) {
        this.existingBookingRequired = value;
    }

    /**
     * Gets the value of the existingBookingRequiredPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExistingBookingRequiredPeriod() {
        return existingBookingRequiredPeriod;
    }

    /**
     * Sets the value of the existingBookingRequiredPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExistingBookingRequiredPeriod(String value) {
        this.existingBookingRequiredPeriod = value;
    }

    /**
     * Gets the value of the existingBookingRequiredPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getExistingBookingRequiredPeriodAmount() {
        return existingBookingRequiredPeriodAmount;
    }

    /**
     * Sets the value of the existingBookingRequiredPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setExistingBookingRequiredPeriodAmount(Integer value) {
        this.existingBookingRequiredPeriodAmount = value;
    }

    /**
     * Gets the value of the from property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getFrom() {
        // The returned calendar is the stored instance, so changing it changes this policy.
        return from;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setFrom(XMLGregorianCalendar value) {
        // The calendar is stored by reference, not copied.
        this.from = value;
    }

    /**
     * Gets the value of the groupId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGroupId() {
        return groupId;
    }

    /**
     * Sets the value of the groupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGroupId(Long value) {
        this.groupId = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the lateAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLateAction() {
        return lateAction;
    }

    /**
     * Sets the value of the lateAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLateAction(String value) {
        this.lateAction = value;
    }

    /**
     * Gets the value of the latePeriod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLatePeriod() {
        return latePeriod;
    }

    /**
     * Sets the value of the latePeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLatePeriod(String value) {
        this.latePeriod = value;
    }

    /**
     * Gets the value of the latePeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLatePeriodAmount() {
        return latePeriodAmount;
    }

    /**
     * Sets the value of the latePeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLatePeriodAmount(Integer value) {
        this.latePeriodAmount = value;
    }

    /**
     * Gets the value of the overUtilisationAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOverUtilisationAction() {
        return overUtilisationAction;
    }

    /**
     * Sets the value of the overUtilisationAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOverUtilisationAction(String value) {
        this.overUtilisationAction = value;
    }

    /**
     * Gets the value of the overUtilisationEarlyAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOverUtilisationEarlyAction() {
        return overUtilisationEarlyAction;
    }

    /**
     * Sets the value of the overUtilisationEarlyAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOverUtilisationEarlyAction(String value) {
        this.overUtilisationEarlyAction = value;
    }

    /**
     * Gets the value of the overUtilisationEarlyPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOverUtilisationEarlyPeriod() {
        return overUtilisationEarlyPeriod;
    }

    /**
     * Sets the value of the overUtilisationEarlyPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOverUtilisationEarlyPeriod(String value) {
        this.overUtilisationEarlyPeriod = value;
    }

    /**
     * Gets the value of the overUtilisationEarlyPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOverUtilisationEarlyPeriodAmount() {
        return overUtilisationEarlyPeriodAmount;
    }

    /**
     * Sets the value of the overUtilisationEarlyPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOverUtilisationEarlyPeriodAmount(Integer value) {
        this.overUtilisationEarlyPeriodAmount = value;
    }

    /**
     * Gets the value of the overUtilisationLateAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOverUtilisationLateAction() {
        return overUtilisationLateAction;
    }

    /**
     * Sets the value of the overUtilisationLateAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOverUtilisationLateAction(String value) {
        this.overUtilisationLateAction = value;
    }

    /**
     * Gets the value of the overUtilisationLatePeriod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOverUtilisationLatePeriod() {
        return overUtilisationLatePeriod;
    }

    /**
     * Sets the value of the overUtilisationLatePeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOverUtilisationLatePeriod(String value) {
        this.overUtilisationLatePeriod = value;
    }

    /**
     * Gets the value of the overUtilisationLatePeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOverUtilisationLatePeriodAmount() {
        return overUtilisationLatePeriodAmount;
    }

    /**
     * Sets the value of the overUtilisationLatePeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOverUtilisationLatePeriodAmount(Integer value) {
        this.overUtilisationLatePeriodAmount = value;
    }

    /**
     * Gets the value of the to property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTo() {
        // The returned calendar is the stored instance, so changing it changes this policy.
        return to;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTo(XMLGregorianCalendar value) {
        this.to = value;
    }

}
