package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for getChildInteractions complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChildInteractions", propOrder = {
    "administrationUnitId",
    "childInteractionTypes",
    "childId",
    "childAreaId",
    "personId",
    "dateTimeFrom",
    "dateTimeTo",
    "skip",
    "take"
})
public class GetChildInteractions {

    // The nine elements are written in propOrder sequence, which names them by field. Adding or
    // renaming a field without updating propOrder breaks the JAXB mapping. Every field is
    // optional, and null omits its element.
    protected Long administrationUnitId;
    // Sent as repeated childInteractionTypes elements, one per string in list order. There is no
    // setter, so fill this list through getChildInteractionTypes.
    protected List<String> childInteractionTypes;
    protected Long childId;
    // A String, while the other identifiers here are Long values.
    protected String childAreaId;
    protected Long personId;
    // dateTimeFrom and dateTimeTo map to xs:dateTime. Nothing here checks that from precedes to,
    // and undefined calendar fields are left out of the text.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeFrom;
    // Same dateTime mapping as dateTimeFrom.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTimeTo;
    // skip and take are boxed so either can be left out. No range check is made here, so negative
    // values are sent as given.
    protected Integer skip;
    // Sent as the take element after skip, matching propOrder.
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
     * Gets the value of the childInteractionTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childInteractionTypes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildInteractionTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getChildInteractionTypes() {
        // Creates the list on first access so it is never null. An empty list sends no
        // childInteractionTypes elements, the same as never calling this method.
        if (childInteractionTypes == null) {
            childInteractionTypes = new ArrayList<String>();
        }
        return this.childInteractionTypes;
    }

    /**
     * Gets the value of the childId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChildId() {
        return childId;
    }

    /**
     * Sets the value of the childId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChildId(Long value) {
        this.childId = value;
    }

    /**
     * Gets the value of the childAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChildAreaId() {
        return childAreaId;
    }

    /**
     * Sets the value of the childAreaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChildAreaId(String value) {
        this.childAreaId = value;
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

    /**
     * Gets the value of the dateTimeFrom property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateTimeFrom() {
        return dateTimeFrom;
    }

    /**
     * Sets the value of the dateTimeFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateTimeFrom(XMLGregorianCalendar value) {
        this.dateTimeFrom = value;
    }

    /**
     * Gets the value of the dateTimeTo property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDateTimeTo() {
        return dateTimeTo;
    }

    /**
     * Sets the value of the dateTimeTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDateTimeTo(XMLGregorianCalendar value) {
        this.dateTimeTo = value;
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
