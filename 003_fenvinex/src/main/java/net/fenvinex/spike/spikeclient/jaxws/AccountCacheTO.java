package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A collection of token objects representing cached accounts.
 * 
 * <p>Java class for accountCacheTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accountCacheTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accounts" type="simpleAccountTO" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="incremental" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="requestTimestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountCacheTO", propOrder = {
    "accounts",
    "incremental",
    "requestTimestamp"
})
public class AccountCacheTO {

    // With nillable = true, a null entry is written as an element marked xsi:nil instead of being
    // dropped. On input, a nil element becomes a null entry, so code walking the list must allow
    // for null.
    @XmlElement(nillable = true)
    protected List<SimpleAccountTO> accounts;
    // incremental may be null, true or false. Only the value sent decides it.
    protected Boolean incremental;
    // Written as xs:dateTime. The getter returns the stored calendar itself.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar requestTimestamp;

    /**
     * Gets the value of the accounts property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the accounts property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAccounts().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SimpleAccountTO }
     * 
     * 
     */
    public List<SimpleAccountTO> getAccounts()
    {
        // The list is created on first access. An absent accounts element therefore gives an empty
        // list, never null. There is no setter, so callers fill the list through this reference.
        if (accounts == null) {
            accounts = new ArrayList<SimpleAccountTO>();
        }
        // Returns the live list, so adds and removes act on this object directly.
        return this.accounts;
    }

    /**
     * Gets the value of the incremental property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIncremental()
    {
        return incremental;
    }

    /**
     * Sets the value of the incremental property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIncremental(Boolean value)
    {
        this.incremental = value;
    }

    /**
     * Gets the value of the requestTimestamp property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRequestTimestamp()
    {
        return requestTimestamp;
    }

    /**
     * Sets the value of the requestTimestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRequestTimestamp(XMLGregorianCalendar value)
    {
        this.requestTimestamp = value;
    }

}
