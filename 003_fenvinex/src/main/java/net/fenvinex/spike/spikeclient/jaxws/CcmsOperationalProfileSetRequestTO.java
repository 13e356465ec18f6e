package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ccmsOperationalProfileSetRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsOperationalProfileSetRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="deletedOperationalHourPkIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="operationalHours" type="ccmsOperationalHourTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="operationalProfile" type="ccmsOperationalProfileTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsOperationalProfileSetRequestTO", propOrder = {
    "deletedOperationalHourPkIds",
    "operationalHours",
    "operationalProfile"
})
public class CcmsOperationalProfileSetRequestTO {

    // Carries a profile, its hours and the hour ids to delete. The class does not check that a
    // deleted id is missing from operationalHours, that ids are unique, or that the hours point to
    // this profile. nillable lets null entries be sent as xsi:nil elements.
    @XmlElement(nillable = true)
    protected List<Long> deletedOperationalHourPkIds;
    @XmlElement(nillable = true)
    protected List<CcmsOperationalHourTO> operationalHours;
    // Optional; a request with no profile still sends its hour lists.
    protected CcmsOperationalProfileTO operationalProfile;

    /**
     * Gets the value of the deletedOperationalHourPkIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deletedOperationalHourPkIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeletedOperationalHourPkIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getDeletedOperationalHourPkIds() {
        // Never null after this call. An empty list and an uncreated one both marshal to no
        // elements, so "no deletions" and "never set" look the same.
        if (deletedOperationalHourPkIds == null) {
            deletedOperationalHourPkIds = new ArrayList<Long>();
        }
        return this.deletedOperationalHourPkIds;
    }

    /**
     * Gets the value of the operationalHours property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the operationalHours property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOperationalHours().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsOperationalHourTO }
     * 
     * 
     */
    public List<CcmsOperationalHourTO> getOperationalHours() {
        // Lazy creation is unsynchronized: concurrent first calls can each build a list, and
        // additions to one are lost.
        if (operationalHours == null) {
            operationalHours = new ArrayList<CcmsOperationalHourTO>();
        }
        return this.operationalHours;
    }

    /**
     * Gets the value of the operationalProfile property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsOperationalProfileTO }
     *     
     */
    public CcmsOperationalProfileTO getOperationalProfile() {
        return operationalProfile;
    }

    /**
     * Sets the value of the operationalProfile property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsOperationalProfileTO }
     *     
     */
    public void setOperationalProfile(CcmsOperationalProfileTO value) {
        // Stores the reference given, so later changes to that profile show in the request.
        this.operationalProfile = value;
    }

}
