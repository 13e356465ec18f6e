package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingRequestPolicyUpdateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="bookingRequestPolicyUpdateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bookingRequestPolicy" type="bookingRequestPolicyTO" minOccurs="0"/>
 *         &lt;element name="updateAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateCancellationAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateCancellationEarlyAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateCancellationEarlyPeriod" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateCancellationEarlyPeriodAmount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateCancellationLateAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateCancellationLatePeriod" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateCancellationLatePeriodAmount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateCharge" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateEarlyAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateEarlyPeriod" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateEarlyPeriodAmount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateExistingBookingChargeRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateExistingBookingGroupRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateExistingBookingRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateExistingBookingRequiredPeriod" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateExistingBookingRequiredPeriodAmount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateFrom" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateGroup" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateLateAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateLatePeriod" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateLatePeriodAmount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOverUtilisationAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOverUtilisationEarlyAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOverUtilisationEarlyPeriod" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOverUtilisationEarlyPeriodAmount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOverUtilisationLateAction" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOverUtilisationLatePeriod" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateOverUtilisationLatePeriodAmount" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTo" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingRequestPolicyUpdateRequestTO", propOrder = {
    "bookingRequestPolicy",
    "updateAction",
    "updateCancellationAction",
    "updateCancellationEarlyAction",
    "updateCancellationEarlyPeriod",
    "updateCancellationEarlyPeriodAmount",
    "updateCancellationLateAction",
    "updateCancellationLatePeriod",
    "updateCancellationLatePeriodAmount",
    "updateCharge",
    "updateEarlyAction",
    "updateEarlyPeriod",
    "updateEarlyPeriodAmount",
    "updateExistingBookingChargeRequired",
    "updateExistingBookingGroupRequired",
    "updateExistingBookingRequired",
    "updateExistingBookingRequiredPeriod",
    "updateExistingBookingRequiredPeriodAmount",
    "updateFrom",
    "updateGroup",
    "updateLateAction",
    "updateLatePeriod",
    "updateLatePeriodAmount",
    "updateOverUtilisationAction",
    "updateOverUtilisationEarlyAction",
    "updateOverUtilisationEarlyPeriod",
    "updateOverUtilisationEarlyPeriodAmount",
    "updateOverUtilisationLateAction",
    "updateOverUtilisationLatePeriod",
    "updateOverUtilisationLatePeriodAmount",
    "updateTo"
})
public class BookingRequestPolicyUpdateRequestTO {

