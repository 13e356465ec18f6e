package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBookingRequestPolicies complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getBookingRequestPolicies">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="groupId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 * &lt;element name="rowOffset" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 * &lt;element name="rowLimit" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 * &lt;element name="orderDateDesc" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBookingRequestPolicies", propOrder = { "groupId", "rowOffset", "rowLimit", "orderDateDesc" })
public class GetBookingRequestPolicies {

    // JAXB reads and writes these fields directly, bypassing the accessors below. propOrder fixes
    // the element order as groupId, rowOffset, rowLimit, orderDateDesc.
    protected Long groupId;
    // These are wrapper types rather than primitives, so each value can stay null. A null field is
    // left out of the request, as minOccurs="0" allows, whereas a primitive would always send 0 or
    // false.
    protected Integer rowOffset;
    protected Integer rowLimit;
    protected Boolean orderDateDesc;

    /**
     * Gets the value of the groupId property.
     * 
     * @return possible object is
     *         {@link Long }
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
     * Gets the value of the rowOffset property.
     * 
     * @return possible object is
     *         {@link Integer }
     *         
     */
    public Integer getRowOffset() {
        return rowOffset;
    }

    /**
     * Sets the value of the rowOffset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRowOffset(Integer value) {
        this.rowOffset = value;
    }

    /**
     * Gets the value of the rowLimit property.
     * 
     * @return possible object is
     *         {@link Integer }
     *         
     */
    public Integer getRowLimit() {
        return rowLimit;
    }

    /**
     * Sets the value of the rowLimit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRowLimit(Integer value) {
        this.rowLimit = value;
    }

    /**
     * Gets the value of the orderDateDesc property.
     * 
     * @return possible object is
     *         {@link Boolean }
     *         
     */
    public Boolean isOrderDateDesc() {
        // JAXB binds the field, so the is-prefix on a Boolean return does not affect marshalling.
        // Null here means the element was absent, not false.
        return orderDateDesc;
    }

    /**
     * Sets the value of the orderDateDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOrderDateDesc(Boolean value) {
        this.orderDateDesc = value;
    }

}
