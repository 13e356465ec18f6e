package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * class for organisationPlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="organisationPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ccmsServices" type="ccmsServiceTO" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="organisation" type="organisationTO" minOccurs="0"/>
 *         &lt;element name="userAccounts" type="userAccountTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "organisationPlusTO", propOrder = {
    "ccmsServices",
    "organisation",
    "userAccounts"
})
public class OrganisationPlusTO {

    // With nillable set, null entries in these lists are written as xsi:nil elements instead of
    // being dropped. This keeps the list size unchanged across a round trip.
    @XmlElement(nillable = true)
    protected List<CcmsServiceTO> ccmsServices;
    // This may be null, in which case the element is omitted. It is held by reference.
    protected OrganisationTO organisation;
    @XmlElement(nillable = true)
    protected List<UserAccountTO> userAccounts;

    /**
     * Gets the value of the ccmsServices property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccmsServices property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCcmsServices().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CcmsServiceTO }
     * 
     * 
     */
    public List<CcmsServiceTO> getCcmsServices() {
        // The list is created on demand, so this getter never returns null. The entries are the
        // caller's own objects, held by reference and not copied.
        if (ccmsServices == null) {
            ccmsServices = new ArrayList<CcmsServiceTO>();
        }
        return this.ccmsServices;
    }

    /**
     * Gets the value of the organisation property.
     * 
     * @return
     *     possible object is
     *     {@link OrganisationTO }
     *     
     */
    public OrganisationTO getOrganisation() {
        return organisation;
    }

    /**
     * Sets the value of the organisation property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrganisationTO }
     *     
     */
    public void setOrganisation(OrganisationTO value) {
        this.organisation = value;
    }

    /**
     * Gets the value of the userAccounts property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userAccounts property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getUserAccounts().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link UserAccountTO }
     * 
     * 
     */
    public List<UserAccountTO> getUserAccounts() {
        // This uses the same lazy creation. An empty list and a never-touched list both marshal
        // with no userAccounts elements.
        if (userAccounts == null) {
            userAccounts = new ArrayList<UserAccountTO>();
        }
        return this.userAccounts;
    }

}
