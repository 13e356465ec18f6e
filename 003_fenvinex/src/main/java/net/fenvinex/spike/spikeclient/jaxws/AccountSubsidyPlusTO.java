package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A token object representing an account subsidy - plus.
 * 
 * <p>Java class for accountSubsidyPlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accountSubsidyPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountSubsidy" type="accountSubsidyTO" minOccurs="0"/>
 *         &lt;element name="basicAccountSubsidy" type="basicAccountSubsidyTO" minOccurs="0"/>
 *         &lt;element name="subsidyType" type="subsidyTypeTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountSubsidyPlusTO", propOrder = {
    "accountSubsidy",
    "basicAccountSubsidy",
    "subsidyType"
})
public class AccountSubsidyPlusTO {

    // All three parts are optional and independent. Any combination of them may be null, and
    // nothing here ties the accountSubsidy to the subsidyType.
    protected AccountSubsidyTO accountSubsidy;
    protected BasicAccountSubsidyTO basicAccountSubsidy;
    protected SubsidyTypeTO subsidyType;

    /**
     * Gets the value of the accountSubsidy property.
     * 
     * @return
     *     possible object is
     *     {@link AccountSubsidyTO }
     *     
     */
    public AccountSubsidyTO getAccountSubsidy()
    {
        // Returns the nested object itself, so changes made through it alter this instance.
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
    public void setAccountSubsidy(AccountSubsidyTO value)
    {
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
    public BasicAccountSubsidyTO getBasicAccountSubsidy()
    {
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
    public void setBasicAccountSubsidy(BasicAccountSubsidyTO value)
    {
        this.basicAccountSubsidy = value;
    }

    /**
     * Gets the value of the subsidyType property.
     * 
     * @return
     *     possible object is
     *     {@link SubsidyTypeTO }
     *     
     */
    public SubsidyTypeTO getSubsidyType()
    {
        return subsidyType;
    }

    /**
     * Sets the value of the subsidyType property.
     * 
     * @param value
     *     allowed object is
     *     {@link SubsidyTypeTO }
     *     
     */
    public void setSubsidyType(SubsidyTypeTO value)
    {
        this.subsidyType = value;
    }

}
