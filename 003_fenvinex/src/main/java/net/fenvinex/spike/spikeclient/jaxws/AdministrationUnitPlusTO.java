package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for administrationUnitPlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="administrationUnitPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="administrationUnit" type="administrationUnitTO" minOccurs="0"/>
 *         &lt;element name="ccbApprovals" type="ccmsCcbApprovalTO" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ccsServices" type="ccsServiceTO" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="charges" type="chargeTO" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="groups" type="groupTO" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="organisationAvailableSmsMessages" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "administrationUnitPlusTO", propOrder = {
    "administrationUnit",
    "ccbApprovals",
    "ccsServices",
    "charges",
    "groups",
    "organisationAvailableSmsMessages"
})
public class AdministrationUnitPlusTO {

    // Wraps one administration unit with four related lists and a count. The lists have no
    // setters, so callers add to the list returned by each getter.
    protected AdministrationUnitTO administrationUnit;
    // With nillable=true, a null entry inside this list is written as an element marked xsi:nil.
    // The same rule applies to the three lists below.
    @XmlElement(nillable = true)
    protected List<CcmsCcbApprovalTO> ccbApprovals;
    @XmlElement(nillable = true)
    protected List<CcsServiceTO> ccsServices;
    @XmlElement(nillable = true)
    protected List<ChargeTO> charges;
    @XmlElement(nillable = true)
    protected List<GroupTO> groups;
    // An Integer, so an absent count (null) differs from 0. Unboxing a null into int throws
    // NullPointerException.
    protected Integer organisationAvailableSmsMessages;

    /**
     * Gets the value of the administrationUnit property.
     * 
     * @return
     *     possible object is
     *     {@link AdministrationUnitTO }
     *     
     */
    public AdministrationUnitTO getAdministrationUnit() {
        return administrationUnit;
    }

    /**
     * Sets the value of the administrationUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link AdministrationUnitTO }
     *     
     */
    public void setAdministrationUnit(AdministrationUnitTO value) {
        this.administrationUnit = value;
    }

    /**
     * Gets the value of the ccbApprovals property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccbApprovals property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcbApprovals().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsCcbApprovalTO }
     * 
     * 
     */
    public List<CcmsCcbApprovalTO> getCcbApprovals() {
        // Creates the list on first use, so this getter never returns null. A list that was never
        // set and one sent with no entries both read as empty, so callers cannot tell the two
        // apart.
        if (ccbApprovals == null) {
            ccbApprovals = new ArrayList<CcmsCcbApprovalTO>();
        }
        // This is the live list, not a copy. Adding or removing entries changes what gets
        // marshalled.
        return this.ccbApprovals;
    }

    /**
     * Gets the value of the ccsServices property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccsServices property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcsServices().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcsServiceTO }
     * 
     * 
     */
    public List<CcsServiceTO> getCcsServices() {
        // Same lazy creation as the other lists: never null, and an empty list sends no
        // ccsServices elements.
        if (ccsServices == null) {
            ccsServices = new ArrayList<CcsServiceTO>();
        }
        return this.ccsServices;
    }

    /**
     * Gets the value of the charges property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the charges property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCharges().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChargeTO }
     * 
     * 
     */
    public List<ChargeTO> getCharges() {
        // Same lazy creation: never null, and an empty list sends no charges elements.
        if (charges == null) {
            charges = new ArrayList<ChargeTO>();
        }
        return this.charges;
    }

    /**
     * Gets the value of the groups property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the groups property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GroupTO }
     * 
     * 
     */
    public List<GroupTO> getGroups() {
        // Same lazy creation: never null, and an empty list sends no groups elements.
        if (groups == null) {
            groups = new ArrayList<GroupTO>();
        }
        return this.groups;
    }

    /**
     * Gets the value of the organisationAvailableSmsMessages property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOrganisationAvailableSmsMessages() {
        // May return null when the element was absent. Check before unboxing to int.
        return organisationAvailableSmsMessages;
    }

    /**
     * Sets the value of the organisationAvailableSmsMessages property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOrganisationAvailableSmsMessages(Integer value) {
        this.organisationAvailableSmsMessages = value;
    }

}
