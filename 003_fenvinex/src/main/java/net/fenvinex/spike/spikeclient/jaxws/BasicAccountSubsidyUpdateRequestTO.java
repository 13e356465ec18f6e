package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for basicAccountSubsidyUpdateRequestTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "basicAccountSubsidyUpdateRequestTO", propOrder = {
    "accountSubsidy",
    "basicAccountSubsidy",
    "updateAmount",
    "updateBookingMaxAmount",
    "updateCalculationMethod",
    "updateCharge",
    "updateChargeCategory",
    "updateChild",
    "updateDayMaxAmount",
    "updateDescription",
    "updateExcludeAbsences",
    "updateFinancialAccount",
    "updateFrom",
    "updateGroup",
    "updateName",
    "updateTo",
    "updateTotalMaxAmount",
    "updateWeekMaxAmount"
})
public class BasicAccountSubsidyUpdateRequestTO {

    // Fields are bound directly (field access), so each field name is also its XML element name,
    // and propOrder must list every field. Renaming a field renames the element on the wire. A
    // field added without a matching propOrder entry makes JAXB reject the class when the context
    // is built.
    protected AccountSubsidyTO accountSubsidy;
    // The two subsidy objects are separate elements, and either may be null. A null object is left
    // out of the message entirely, not sent as an empty element.
    protected BasicAccountSubsidyTO basicAccountSubsidy;
    // Each update flag is a Boolean wrapper, so it has three states: null, true and false. A null
    // flag writes no element at all, so the receiver sees an absent element rather than false. A
    // primitive boolean would always be written, turning every unset flag into an explicit false.
    protected Boolean updateAmount;
    protected Boolean updateBookingMaxAmount;
    protected Boolean updateCalculationMethod;
    protected Boolean updateCharge;
    protected Boolean updateChargeCategory;
    protected Boolean updateChild;
    protected Boolean updateDayMaxAmount;
    protected Boolean updateDescription;
    protected Boolean updateExcludeAbsences;
    protected Boolean updateFinancialAccount;
    protected Boolean updateFrom;
    protected Boolean updateGroup;
    protected Boolean updateName;
    protected Boolean updateTo;
    protected Boolean updateTotalMaxAmount;
    // This is the last flag, and it matches the last propOrder entry; field order and propOrder
    // are kept in the same alphabetical sequence. Any flag added later must appear in both lists.
    protected Boolean updateWeekMaxAmount;

    /**
     * Gets the value of the accountSubsidy property.
     * 
     * @return
     *     possible object is
     *     {@link AccountSubsidyTO }
     *     
     */
    public AccountSubsidyTO getAccountSubsidy() {
        return accountSubsidy;
    }

    /**
     * Sets the value of the accountSubsidy property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountSubsidyTO }
     *     
     */
    public void setAccountSubsidy(AccountSubsidyTO value) {
        this.accountSubsidy = value;
    }

    /**
     * Gets the value of the basicAccountSubsidy property.
     * 
     * @return
     *     possible object is
     *     {@link BasicAccountSubsidyTO }
     *     
     */
    public BasicAccountSubsidyTO getBasicAccountSubsidy() {
        return basicAccountSubsidy;
    }

    /**
     * Sets the value of the basicAccountSubsidy property.
     * 
     * @param value
     *     allowed object is
     *     {@link BasicAccountSubsidyTO }
     *     
     */
    public void setBasicAccountSubsidy(BasicAccountSubsidyTO value) {
        this.basicAccountSubsidy = value;
    }

