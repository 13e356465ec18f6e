package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The request to update a preferred utilisation object.
 * 			
 * 
 * <p>Java class for groupPreferredUtilisationUpdateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="groupPreferredUtilisationUpdateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="groupPreferredUtilisation" type="groupPreferredUtilisationTO" minOccurs="0"/>
 *         &lt;element name="updateFri" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateFrom" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateGranularityMinutes" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateMon" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateSat" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateSun" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateThu" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTo" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateTue" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="updateWed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "groupPreferredUtilisationUpdateRequestTO", propOrder = {
    "groupPreferredUtilisation",
    "updateFri",
    "updateFrom",
    "updateGranularityMinutes",
    "updateMon",
    "updateSat",
    "updateSun",
    "updateThu",
    "updateTo",
    "updateTue",
    "updateWed"
})
public class GroupPreferredUtilisationUpdateRequestTO {

    // This may be null, in which case the element is omitted and only the flags are sent. The
    // nested object is held by reference, so edits made to it after setting are marshalled.
    protected GroupPreferredUtilisationTO groupPreferredUtilisation;
    // Each flag has three states. Null omits the element, while TRUE and FALSE are both written
    // out explicitly. Flags exist only for the seven day lists, from, to and granularityMinutes;
    // created, groupId and id have no matching flag.
    protected Boolean updateFri;
    protected Boolean updateFrom;
    protected Boolean updateGranularityMinutes;
    protected Boolean updateMon;
    protected Boolean updateSat;
    protected Boolean updateSun;
    protected Boolean updateThu;
    protected Boolean updateTo;
    protected Boolean updateTue;
    protected Boolean updateWed;

    /**
     * Gets the value of the groupPreferredUtilisation property.
     * 
     * @return
     *     possible object is
     *     {@link GroupPreferredUtilisationTO }
     *     
     */
    public GroupPreferredUtilisationTO getGroupPreferredUtilisation() {
        return groupPreferredUtilisation;
    }

    /**
     * Sets the value of the groupPreferredUtilisation property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupPreferredUtilisationTO }
     *     
     */
    public void setGroupPreferredUtilisation(GroupPreferredUtilisationTO value) {
        this.groupPreferredUtilisation = value;
    }

    /**
     * Gets the value of the updateFri property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateFri() {
        // This returns the stored wrapper, which can be null. A condition such as if
        // (request.isUpdateFri()) throws NullPointerException when the flag was never set;
        // Boolean.TRUE.equals(...) treats null as false instead. JavaBeans introspection only
        // recognises the is prefix for primitive boolean, so bean tools may not see this as a
        // readable property. JAXB is unaffected because it uses field access.
        return updateFri;
    }

    /**
     * Sets the value of the updateFri property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateFri(Boolean value) {
        // Passing null removes the element from the request; it is not the same as sending FALSE.
        this.updateFri = value;
    }

    /**
     * Gets the value of the updateFrom property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateFrom() {
        // This can be null, just like isUpdateFri. Check for null before unboxing.
        return updateFrom;
    }

    /**
     * Sets the value of the updateFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateFrom(Boolean value) {
        this.updateFrom = value;
    }

    /**
     * Gets the value of the updateGranularityMinutes property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateGranularityMinutes() {
        return updateGranularityMinutes;
    }

    /**
     * Sets the value of the updateGranularityMinutes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateGranularityMinutes(Boolean value) {
        this.updateGranularityMinutes = value;
    }

    /**
     * Gets the value of the updateMon property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateMon() {
        return updateMon;
    }

    /**
     * Sets the value of the updateMon property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateMon(Boolean value) {
        this.updateMon = value;
    }

    /**
     * Gets the value of the updateSat property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateSat() {
        return updateSat;
    }

    /**
     * Sets the value of the updateSat property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateSat(Boolean value) {
        this.updateSat = value;
    }

    /**
     * Gets the value of the updateSun property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateSun() {
        return updateSun;
    }

    /**
     * Sets the value of the updateSun property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateSun(Boolean value) {
        this.updateSun = value;
    }

    /**
     * Gets the value of the updateThu property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateThu() {
        return updateThu;
    }

    /**
     * Sets the value of the updateThu property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateThu(Boolean value) {
        this.updateThu = value;
    }

    /**
     * Gets the value of the updateTo property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTo() {
        return updateTo;
    }

    /**
     * Sets the value of the updateTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTo(Boolean value) {
        this.updateTo = value;
    }

    /**
     * Gets the value of the updateTue property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateTue() {
        return updateTue;
    }

    /**
     * Sets the value of the updateTue property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateTue(Boolean value) {
        this.updateTue = value;
    }

    /**
     * Gets the value of the updateWed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUpdateWed() {
        return updateWed;
    }

    /**
     * Sets the value of the updateWed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUpdateWed(Boolean value) {
        this.updateWed = value;
    }

}
