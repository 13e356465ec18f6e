package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for serverInfoTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="serverInfoTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="authenticatedUser" type="userAccountTO" minOccurs="0"/>
 *         &lt;element name="interfaceVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="systemProperties" type="nameValuePairTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serverInfoTO", propOrder = {
    "authenticatedUser",
    "interfaceVersion",
    "systemProperties",
    "version"
})
public class ServerInfoTO {

    // Field names are the element names under FIELD access; keep them and propOrder in step when
    // renaming.
    protected UserAccountTO authenticatedUser;
    protected String interfaceVersion;
    // A null entry in systemProperties is written as an xsi:nil element, so it still takes a place
    // in the sequence.
    @XmlElement(nillable = true)
    protected List<NameValuePairTO> systemProperties;
    protected String version;

    /**
     * Gets the value of the authenticatedUser property.
     * 
     * @return
     *     possible object is
     *     {@link UserAccountTO }
     *     
     */
    public UserAccountTO getAuthenticatedUser() {
        return authenticatedUser;
    }

    /**
     * Sets the value of the authenticatedUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserAccountTO }
     *     
     */
    public void setAuthenticatedUser(UserAccountTO value) {
        // Keeps the given reference rather than a copy, so later changes to that UserAccountTO are
        // seen when this object is marshalled.
        this.authenticatedUser = value;
    }

    /**
     * Gets the value of the interfaceVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    /**
     * Sets the value of the interfaceVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInterfaceVersion(String value) {
        this.interfaceVersion = value;
    }

    /**
     * Gets the value of the systemProperties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the systemProperties property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSystemProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePairTO }
     * 
     * 
     */
    public List<NameValuePairTO> getSystemProperties() {
        // Created lazily, so the getter never returns null. After unmarshalling a reply with no
        // systemProperties elements, the list is simply empty.
        if (systemProperties == null) {
            systemProperties = new ArrayList<NameValuePairTO>();
        }
        return this.systemProperties;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