    // Fields are bound directly (XmlAccessType.FIELD), so each field name is its XML element name
    // and must be spelled the same in propOrder. A field that is added or renamed without a
    // matching propOrder entry stops the JAXB context from being built. Elements are written in
    // propOrder sequence, not in declaration order.
    protected BookingRequestPolicyTO bookingRequestPolicy;
    // Every update flag is a nullable Boolean rather than a primitive boolean, so three states
    // survive marshalling: true, false and null. A null flag is left out of the XML entirely
    // (minOccurs="0"), while false is written as an element. The service therefore receives the
    // two differently, and they should not be collapsed into one.
    protected Boolean updateAction;
    // The cancellation flags run Action, then Early and Late, each with Action, Period and
    // PeriodAmount. Any new flag in this family should keep that grouping here and in propOrder,
    // because propOrder fixes the element sequence on the wire.
    protected Boolean updateCancellationAction;
    protected Boolean updateCancellationEarlyAction;
    protected Boolean updateCancellationEarlyPeriod;
    protected Boolean updateCancellationEarlyPeriodAmount;
    protected Boolean updateCancellationLateAction;
    protected Boolean updateCancellationLatePeriod;
    protected Boolean updateCancellationLatePeriodAmount;
    protected Boolean updateCharge;
    // The plain Early and Late flags follow the same Action / Period / PeriodAmount pattern as the
    // cancellation and over-utilisation groups. Treat them as a set when changing one.
    protected Boolean updateEarlyAction;
    protected Boolean updateEarlyPeriod;
    protected Boolean updateEarlyPeriodAmount;
    // The ExistingBooking flags are independent Booleans. Nothing in this class makes one depend
    // on another, so a caller may set any combination, including Period without Required.
    protected Boolean updateExistingBookingChargeRequired;
    protected Boolean updateExistingBookingGroupRequired;
    protected Boolean updateExistingBookingRequired;
    protected Boolean updateExistingBookingRequiredPeriod;
    protected Boolean updateExistingBookingRequiredPeriodAmount;
    protected Boolean updateFrom;
    protected Boolean updateGroup;
    protected Boolean updateLateAction;
    protected Boolean updateLatePeriod;
    protected Boolean updateLatePeriodAmount;
    // The over-utilisation flags mirror the cancellation group one for one. When a flag is added
    // to one group, check whether the other needs it too, and update propOrder in the same place.
    protected Boolean updateOverUtilisationAction;
    protected Boolean updateOverUtilisationEarlyAction;
    protected Boolean updateOverUtilisationEarlyPeriod;
    protected Boolean updateOverUtilisationEarlyPeriodAmount;
    protected Boolean updateOverUtilisationLateAction;
    protected Boolean updateOverUtilisationLatePeriod;
    protected Boolean updateOverUtilisationLatePeriodAmount;
    // updateTo is last in propOrder. A new element placed after it changes the element sequence
    // that the service's schema expects.
    protected Boolean updateTo;

    /**
     * Gets the value of the bookingRequestPolicy property.
     * 
     * @return
     *     possible object is
     *     {@link BookingRequestPolicyTO }
     *     
     */
    public BookingRequestPolicyTO getBookingRequestPolicy() {
        // Returns the stored instance, not a copy, so changes the caller makes to the returned
        // policy show up in this request.
        return bookingRequestPolicy;
    }

    /**
     * Sets the value of the bookingRequestPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingRequestPolicyTO }
     *     
     */
    public void setBookingRequestPolicy(BookingRequestPolicyTO value) {
        // Stores the reference as given. Null is accepted and removes the bookingRequestPolicy
        // element from the output.
        this.bookingRequestPolicy = value;
    }

