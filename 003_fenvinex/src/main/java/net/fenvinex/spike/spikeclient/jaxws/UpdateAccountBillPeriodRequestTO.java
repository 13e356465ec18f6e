package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the order of elements in the XML, and every field name must appear here. A
 * renamed, added or removed field needs this list changed too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAccountBillPeriodRequestTO", propOrder = {
    "accountId",
    "ccsReasonForChange",
    "ccsSubmitEnrolmentUpdates",
    "effectiveDate",
    "finalize"
})
public class UpdateAccountBillPeriodRequestTO {

    // All fields use wrapper types, so each may be null, and a null field is left out of the XML
    // rather than sent as zero or false.
    protected Long accountId;
    protected String ccsReasonForChange;
    protected Boolean ccsSubmitEnrolmentUpdates;
    // Marshalled as xsd:dateTime, so date, time and any timezone set on the calendar all go into
    // the message.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar effectiveDate;
    // Under FIELD access JAXB reads this field directly, so the is-prefixed getter below plays no
    // part in the XML.
    protected Boolean finalize;

    /**
     * Gets the value of the accountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountId() {
        return accountId;
    }

    /**
     * Sets the value of the accountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountId(Long value) {
        this.accountId = value;
    }

    /**
     * Gets the value of the ccsReasonForChange property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcsReasonForChange() {
        return ccsReasonForChange;
    }

    /**
     * Sets the value of the ccsReasonForChange property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcsReasonForChange(String value) {
        this.ccsReasonForChange = value;
    }

    /**
     * Gets the value of the ccsSubmitEnrolmentUpdates property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCcsSubmitEnrolmentUpdates() {
        return ccsSubmitEnrolmentUpdates;
    }

    /**
     * Sets the value of the ccsSubmitEnrolmentUpdates property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCcsSubmitEnrolmentUpdates(Boolean value) {
        this.ccsSubmitEnrolmentUpdates = value;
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
        this.effectiveDate = value;
    }

    /**
     * Gets the value of the finalize property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFinalize() {
        return finalize;
    }

    /**
     * Sets the value of the finalize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFinalize(Boolean value) {
        this.finalize = value;
    }

}
