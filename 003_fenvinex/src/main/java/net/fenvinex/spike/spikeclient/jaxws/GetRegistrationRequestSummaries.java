package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRegistrationRequestSummaries complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getRegistrationRequestSummaries">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnitId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="registrationRequestStatuses" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="accountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="childId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="chargeId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="registrationRequestChildcareBasisId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="skip" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="take" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRegistrationRequestSummaries", propOrder = {
    "administrationUnitId",
    "registrationRequestStatuses",
    "accountId",
    "childId",
    "chargeId",
    "registrationRequestChildcareBasisId",
    "skip",
    "take"
})
public class GetRegistrationRequestSummaries {

    // Every scalar filter here is a wrapper type so that null means the element is left out. A
    // primitive would always be marshalled, sending 0 for unset ids.
    protected Long administrationUnitId;
    // This is a repeated string element. Each status is sent as its own
    // registrationRequestStatuses element, in list order, placed between administrationUnitId and
    // accountId as fixed by propOrder.
    protected List<String> registrationRequestStatuses;
    protected Long accountId;
    protected Long childId;
    protected Long chargeId;
    // This is a string, unlike the numeric ids around it. Null omits it, and an empty string sends
    // an empty element.
    protected String registrationRequestChildcareBasisId;
    // skip and take are sent as xs:int, and null leaves each one out. Values are not range-checked
    // in this class, so a negative number is marshalled as it is.
    protected Integer skip;
    protected Integer take;

    /**
     * Gets the value of the administrationUnitId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    /**
     * Sets the value of the administrationUnitId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
    }

    /**
     * Gets the value of the registrationRequestStatuses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the registrationRequestStatuses property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRegistrationRequestStatuses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getRegistrationRequestStatuses() {
        // The only way to set statuses is through this live list. It is created on first use, so a
        // request where it is never touched carries no status elements.
        if (registrationRequestStatuses == null) {
            registrationRequestStatuses = new ArrayList<String>();
        }
        return this.registrationRequestStatuses;
    }

    /**
     * Gets the value of the accountId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountId() {
        return accountId;
    }

    /**
     * Sets the value of the accountId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountId(Long value) {
        // As with the other setters, null removes the element from the marshalled request rather
        // than sending an empty value.
        this.accountId = value;
    }

    /**
     * Gets the value of the childId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChildId() {
        return childId;
    }

    /**
     * Sets the value of the childId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChildId(Long value) {
        this.childId = value;
    }

    /**
     * Gets the value of the chargeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChargeId() {
        return chargeId;
    }

    /**
     * Sets the value of the chargeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChargeId(Long value) {
        this.chargeId = value;
    }

    /**
     * Gets the value of the registrationRequestChildcareBasisId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegistrationRequestChildcareBasisId() {
        return registrationRequestChildcareBasisId;
    }

    /**
     * Sets the value of the registrationRequestChildcareBasisId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegistrationRequestChildcareBasisId(String value) {
        this.registrationRequestChildcareBasisId = value;
    }

    /**
     * Gets the value of the skip property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSkip() {
        return skip;
    }

    /**
     * Sets the value of the skip property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSkip(Integer value) {
        // Stored unchanged, with no check that skip is zero or positive.
        this.skip = value;
    }

    /**
     * Gets the value of the take property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTake() {
        return take;
    }

    /**
     * Sets the value of the take property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTake(Integer value) {
        // Stored unchanged. take is not checked against zero or any upper limit here.
        this.take = value;
    }

}
