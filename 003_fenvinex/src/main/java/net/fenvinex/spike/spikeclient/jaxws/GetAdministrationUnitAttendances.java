package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de getAdministrationUnitAttendances complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getAdministrationUnitAttendances">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="effectiveTo" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitAttendances", propOrder = { "administrationUnitId", "effectiveFrom", "effectiveTo" })
public class GetAdministrationUnitAttendances {

    // The element order comes from propOrder: administrationUnitId, effectiveFrom, effectiveTo.
    // Each of the three may be null, which omits that element.
    protected Long administrationUnitId;
    // Written as xs:dateTime. Nothing in this class checks that effectiveFrom falls before
    // effectiveTo.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveFrom;
    // Optional independently of effectiveFrom, so a request may carry only one bound of the range.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveTo;

    /**
     * Obtém o valor da propriedade administrationUnitId.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAdministrationUnitId() {
        // Null when unset; check before unboxing.
        return administrationUnitId;
    }

    /**
     * Define o valor da propriedade administrationUnitId.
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
     * Obtém o valor da propriedade effectiveFrom.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEffectiveFrom() {
        // Returns the stored mutable calendar, not a copy, so changes through it alter this
        // request.
        return effectiveFrom;
    }

    /**
     * Define o valor da propriedade effectiveFrom.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEffectiveFrom(XMLGregorianCalendar value) {
        // Stores the reference without copying or comparing it to effectiveTo.
        this.effectiveFrom = value;
    }

    /**
     * Obtém o valor da propriedade effectiveTo.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getEffectiveTo() {
        // Same mutable instance as the field; edits through it change the marshalled request.
        return effectiveTo;
    }

    /**
     * Define o valor da propriedade effectiveTo.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setEffectiveTo(XMLGregorianCalendar value) {
        // Keeps the caller's reference, and no ordering against effectiveFrom is enforced here.
        this.effectiveTo = value;
    }

}
