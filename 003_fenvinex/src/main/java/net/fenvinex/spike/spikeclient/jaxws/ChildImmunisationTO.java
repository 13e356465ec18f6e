package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for childImmunisationTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="childImmunisationTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="exempt" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="immunisationId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="immunised" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="immunisedDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childImmunisationTO", propOrder = {
    "childId",
    "exempt",
    "id",
    "immunisationId",
    "immunised",
    "immunisedDate"
})
public class ChildImmunisationTO {

    // FIELD access binds these fields directly, and their names are the element names. propOrder
    // fixes the output order from childId to immunisedDate, whatever order the setters were called
    // in.
    protected Long childId;
    // exempt and immunised are separate nullable flags. Nothing here stops both being true, or
    // ties immunisedDate to either of them.
    protected Boolean exempt;
    protected Long id;
    // id and immunisationId are both Long, so passing one where the other is meant compiles
    // without complaint.
    protected Long immunisationId;
    protected Boolean immunised;
    // Mapped as xs:dateTime, so the value carries a time part as well as the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar immunisedDate;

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
     * Gets the value of the exempt property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExempt() {
        // Returns Boolean, not boolean. JavaBeans introspection only accepts an is-prefixed reader
        // for primitive boolean, so bean-based tools may see exempt as write-only.
        return exempt;
    }

    /**
     * Sets the value of the exempt property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExempt(Boolean value) {
        this.exempt = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setId(Long value) {
        this.id = value;
    }

    /**
     * Gets the value of the immunisationId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getImmunisationId() {
        return immunisationId;
    }

    /**
     * Sets the value of the immunisationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setImmunisationId(Long value) {
        this.immunisationId = value;
    }

    /**
     * Gets the value of the immunised property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isImmunised() {
        // Null when the element was absent; unboxing it in a condition throws a
        // NullPointerException.
        return immunised;
    }

    /**
     * Sets the value of the immunised property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setImmunised(Boolean value) {
        this.immunised = value;
    }

    /**
     * Gets the value of the immunisedDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getImmunisedDate() {
        return immunisedDate;
    }

    /**
     * Sets the value of the immunisedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setImmunisedDate(XMLGregorianCalendar value) {
        this.immunisedDate = value;
    }

}
