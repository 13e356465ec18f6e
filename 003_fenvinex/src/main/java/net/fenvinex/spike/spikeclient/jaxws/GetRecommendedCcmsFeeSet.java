package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for getRecommendedCcmsFeeSet complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getRecommendedCcmsFeeSet">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="effectiveDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRecommendedCcmsFeeSet", propOrder = {
    "ccbApprovalPkId",
    "effectiveDate"
})
public class GetRecommendedCcmsFeeSet {

    // The XML element names are taken from these field names under field access. Renaming either
    // changes the wire format and must be matched in propOrder. Null omits ccbApprovalPkId, while
    // 0 is sent.
    protected Long ccbApprovalPkId;
    // The value is marked as xs:dateTime per the schema, and null omits it. An unset timezone on
    // the calendar stays undefined rather than being filled with the local one.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveDate;

    /**
     * Gets the value of the ccbApprovalPkId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getCcbApprovalPkId() {
        return ccbApprovalPkId;
    }

    /**
     * Sets the value of the ccbApprovalPkId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setCcbApprovalPkId(Long value) {
        // JAXB bypasses this setter when unmarshalling because access is by field.
        this.ccbApprovalPkId = value;
    }

    /**
     * Gets the value of the effectiveDate property.
     *
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Sets the value of the effectiveDate property.
     *
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *
     */
    public void setEffectiveDate(XMLGregorianCalendar value) {
        // The caller's calendar is stored without copying, so later edits to it show up in this
        // request.
        this.effectiveDate = value;
    }

}