    /**
     * Gets the value of the updateAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateAmount() {
        // This can return null when the flag was never set or was absent from the XML. Using it
        // directly in a condition unboxes it and throws NullPointerException, so compare with
        // Boolean.TRUE.equals(...) instead. An is-prefixed getter returning the wrapper type is
        // also not picked up by java.beans introspection as a property getter.
        return updateAmount;
    }

    /**
     * Sets the value of the updateAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateAmount(Boolean value) {
        // Passing null clears the flag, so the element is dropped from the next marshalled
        // message. This is different from sending false.
        this.updateAmount = value;
    }

    /**
     * Gets the value of the updateBookingMaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateBookingMaxAmount() {
        // Like every flag getter here, this may return null and must not be unboxed without a
        // check.
        return updateBookingMaxAmount;
    }

    /**
     * Sets the value of the updateBookingMaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateBookingMaxAmount(Boolean value) {
        // Setting this flag says nothing about the amount itself; the value travels separately
        // inside the subsidy objects.
        this.updateBookingMaxAmount = value;
    }

    /**
     * Gets the value of the updateCalculationMethod property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCalculationMethod() {
        return updateCalculationMethod;
    }

    /**
     * Sets the value of the updateCalculationMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCalculationMethod(Boolean value) {
        this.updateCalculationMethod = value;
    }

    /**
     * Gets the value of the updateCharge property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCharge() {
        return updateCharge;
    }

    /**
     * Sets the value of the updateCharge property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCharge(Boolean value) {
        this.updateCharge = value;
    }

    /**
     * Gets the value of the updateChargeCategory property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateChargeCategory() {
        return updateChargeCategory;
    }

    /**
     * Sets the value of the updateChargeCategory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateChargeCategory(Boolean value) {
        this.updateChargeCategory = value;
    }

    /**
     * Gets the value of the updateChild property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateChild() {
        return updateChild;
    }

    /**
     * Sets the value of the updateChild property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateChild(Boolean value) {
        this.updateChild = value;
    }

    /**
     * Gets the value of the updateDayMaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateDayMaxAmount() {
        return updateDayMaxAmount;
    }

    /**
     * Sets the value of the updateDayMaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateDayMaxAmount(Boolean value) {
        this.updateDayMaxAmount = value;
    }

    /**
     * Gets the value of the updateDescription property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateDescription() {
        return updateDescription;
    }

    /**
     * Sets the value of the updateDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateDescription(Boolean value) {
        this.updateDescription = value;
    }

    /**
     * Gets the value of the updateExcludeAbsences property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateExcludeAbsences() {
        return updateExcludeAbsences;
    }

    /**
     * Sets the value of the updateExcludeAbsences property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateExcludeAbsences(Boolean value) {
        this.updateExcludeAbsences = value;
    }

    /**
     * Gets the value of the updateFinancialAccount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateFinancialAccount() {
        return updateFinancialAccount;
    }

    /**
     * Sets the value of the updateFinancialAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateFinancialAccount(Boolean value) {
        this.updateFinancialAccount = value;
    }

    /**
     * Gets the value of the updateFrom property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateFrom() {
        return updateFrom;
    }

    /**
     * Sets the value of the updateFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateFrom(Boolean value) {
        this.updateFrom = value;
    }

    /**
     * Gets the value of the updateGroup property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateGroup() {
        return updateGroup;
    }

    /**
     * Sets the value of the updateGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateGroup(Boolean value) {
        this.updateGroup = value;
    }

    /**
     * Gets the value of the updateName property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateName() {
        return updateName;
    }

    /**
     * Sets the value of the updateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateName(Boolean value) {
        this.updateName = value;
    }

    /**
     * Gets the value of the updateTo property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTo() {
        return updateTo;
    }

    /**
     * Sets the value of the updateTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTo(Boolean value) {
        this.updateTo = value;
    }

    /**
     * Gets the value of the updateTotalMaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTotalMaxAmount() {
        return updateTotalMaxAmount;
    }

    /**
     * Sets the value of the updateTotalMaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTotalMaxAmount(Boolean value) {
        this.updateTotalMaxAmount = value;
    }

    /**
     * Gets the value of the updateWeekMaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateWeekMaxAmount() {
        return updateWeekMaxAmount;
    }

    /**
     * Sets the value of the updateWeekMaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateWeekMaxAmount(Boolean value) {
        this.updateWeekMaxAmount = value;
    }

}
