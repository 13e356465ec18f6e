package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsServiceProfiles complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsServiceProfiles">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsServicePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="rowOffset" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="rowLimit" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="orderDateDesc" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCcmsServiceProfiles", propOrder = {
    "ccmsServicePkId",
    "rowOffset",
    "rowLimit",
    "orderDateDesc"
})
public class GetCcmsServiceProfiles {

    // All four fields are boxed because every element is optional: null leaves that element out of
    // the request, while 0 or false send it. propOrder fixes the element order as ccmsServicePkId,
    // rowOffset, rowLimit, orderDateDesc, whatever the field order.
    protected Long ccmsServicePkId;
    // Sent as xs:int, so values are limited to the Integer range. For example, rowOffset 0 sends a
    // rowOffset element holding 0, whereas null sends nothing.
    protected Integer rowOffset;
    protected Integer rowLimit;
    protected Boolean orderDateDesc;

    /**
     * Gets the value of the ccmsServicePkId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCcmsServicePkId() {
        return ccmsServicePkId;
    }

    /**
     * Sets the value of the ccmsServicePkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCcmsServicePkId(Long value) {
        this.ccmsServicePkId = value;
    }

    /**
     * Gets the value of the rowOffset property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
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
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRowLimit() {
        // Null when unset; unboxing it into an int throws NullPointerException.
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
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isOrderDateDesc() {
        // Returns Boolean, not boolean, despite the is prefix. It is null when unset, so using it
        // directly in a condition throws NullPointerException.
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
