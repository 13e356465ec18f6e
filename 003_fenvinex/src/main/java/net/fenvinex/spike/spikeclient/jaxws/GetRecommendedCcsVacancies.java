package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for getRecommendedCcsVacancies complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getRecommendedCcsVacancies">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccsServiceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "getRecommendedCcsVacancies", propOrder = {
    "ccsServiceId",
    "effectiveDateTime"
})
public class GetRecommendedCcsVacancies {

    // This is a String, unlike the Long ids in the other requests. Null leaves the element out,
    // but an empty string is still written as an empty element, so the two are not
    // interchangeable. The field name is the element name and must match propOrder.
    protected String ccsServiceId;
    // The value is marked as xs:dateTime per the schema, and null omits it. An unset timezone on
    // the calendar stays undefined rather than becoming the local one.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveDateTime;

    /**
     * Gets the value of the ccsServiceId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCcsServiceId() {
        return ccsServiceId;
    }

    /**
     * Sets the value of the ccsServiceId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCcsServiceId(String value) {
        // Field access means JAXB writes this field without calling the setter.
        this.ccsServiceId = value;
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
        // The calendar is stored by reference, not copied, so changing it afterwards alters this
        // request.
        this.effectiveDateTime = value;
    }

}
