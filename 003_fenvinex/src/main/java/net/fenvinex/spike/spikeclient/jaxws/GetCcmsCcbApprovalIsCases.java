package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCcmsCcbApprovalIsCases complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCcmsCcbApprovalIsCases">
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
@XmlType(name = "getCcmsCcbApprovalIsCases", propOrder = { "ccbApprovalPkId", "rowOffset", "rowLimit", "orderDateDesc" })
public class GetCcmsCcbApprovalIsCases {

    // These fields carry the request. JAXB accesses them directly and emits them in the propOrder
    // sequence ccbApprovalPkId, rowOffset, rowLimit, orderDateDesc, which must stay in step with
    // the schema sequence above.
    protected Long ccbApprovalPkId;
    // Integer rather than int, so an unset offset or limit is simply absent from the message, as
    // minOccurs="0" allows. Setting either back to null removes it again.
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
        // May return null when orderDateDesc was never set or was absent. The is-prefix does not
        // matter to JAXB here because binding goes through the field.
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
