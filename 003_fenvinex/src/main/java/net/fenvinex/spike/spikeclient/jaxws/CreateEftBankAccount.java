package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEftBankAccount complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEftBankAccount", propOrder = {
    "eftBankAccountCreateRequest"
})
public class CreateEftBankAccount {

    // JAXB binds this field directly rather than through the accessors. Its name is therefore the
    // XML element name and must match the propOrder entry, or building the JAXB context fails.
    protected EftBankAccountCreateRequestTO eftBankAccountCreateRequest;

    /**
     * Gets the value of the eftBankAccountCreateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link EftBankAccountCreateRequestTO }
     *     
     */
    public EftBankAccountCreateRequestTO getEftBankAccountCreateRequest() {
        return eftBankAccountCreateRequest;
    }

    /**
     * Sets the value of the eftBankAccountCreateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftBankAccountCreateRequestTO }
     *     
     */
    public void setEftBankAccountCreateRequest(EftBankAccountCreateRequestTO value) {
        // Null is accepted, and it leaves the element out of the marshalled message.
        this.eftBankAccountCreateRequest = value;
    }

}
