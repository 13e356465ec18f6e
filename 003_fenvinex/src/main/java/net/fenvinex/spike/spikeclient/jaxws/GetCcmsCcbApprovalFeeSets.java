package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalFeeSets complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalFeeSets">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="ccbApprovalPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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
@XmlType(name = "getCcmsCcbApprovalFeeSets", propOrder = { "ccbApprovalPkId", "rowOffset", "rowLimit", "orderDateDesc" })
public class GetCcmsCcbApprovalFeeSets {

    // JAXB binds these four fields directly and writes them in propOrder, ccbApprovalPkId first
    // and orderDateDesc last. Reordering the fields does not change the wire order, but editing
    // propOrder does.
    protected Long ccbApprovalPkId;
    // Each value is boxed so null can mean "not sent". A null field produces no element, while a
    // primitive int or boolean would always be sent as 0 or false.
    protected Integer rowOffset;
    protected Integer rowLimit;
    protected Boolean orderDateDesc;

    /**
     * Gets the value of the ccbApprovalPkId property.
     * 
     * @return possible object is
     *         {@link Long }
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
        this.ccbApprovalPkId = value;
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
        // Returns the Boolean as stored, so the result can be null, and unboxing it directly into
        // a boolean would throw NullPointerException.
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
