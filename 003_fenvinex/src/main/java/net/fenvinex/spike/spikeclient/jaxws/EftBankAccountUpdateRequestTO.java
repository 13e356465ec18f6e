package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * EFT bank account values for EFT account update
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eftBankAccountUpdateRequestTO", propOrder = {
    "bankAccount",
    "credential",
    "updateActive",
    "updateBsb",
    "updateFrom",
    "updateHolder",
    "updateNumber",
    "updateOrganisationName",
    "updateTo"
})
public class EftBankAccountUpdateRequestTO {

    // The update flags are named after fields. Bsb, Holder, Number and OrganisationName match
    // EftBankAccountTO, while Active, From and To match EftCredentialTO. No flag exists for id,
    // created, modified, financialAccountId or userAccountName.
    protected EftBankAccountTO bankAccount;
    protected EftCredentialTO credential;
    // Each flag is a Boolean wrapper with three states: true, false and null. A null flag is left
    // out of the XML entirely.
    protected Boolean updateActive;
    protected Boolean updateBsb;
    protected Boolean updateFrom;
    protected Boolean updateHolder;
    protected Boolean updateNumber;
    protected Boolean updateOrganisationName;
    // propOrder lists the flags alphabetically and fixes their element order. A new field must be
    // added to that list too, or the JAXB context fails to build.
    protected Boolean updateTo;

    /**
     * Gets the value of the bankAccount property.
     * 
     * @return
     *     possible object is
     *     {@link EftBankAccountTO }
     *     
     */
    public EftBankAccountTO getBankAccount() {
        return bankAccount;
    }

    /**
     * Sets the value of the bankAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftBankAccountTO }
     *     
     */
    public void setBankAccount(EftBankAccountTO value) {
        // This class does not tie a flag to its value. A flag may be set with no bankAccount, and
        // a value may be set with no flag.
        this.bankAccount = value;
    }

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
     * Gets the value of the updateActive property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateActive() {
        // This returns the wrapper, not a primitive. Writing if (isUpdateActive()) throws
        // NullPointerException when the flag was never set.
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
     * Gets the value of the updateBsb property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateBsb() {
        return updateBsb;
    }

    /**
     * Sets the value of the updateBsb property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateBsb(Boolean value) {
        this.updateBsb = value;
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
     * Gets the value of the updateOrganisationName property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateOrganisationName() {
        return updateOrganisationName;
    }

    /**
     * Sets the value of the updateOrganisationName property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateOrganisationName(Boolean value) {
        this.updateOrganisationName = value;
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

}
