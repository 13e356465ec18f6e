package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ccmsOperationalProfilePlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsOperationalProfilePlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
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
@XmlType(name = "ccmsOperationalProfilePlusTO", propOrder = {
    "operationalHours",
    "operationalProfile"
})
public class CcmsOperationalProfilePlusTO {

    // A profile together with its hours. nillable lets a null entry in the list be written as an
    // xsi:nil element instead of being skipped.
    @XmlElement(nillable = true)
    protected List<CcmsOperationalHourTO> operationalHours;
    // May be null; the hours list is still sent when it has entries, with no profile beside it.
    protected CcmsOperationalProfileTO operationalProfile;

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
        // Never null after this call. Creation is unsynchronized, so first calls from two threads
        // can each build a list, and additions to one are lost. Use clear and addAll to replace
        // contents.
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
        this.operationalProfile = value;
    }

}
