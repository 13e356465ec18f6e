package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for userAccountPlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="userAccountPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userAccount" type="{http://client.facades.server.spike.fenvinex.net/}userAccountTO" minOccurs="0"/>
 *         &lt;element name="userPermissions" type="{http://client.facades.server.spike.fenvinex.net/}userPermissionTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userAccountPlusTO", propOrder = {
    "userAccount",
    "userPermissions"
})
public class UserAccountPlusTO {

    // A null value omits userAccount. The permissions are always written after it, because
    // propOrder fixes that order.
    protected UserAccountTO userAccount;
    // Because this is nillable, a null entry in the list is written as a userPermissions element
    // marked xsi:nil rather than being dropped, so the number of entries is kept in the XML.
    @XmlElement(nillable = true)
    protected List<UserPermissionTO> userPermissions;

    /**
     * Gets the value of the userAccount property.
     * 
     * @return
     *     possible object is
     *     {@link UserAccountTO }
     *     
     */
    public UserAccountTO getUserAccount() {
        return userAccount;
    }

    /**
     * Sets the value of the userAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserAccountTO }
     *     
     */
    public void setUserAccount(UserAccountTO value) {
        this.userAccount = value;
    }

    /**
     * Gets the value of the userPermissions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userPermissions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUserPermissions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UserPermissionTO }
     * 
     * 
     */
    public List<UserPermissionTO> getUserPermissions() {
        // Created lazily so callers can add directly. An empty list writes no userPermissions
        // elements at all.
        if (userPermissions == null) {
            userPermissions = new ArrayList<UserPermissionTO>();
        }
        return this.userPermissions;
    }

}
