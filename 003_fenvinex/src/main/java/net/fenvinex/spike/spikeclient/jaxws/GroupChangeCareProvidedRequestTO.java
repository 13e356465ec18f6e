package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Fields are bound directly, and propOrder must list every one of them. Adding a field without
 * adding it here makes JAXB reject the class when the context is built. The listed order is the
 * order the elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupChangeCareProvidedRequestTO", propOrder = {
    "careProvidedDate",
    "groupId",
    "newChargeId",
    "regularChargeId",
    "updateBookingRequestPolicy",
    "updateBookings",
    "updateGroupPreferredUtilisation"
})
public class GroupChangeCareProvidedRequestTO {

    // Sent as xs:dateTime. A null date leaves the element out.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar careProvidedDate;
    // The ids are Long, not long, so an unset id stays null and is omitted instead of being sent
    // as 0.
    protected Long groupId;
    protected Long newChargeId;
    protected Long regularChargeId;
    // The flags are Boolean rather than boolean, so an unset flag stays null and is left out of
    // the XML instead of being sent as false.
    protected Boolean updateBookingRequestPolicy;
    protected Boolean updateBookings;
    protected Boolean updateGroupPreferredUtilisation;

    /**
     * Gets the value of the careProvidedDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCareProvidedDate() {
        return careProvidedDate;
    }

    /**
     * Sets the value of the careProvidedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCareProvidedDate(XMLGregorianCalendar value) {
        this.careProvidedDate = value;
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
     * Gets the value of the newChargeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNewChargeId() {
        return newChargeId;
    }

    /**
     * Sets the value of the newChargeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNewChargeId(Long value) {
        this.newChargeId = value;
    }

    /**
     * Gets the value of the regularChargeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRegularChargeId() {
        return regularChargeId;
    }

    /**
     * Sets the value of the regularChargeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRegularChargeId(Long value) {
        this.regularChargeId = value;
    }

    /**
     * Gets the value of the updateBookingRequestPolicy property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateBookingRequestPolicy() {
        // This returns the Boolean object. Unboxing it straight into an if throws
        // NullPointerException when the flag was never set.
        return updateBookingRequestPolicy;
    }

    /**
     * Sets the value of the updateBookingRequestPolicy property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateBookingRequestPolicy(Boolean value) {
        this.updateBookingRequestPolicy = value;
    }

    /**
     * Gets the value of the updateBookings property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateBookings() {
        // This can return null, so compare with Boolean.TRUE rather than unboxing.
        return updateBookings;
    }

    /**
     * Sets the value of the updateBookings property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateBookings(Boolean value) {
        this.updateBookings = value;
    }

    /**
     * Gets the value of the updateGroupPreferredUtilisation property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateGroupPreferredUtilisation() {
        // This can return null, so compare with Boolean.TRUE rather than unboxing.
        return updateGroupPreferredUtilisation;
    }

    /**
     * Sets the value of the updateGroupPreferredUtilisation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateGroupPreferredUtilisation(Boolean value) {
        this.updateGroupPreferredUtilisation = value;
    }

}
