package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for getAdministrationUnitCcsVacancies complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getAdministrationUnitCcsVacancies">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitCcsVacancies", propOrder = {
    "administrationUnitId",
    "effectiveDateTime"
})
public class GetAdministrationUnitCcsVacancies {

    // The field is boxed so that null omits the administrationUnitId element, as minOccurs="0"
    // allows. Elements are written in propOrder order, so administrationUnitId always goes before
    // effectiveDateTime.
    protected Long administrationUnitId;
    // @XmlSchemaType writes the calendar in xs:dateTime lexical form. Fields left undefined, such
    // as the timezone, are dropped from that form, so a value set without a timezone is sent with
    // no offset. A null value omits the element.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveDateTime;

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
     * Gets the value of the effectiveDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEffectiveDateTime() {
        return effectiveDateTime;
    }

    /**
     * Sets the value of the effectiveDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEffectiveDateTime(XMLGregorianCalendar value) {
        this.effectiveDateTime = value;
    }

}
