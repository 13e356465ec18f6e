package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The id here is a String, not a Long as in most of the other delete requests.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAccountSubsidy", propOrder = {
    "accountSubsidyId"
})
public class DeleteAccountSubsidy {

    // Null leaves the element out; an empty string is still sent as an empty element.
    protected String accountSubsidyId;

    /**
     * Gets the value of the accountSubsidyId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountSubsidyId() {
        return accountSubsidyId;
    }

    /**
     * Sets the value of the accountSubsidyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountSubsidyId(String value) {
        this.accountSubsidyId = value;
    }

}
