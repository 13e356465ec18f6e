package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for accountPlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accountPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="account" type="accountTO" minOccurs="0"/>
 *         &lt;element name="BPayBillerCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BPayReferenceNumber" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="childRegistrations" type="childRegistrationTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountPlusTO", propOrder = {
    "account",
    "bPayBillerCode",
    "bPayReferenceNumber",
    "childRegistrations"
})
public class AccountPlusTO {

    // account holds a nested accountTO element, or null when it is absent.
    protected AccountTO account;
    // The XML element is named BPayBillerCode with a capital B, while the field and the propOrder
    // entry use bPayBillerCode. Renaming the field needs the propOrder entry changed too, but the
    // element name stays fixed by this annotation.
    @XmlElement(name = "BPayBillerCode")
    protected String bPayBillerCode;
    // Maps to xs:long with the capitalised element name BPayReferenceNumber. It is held as a Long,
    // so leading zeros are not kept.
    @XmlElement(name = "BPayReferenceNumber")
    protected Long bPayReferenceNumber;
    // A null entry in this list is written as an xsi:nil element and read back as null.
    @XmlElement(nillable = true)
    protected List<ChildRegistrationTO> childRegistrations;

    /**
     * Gets the value of the account property.
     * 
     * @return
     *     possible object is
     *     {@link AccountTO }
     *     
     */
    public AccountTO getAccount() {
        return account;
    }

    /**
     * Sets the value of the account property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountTO }
     *     
     */
    public void setAccount(AccountTO value) {
        this.account = value;
    }

    /**
     * Gets the value of the bPayBillerCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBPayBillerCode() {
        return bPayBillerCode;
    }

    /**
     * Sets the value of the bPayBillerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBPayBillerCode(String value) {
        this.bPayBillerCode = value;
    }

    /**
     * Gets the value of the bPayReferenceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getBPayReferenceNumber() {
        return bPayReferenceNumber;
    }

    /**
     * Sets the value of the bPayReferenceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBPayReferenceNumber(Long value) {
        this.bPayReferenceNumber = value;
    }

    /**
     * Gets the value of the childRegistrations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childRegistrations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildRegistrations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChildRegistrationTO }
     * 
     * 
     */
    public List<ChildRegistrationTO> getChildRegistrations()
    {
        // The list is created on first call, so absent child registrations give an empty list,
        // never null. There is no setter.
        if (childRegistrations == null) {
            childRegistrations = new ArrayList<ChildRegistrationTO>();
        }
        // Returns the live list, so changes act on this object directly.
        return this.childRegistrations;
    }

}
