package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAdministrationUnitBookingRequestJournals complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getAdministrationUnitBookingRequestJournals">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="bookingRequests" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="bookingRequestStatuses" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="childIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="groupIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="personIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="skip" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="take" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitBookingRequestJournals", propOrder = {
    "administrationUnitId",
    "bookingRequests",
    "bookingRequestStatuses",
    "childIds",
    "groupIds",
    "personIds",
    "skip",
    "take"
})
public class GetAdministrationUnitBookingRequestJournals {

    // Every scalar here is boxed so that null leaves the element out, as minOccurs="0" allows.
    // Unboxing a null Long or Integer into a primitive throws NullPointerException. Elements are
    // written in propOrder order, not field order, so a renamed or added field must also be
    // changed in propOrder.
    protected Long administrationUnitId;
    // Each entry becomes one repeated bookingRequests element, in list order. A null or empty list
    // sends no element at all, so the two cannot be told apart on the wire.
    protected List<String> bookingRequests;
    // This follows the same repetition rule as bookingRequests. Entries go out as plain xs:string,
    // and nothing here restricts them to a fixed set of values.
    protected List<String> bookingRequestStatuses;
    // type = Long.class fixes the item type JAXB binds, so each entry is written as one xs:long
    // childIds element. Duplicates are kept and sent as separate elements.
    @XmlElement(type = Long.class)
    protected List<Long> childIds;
    // groupIds uses the same repeated xs:long binding as childIds.
    @XmlElement(type = Long.class)
    protected List<Long> groupIds;
    // personIds uses the same repeated xs:long binding as childIds.
    @XmlElement(type = Long.class)
    protected List<Long> personIds;
    // skip and take map to xs:int, so only values in Java int range can be set. Leaving either one
    // null omits its element rather than sending zero.
    protected Integer skip;
    protected Integer take;

    /**
     * Gets the value of the administrationUnitId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    /**
     * Sets the value of the administrationUnitId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
    }

    /**
     * Gets the value of the bookingRequests property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bookingRequests property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBookingRequests().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getBookingRequests() {
        // The list is created on first call, so this getter never returns null. JAXB's field
        // access skips the getter, so a list never requested here stays null and marshals to
        // nothing.
        if (bookingRequests == null) {
            bookingRequests = new ArrayList<String>();
        }
        return this.bookingRequests;
    }

    /**
     * Gets the value of the bookingRequestStatuses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bookingRequestStatuses property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBookingRequestStatuses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getBookingRequestStatuses() {
        if (bookingRequestStatuses == null) {
            bookingRequestStatuses = new ArrayList<String>();
        }
        return this.bookingRequestStatuses;
    }

    /**
     * Gets the value of the childIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getChildIds() {
        if (childIds == null) {
            childIds = new ArrayList<Long>();
        }
        return this.childIds;
    }

    /**
     * Gets the value of the groupIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the groupIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroupIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getGroupIds() {
        if (groupIds == null) {
            groupIds = new ArrayList<Long>();
        }
        return this.groupIds;
    }

    /**
     * Gets the value of the personIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the personIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPersonIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getPersonIds() {
        if (personIds == null) {
            personIds = new ArrayList<Long>();
        }
        return this.personIds;
    }

    /**
     * Gets the value of the skip property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSkip() {
        return skip;
    }

    /**
     * Sets the value of the skip property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSkip(Integer value) {
        this.skip = value;
    }

    /**
     * Gets the value of the take property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTake() {
        return take;
    }

    /**
     * Sets the value of the take property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTake(Integer value) {
        this.take = value;
    }

}
