/*
 * Request wrapper for the updateGroupPreferredUtilisation web service call, bound to XML by JAXB.
 * Its one optional child, groupPreferredUtilisationUpdateRequest, carries a
 * GroupPreferredUtilisationUpdateRequestTO. Because access is by field, JAXB uses the field and
 * not the accessors, and the propOrder entry must keep matching the field name.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for updateGroupPreferredUtilisation complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="updateGroupPreferredUtilisation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="groupPreferredUtilisationUpdateRequest" type="groupPreferredUtilisationUpdateRequestTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateGroupPreferredUtilisation", propOrder = {
    "groupPreferredUtilisationUpdateRequest"
})
public class UpdateGroupPreferredUtilisation {

    // Null until set; with minOccurs 0 and no nillable flag, null yields a request with no child
    // element at all.
    protected GroupPreferredUtilisationUpdateRequestTO groupPreferredUtilisationUpdateRequest;

    /**
     * Gets the value of the groupPreferredUtilisationUpdateRequest property.
     * 
     * @return
     *     possible object is
     *     {@link GroupPreferredUtilisationUpdateRequestTO }
     *     
     */
    public GroupPreferredUtilisationUpdateRequestTO getGroupPreferredUtilisationUpdateRequest() {
        return groupPreferredUtilisationUpdateRequest;
    }

    /**
     * Sets the value of the groupPreferredUtilisationUpdateRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupPreferredUtilisationUpdateRequestTO }
     *     
     */
    public void setGroupPreferredUtilisationUpdateRequest(GroupPreferredUtilisationUpdateRequestTO value) {
        // Keeps the caller's object by reference, so it should not be changed after being set if
        // the request is to reflect the values at the time of the call.
        this.groupPreferredUtilisationUpdateRequest = value;
    }

}