    /**
     * Gets the value of the updateAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateAction() {
        // Named with "is" but returns a Boolean object. JAXB is unaffected because it reads the
        // field, but tools that expect "is" only on primitive getters may not treat this as a
        // property. Unboxing a null result into a boolean throws NullPointerException, so test for
        // null first.
        return updateAction;
    }

    /**
     * Sets the value of the updateAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateAction(Boolean value) {
        // Null is allowed and means the flag is not sent at all, which differs from sending false.
        this.updateAction = value;
    }

    /**
     * Gets the value of the updateCancellationAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCancellationAction() {
        return updateCancellationAction;
    }

    /**
     * Sets the value of the updateCancellationAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCancellationAction(Boolean value) {
        this.updateCancellationAction = value;
    }

    /**
     * Gets the value of the updateCancellationEarlyAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCancellationEarlyAction() {
        return updateCancellationEarlyAction;
    }

    /**
     * Sets the value of the updateCancellationEarlyAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCancellationEarlyAction(Boolean value) {
        this.updateCancellationEarlyAction = value;
    }

    /**
     * Gets the value of the updateCancellationEarlyPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCancellationEarlyPeriod() {
        return updateCancellationEarlyPeriod;
    }

    /**
     * Sets the value of the updateCancellationEarlyPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCancellationEarlyPeriod(Boolean value) {
        this.updateCancellationEarlyPeriod = value;
    }

    /**
     * Gets the value of the updateCancellationEarlyPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCancellationEarlyPeriodAmount() {
        return updateCancellationEarlyPeriodAmount;
    }

    /**
     * Sets the value of the updateCancellationEarlyPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCancellationEarlyPeriodAmount(Boolean value) {
        this.updateCancellationEarlyPeriodAmount = value;
    }

    /**
     * Gets the value of the updateCancellationLateAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCancellationLateAction() {
        return updateCancellationLateAction;
    }

    /**
     * Sets the value of the updateCancellationLateAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCancellationLateAction(Boolean value) {
        this.updateCancellationLateAction = value;
    }

    /**
     * Gets the value of the updateCancellationLatePeriod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCancellationLatePeriod() {
        return updateCancellationLatePeriod;
    }

    /**
     * Sets the value of the updateCancellationLatePeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCancellationLatePeriod(Boolean value) {
        this.updateCancellationLatePeriod = value;
    }

    /**
     * Gets the value of the updateCancellationLatePeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCancellationLatePeriodAmount() {
        return updateCancellationLatePeriodAmount;
    }

    /**
     * Sets the value of the updateCancellationLatePeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCancellationLatePeriodAmount(Boolean value) {
        this.updateCancellationLatePeriodAmount = value;
    }

    /**
     * Gets the value of the updateCharge property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCharge() {
        return updateCharge;
    }

    /**
     * Sets the value of the updateCharge property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCharge(Boolean value) {
        this.updateCharge = value;
    }

    /**
     * Gets the value of the updateEarlyAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateEarlyAction() {
        return updateEarlyAction;
    }

    /**
     * Sets the value of the updateEarlyAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateEarlyAction(Boolean value) {
        this.updateEarlyAction = value;
    }

    /**
     * Gets the value of the updateEarlyPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateEarlyPeriod() {
        return updateEarlyPeriod;
    }

    /**
     * Sets the value of the updateEarlyPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateEarlyPeriod(Boolean value) {
        this.updateEarlyPeriod = value;
    }

    /**
     * Gets the value of the updateEarlyPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateEarlyPeriodAmount() {
        return updateEarlyPeriodAmount;
    }

    /**
     * Sets the value of the updateEarlyPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateEarlyPeriodAmount(Boolean value) {
        this.updateEarlyPeriodAmount = value;
    }

    /**
     * Gets the value of the updateExistingBookingChargeRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateExistingBookingChargeRequired() {
        return updateExistingBookingChargeRequired;
    }

    /**
     * Sets the value of the updateExistingBookingChargeRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateExistingBookingChargeRequired(Boolean value) {
        this.updateExistingBookingChargeRequired = value;
    }

    /**
     * Gets the value of the updateExistingBookingGroupRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateExistingBookingGroupRequired() {
        return updateExistingBookingGroupRequired;
    }

    /**
     * Sets the value of the updateExistingBookingGroupRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateExistingBookingGroupRequired(Boolean value) {
        this.updateExistingBookingGroupRequired = value;
    }

    /**
     * Gets the value of the updateExistingBookingRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateExistingBookingRequired() {
        return updateExistingBookingRequired;
    }

    /**
     * Sets the value of the updateExistingBookingRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateExistingBookingRequired(Boolean value) {
        this.updateExistingBookingRequired = value;
    }

    /**
     * Gets the value of the updateExistingBookingRequiredPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateExistingBookingRequiredPeriod() {
        return updateExistingBookingRequiredPeriod;
    }

    /**
     * Sets the value of the updateExistingBookingRequiredPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateExistingBookingRequiredPeriod(Boolean value) {
        this.updateExistingBookingRequiredPeriod = value;
    }

    /**
     * Gets the value of the updateExistingBookingRequiredPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateExistingBookingRequiredPeriodAmount() {
        return updateExistingBookingRequiredPeriodAmount;
    }

    /**
     * Sets the value of the updateExistingBookingRequiredPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateExistingBookingRequiredPeriodAmount(Boolean value) {
        this.updateExistingBookingRequiredPeriodAmount = value;
    }

    /**
     * Gets the value of the updateFrom property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateFrom() {
        // updateFrom and updateTo are separate flags; setting one does not imply the other. Each
        // can be null independently.
        return updateFrom;
    }

    /**
     * Sets the value of the updateFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateFrom(Boolean value) {
        // Same three-state rule as the other flags: true, false, or null to leave the element out.
        this.updateFrom = value;
    }

    /**
     * Gets the value of the updateGroup property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateGroup() {
        return updateGroup;
    }

    /**
     * Sets the value of the updateGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateGroup(Boolean value) {
        this.updateGroup = value;
    }

    /**
     * Gets the value of the updateLateAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateLateAction() {
        return updateLateAction;
    }

    /**
     * Sets the value of the updateLateAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateLateAction(Boolean value) {
        this.updateLateAction = value;
    }

    /**
     * Gets the value of the updateLatePeriod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateLatePeriod() {
        return updateLatePeriod;
    }

    /**
     * Sets the value of the updateLatePeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateLatePeriod(Boolean value) {
        this.updateLatePeriod = value;
    }

    /**
     * Gets the value of the updateLatePeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateLatePeriodAmount() {
        return updateLatePeriodAmount;
    }

    /**
     * Sets the value of the updateLatePeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateLatePeriodAmount(Boolean value) {
        this.updateLatePeriodAmount = value;
    }

    /**
     * Gets the value of the updateOverUtilisationAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOverUtilisationAction() {
        // Unboxing a null result throws NullPointerException; compare with Boolean.TRUE for a
        // null-safe check.
        return updateOverUtilisationAction;
    }

    /**
     * Sets the value of the updateOverUtilisationAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOverUtilisationAction(Boolean value) {
        this.updateOverUtilisationAction = value;
    }

    /**
     * Gets the value of the updateOverUtilisationEarlyAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOverUtilisationEarlyAction() {
        return updateOverUtilisationEarlyAction;
    }

    /**
     * Sets the value of the updateOverUtilisationEarlyAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOverUtilisationEarlyAction(Boolean value) {
        this.updateOverUtilisationEarlyAction = value;
    }

    /**
     * Gets the value of the updateOverUtilisationEarlyPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOverUtilisationEarlyPeriod() {
        return updateOverUtilisationEarlyPeriod;
    }

    /**
     * Sets the value of the updateOverUtilisationEarlyPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOverUtilisationEarlyPeriod(Boolean value) {
        this.updateOverUtilisationEarlyPeriod = value;
    }

    /**
     * Gets the value of the updateOverUtilisationEarlyPeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOverUtilisationEarlyPeriodAmount() {
        return updateOverUtilisationEarlyPeriodAmount;
    }

    /**
     * Sets the value of the updateOverUtilisationEarlyPeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOverUtilisationEarlyPeriodAmount(Boolean value) {
        this.updateOverUtilisationEarlyPeriodAmount = value;
    }

    /**
     * Gets the value of the updateOverUtilisationLateAction property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOverUtilisationLateAction() {
        return updateOverUtilisationLateAction;
    }

    /**
     * Sets the value of the updateOverUtilisationLateAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOverUtilisationLateAction(Boolean value) {
        this.updateOverUtilisationLateAction = value;
    }

    /**
     * Gets the value of the updateOverUtilisationLatePeriod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOverUtilisationLatePeriod() {
        return updateOverUtilisationLatePeriod;
    }

    /**
     * Sets the value of the updateOverUtilisationLatePeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOverUtilisationLatePeriod(Boolean value) {
        this.updateOverUtilisationLatePeriod = value;
    }

    /**
     * Gets the value of the updateOverUtilisationLatePeriodAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOverUtilisationLatePeriodAmount() {
        return updateOverUtilisationLatePeriodAmount;
    }

    /**
     * Sets the value of the updateOverUtilisationLatePeriodAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOverUtilisationLatePeriodAmount(Boolean value) {
        this.updateOverUtilisationLatePeriodAmount = value;
    }

    /**
     * Gets the value of the updateTo property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTo() {
        return updateTo;
    }

    /**
     * Sets the value of the updateTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTo(Boolean value) {
        this.updateTo = value;
    }

}
