package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Confidence flags for a scheduled transaction on an account.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftScheduledTransactionConfidenceTO", propOrder = {
    "confident",
    "maxCreditCapped",
    "moderateDifference",
    "previousScheduledDebtorsLedgerId",
    "previousScheduledTransactionSuccess",
    "significantDifference"
})
public class EftScheduledTransactionConfidenceTO {

    // Every flag is a nullable Boolean. Null means the element was absent, which is not the same
    // as false, so test with Boolean.TRUE.equals rather than unboxing.
    protected Boolean confident;
    // Each flag is its own element. Nothing here stops moderateDifference and
    // significantDifference from both being true, or confident from disagreeing with them.
    protected Boolean maxCreditCapped;
    protected Boolean moderateDifference;
    // This is the only non-flag value here. It is a Long and is null when the element is missing.
    protected Long previousScheduledDebtorsLedgerId;
    protected Boolean previousScheduledTransactionSuccess;
    protected Boolean significantDifference;

    /**
     * Gets the value of the confident property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isConfident() {
        // Unboxing this result throws NullPointerException when the reply left the element out.
        return confident;
    }

    /**
     * Sets the value of the confident property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setConfident(Boolean value) {
        this.confident = value;
    }

    /**
     * Gets the value of the maxCreditCapped property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMaxCreditCapped() {
        return maxCreditCapped;
    }

    /**
     * Sets the value of the maxCreditCapped property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMaxCreditCapped(Boolean value) {
        this.maxCreditCapped = value;
    }

    /**
     * Gets the value of the moderateDifference property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isModerateDifference() {
        return moderateDifference;
    }

    /**
     * Sets the value of the moderateDifference property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setModerateDifference(Boolean value) {
        this.moderateDifference = value;
    }

    /**
     * Gets the value of the previousScheduledDebtorsLedgerId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPreviousScheduledDebtorsLedgerId() {
        return previousScheduledDebtorsLedgerId;
    }

    /**
     * Sets the value of the previousScheduledDebtorsLedgerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPreviousScheduledDebtorsLedgerId(Long value) {
        this.previousScheduledDebtorsLedgerId = value;
    }

    /**
     * Gets the value of the previousScheduledTransactionSuccess property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPreviousScheduledTransactionSuccess() {
        // Null here means no value was sent, not that the previous transaction failed.
        return previousScheduledTransactionSuccess;
    }

    /**
     * Sets the value of the previousScheduledTransactionSuccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPreviousScheduledTransactionSuccess(Boolean value) {
        this.previousScheduledTransactionSuccess = value;
    }

    /**
     * Gets the value of the significantDifference property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSignificantDifference() {
        return significantDifference;
    }

    /**
     * Sets the value of the significantDifference property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSignificantDifference(Boolean value) {
        this.significantDifference = value;
    }

}
