package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalOperationalProfiles complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalOperationalProfiles">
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
@XmlType(name = "getCcmsCcbApprovalOperationalProfiles", propOrder = { "ccbApprovalPkId", "rowOffset", "rowLimit", "orderDateDesc" })
public class GetCcmsCcbApprovalOperationalProfiles {

    // JAXB binds these fields directly rather than through the accessors, and serializes them in
    // propOrder: ccbApprovalPkId, rowOffset, rowLimit, orderDateDesc. Renaming a field without
    // updating propOrder makes the JAXB context fail to build.
    protected Long ccbApprovalPkId;
    protected Integer rowOffset;
    // Boxed types let a limit or offset be left unset. Null fields emit no element, whereas
    // primitives would always send 0.
    protected Integer rowLimit;
    // Likewise, null here sends no orderDateDesc element at all, which is distinct from sending
    // false.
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
        // Returns Boolean, not boolean, so a caller that unboxes without a null check gets
        // NullPointerException when the element was absent.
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
