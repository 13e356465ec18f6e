package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A group's preferred utilisation settings.
 * 			
 * 
 * <p>Java class for groupPreferredUtilisationTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="groupPreferredUtilisationTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="fri" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="from" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="granularityMinutes" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="groupId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="mon" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="sat" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="sun" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="thu" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="to" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="tue" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="wed" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupPreferredUtilisationTO", propOrder = {
    "created",
    "fri",
    "from",
    "granularityMinutes",
    "groupId",
    "id",
    "mon",
    "sat",
    "sun",
    "thu",
    "to",
    "tue",
    "wed"
})
public class GroupPreferredUtilisationTO {

    // FIELD access means the JAXB runtime reads and writes these fields directly and never calls
    // the accessors below. Any logic added to a getter or setter is bypassed during marshalling
    // and unmarshalling.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar created;
    // With nillable set, a null entry in a day list is written as an element carrying xsi:nil
    // instead of being dropped. Unmarshalling turns it back into a null entry, so list positions
    // survive the round trip.
    @XmlElement(nillable = true)
    protected List<Integer> fri;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar from;
    // This is a wrapper type so that null can omit the element. Assigning it to a long without a
    // null check throws NullPointerException.
    protected Long granularityMinutes;
    protected Long groupId;
    // Unlike groupId, this id is a String. No format is checked here.
    protected String id;
    @XmlElement(nillable = true)
    protected List<Integer> mon;
    @XmlElement(nillable = true)
    protected List<Integer> sat;
    @XmlElement(nillable = true)
    protected List<Integer> sun;
    @XmlElement(nillable = true)
    protected List<Integer> thu;
    // Nothing here requires to to be after from, or either of them to be set. Each is null
    // independently when its element is absent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar to;
    @XmlElement(nillable = true)
    protected List<Integer> tue;
    @XmlElement(nillable = true)
    protected List<Integer> wed;

    /**
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreated() {
        return created;
    }

    /**
     * Sets the value of the created property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreated(XMLGregorianCalendar value) {
        // The calendar is stored by reference, not copied. XMLGregorianCalendar is mutable, so
        // later changes made by the caller show up in this object and in what is marshalled.
        this.created = value;
    }

    /**
     * Gets the value of the fri property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fri property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFri().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getFri() {
        // The list is created on first access, so callers never get null. An untouched list and an
        // emptied one both marshal as no fri elements, so absent and empty cannot be told apart.
        if (fri == null) {
            fri = new ArrayList<Integer>();
        }
        return this.fri;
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
        this.from = value;
    }

    /**
     * Gets the value of the granularityMinutes property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGranularityMinutes() {
        return granularityMinutes;
    }

    /**
     * Sets the value of the granularityMinutes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGranularityMinutes(Long value) {
        this.granularityMinutes = value;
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
     * Gets the value of the mon property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mon property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMon().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getMon() {
        // This uses the same lazy creation as getFri. Just calling the getter adds nothing to the
        // XML output.
        if (mon == null) {
            mon = new ArrayList<Integer>();
        }
        return this.mon;
    }

    /**
     * Gets the value of the sat property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sat property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSat().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getSat() {
        // This uses the same lazy creation. The list returned is the field itself, so clearing it
        // clears the stored value.
        if (sat == null) {
            sat = new ArrayList<Integer>();
        }
        return this.sat;
    }

    /**
     * Gets the value of the sun property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sun property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSun().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getSun() {
        if (sun == null) {
            sun = new ArrayList<Integer>();
        }
        return this.sun;
    }

    /**
     * Gets the value of the thu property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the thu property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getThu().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getThu() {
        if (thu == null) {
            thu = new ArrayList<Integer>();
        }
        return this.thu;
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

    /**
     * Gets the value of the tue property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tue property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTue().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getTue() {
        if (tue == null) {
            tue = new ArrayList<Integer>();
        }
        return this.tue;
    }

    /**
     * Gets the value of the wed property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the wed property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWed().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getWed() {
        if (wed == null) {
            wed = new ArrayList<Integer>();
        }
        return this.wed;
    }

}
