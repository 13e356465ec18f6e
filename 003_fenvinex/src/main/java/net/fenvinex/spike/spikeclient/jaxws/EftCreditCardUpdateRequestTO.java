package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * EFT credit card values for EFT account update
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftCreditCardUpdateRequestTO", propOrder = {
    "credential",
    "creditCard",
    "updateActive",
    "updateCreditCardTypeId",
    "updateExpiry",
    "updateFrom",
    "updateHint",
    "updateHolder",
    "updateNumber",
    "updateSecurity",
    "updateTo",
    "updateToken"
})
public class EftCreditCardUpdateRequestTO {

    // Flags are named after fields. Expiry, Hint, Holder, Number, Security and Token match
    // EftCreditCardTO, and Active, From and To match EftCredentialTO. The card field typeId has no
    // same-named flag, and updateCreditCardTypeId has no same-named field. No flag exists for
    // created or modified.
    protected EftCredentialTO credential;
    protected EftCreditCardTO creditCard;
    // Every flag is a Boolean with three states: true, false and null. A null flag is omitted from
    // the XML.
    protected Boolean updateActive;
    // The element is named updateCreditCardTypeId after this field. Renaming it for symmetry with
    // typeId would change the wire format.
    protected Boolean updateCreditCardTypeId;
    protected Boolean updateExpiry;
    protected Boolean updateFrom;
    protected Boolean updateHint;
    protected Boolean updateHolder;
    protected Boolean updateNumber;
    protected Boolean updateSecurity;
    protected Boolean updateTo;
    // propOrder keeps the flags in alphabetical order and fixes the element order. A new flag must
    // be inserted there or the JAXB context fails to build.
    protected Boolean updateToken;

    /**
     * Gets the value of the credential property.
     * 
     * @return
     *     possible object is
     *     {@link EftCredentialTO }
     *     
     */
    public EftCredentialTO getCredential() {
        return credential;
    }

    /**
     * Sets the value of the credential property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftCredentialTO }
     *     
     */
    public void setCredential(EftCredentialTO value) {
        this.credential = value;
    }

    /**
     * Gets the value of the creditCard property.
     * 
     * @return
     *     possible object is
     *     {@link EftCreditCardTO }
     *     
     */
    public EftCreditCardTO getCreditCard() {
        return creditCard;
    }

    /**
     * Sets the value of the creditCard property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftCreditCardTO }
     *     
     */
    public void setCreditCard(EftCreditCardTO value) {
        // This class does not link a flag to a value. A flag can be sent with a null creditCard,
        // and a value can be sent without its flag.
        this.creditCard = value;
    }

    /**
     * Gets the value of the updateActive property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateActive() {
        // Returns the wrapper. Unboxing it directly throws NullPointerException when the flag is
        // null.
        return updateActive;
    }

    /**
     * Sets the value of the updateActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateActive(Boolean value) {
        this.updateActive = value;
    }

    /**
     * Gets the value of the updateCreditCardTypeId property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateCreditCardTypeId() {
        return updateCreditCardTypeId;
    }

    /**
     * Sets the value of the updateCreditCardTypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateCreditCardTypeId(Boolean value) {
        this.updateCreditCardTypeId = value;
    }

    /**
     * Gets the value of the updateExpiry property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateExpiry() {
        return updateExpiry;
    }

    /**
     * Sets the value of the updateExpiry property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateExpiry(Boolean value) {
        this.updateExpiry = value;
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
     * Gets the value of the updateHint property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateHint() {
        return updateHint;
    }

    /**
     * Sets the value of the updateHint property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateHint(Boolean value) {
        this.updateHint = value;
    }

    /**
     * Gets the value of the updateHolder property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateHolder() {
        return updateHolder;
    }

    /**
     * Sets the value of the updateHolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateHolder(Boolean value) {
        this.updateHolder = value;
    }

    /**
     * Gets the value of the updateNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateNumber() {
        return updateNumber;
    }

    /**
     * Sets the value of the updateNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateNumber(Boolean value) {
        this.updateNumber = value;
    }

    /**
     * Gets the value of the updateSecurity property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateSecurity() {
        return updateSecurity;
    }

    /**
     * Sets the value of the updateSecurity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateSecurity(Boolean value) {
        this.updateSecurity = value;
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
     * Gets the value of the updateToken property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateToken() {
        return updateToken;
    }

    /**
     * Sets the value of the updateToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateToken(Boolean value) {
        this.updateToken = value;
    }

}
