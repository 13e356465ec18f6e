package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for basicAccountSubsidyCreateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="basicAccountSubsidyCreateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountSubsidy" type="accountSubsidyTO" minOccurs="0"/>
 *         &lt;element name="basicAccountSubsidy" type="basicAccountSubsidyTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "basicAccountSubsidyCreateRequestTO", propOrder = {
    "accountSubsidy",
    "basicAccountSubsidy"
})
public class BasicAccountSubsidyCreateRequestTO {

    // Pairs an AccountSubsidyTO with a BasicAccountSubsidyTO. Either may be null, and a null one
    // is left out of the request.
    protected AccountSubsidyTO accountSubsidy;
    protected BasicAccountSubsidyTO basicAccountSubsidy;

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
        // Both setters store the given reference. Later changes to those objects appear in the
        // request.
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

}
