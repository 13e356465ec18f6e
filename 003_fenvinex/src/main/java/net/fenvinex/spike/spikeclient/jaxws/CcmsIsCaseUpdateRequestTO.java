package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ccmsIsCaseUpdateRequestTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsIsCaseUpdateRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="deletedIsCaseChildIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="deletedIsCaseEmployeeIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="isCase" type="ccmsIsCaseTO" minOccurs="0"/>
 *         &lt;element name="isCaseChildren" type="ccmsIsCaseChildTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="isCaseEmployees" type="ccmsIsCaseEmployeeTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsIsCaseUpdateRequestTO", propOrder = {
    "deletedIsCaseChildIds",
    "deletedIsCaseEmployeeIds",
    "isCase",
    "isCaseChildren",
    "isCaseEmployees"
})
public class CcmsIsCaseUpdateRequestTO {

    // Carries a case, its children and employees, plus ids to delete. The class never checks that
    // a deleted id is missing from the matching list, or that ids are unique. nillable lets a null
    // Long in a list be sent as an xsi:nil element rather than skipped.
    @XmlElement(nillable = true)
    protected List<Long> deletedIsCaseChildIds;
    @XmlElement(nillable = true)
    protected List<Long> deletedIsCaseEmployeeIds;
    // Optional. A null case is simply not written, so a request can carry only deletions.
    protected CcmsIsCaseTO isCase;
    @XmlElement(nillable = true)
    protected List<CcmsIsCaseChildTO> isCaseChildren;
    @XmlElement(nillable = true)
    protected List<CcmsIsCaseEmployeeTO> isCaseEmployees;

    /**
     * Gets the value of the deletedIsCaseChildIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deletedIsCaseChildIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeletedIsCaseChildIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getDeletedIsCaseChildIds() {
        // Never null after this call. An empty list and one never created both marshal to no
        // elements, so the XML cannot tell the two apart.
        if (deletedIsCaseChildIds == null) {
            deletedIsCaseChildIds = new ArrayList<Long>();
        }
        return this.deletedIsCaseChildIds;
    }

    /**
     * Gets the value of the deletedIsCaseEmployeeIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deletedIsCaseEmployeeIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeletedIsCaseEmployeeIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getDeletedIsCaseEmployeeIds() {
        // Same lazy, unsynchronized creation as above: concurrent first calls may each build a
        // list, and one set of additions is lost.
        if (deletedIsCaseEmployeeIds == null) {
            deletedIsCaseEmployeeIds = new ArrayList<Long>();
        }
        return this.deletedIsCaseEmployeeIds;
    }

    /**
     * Gets the value of the isCase property.
     * 
     * @return
     *     possible object is
     *     {@link CcmsIsCaseTO }
     *     
     */
    public CcmsIsCaseTO getIsCase() {
        return isCase;
    }

    /**
     * Sets the value of the isCase property.
     * 
     * @param value
     *     allowed object is
     *     {@link CcmsIsCaseTO }
     *     
     */
    public void setIsCase(CcmsIsCaseTO value) {
        // Stores the given reference, so changes made later to that case object are seen here and
        // sent with the request.
        this.isCase = value;
    }

    /**
     * Gets the value of the isCaseChildren property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the isCaseChildren property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIsCaseChildren().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsIsCaseChildTO }
     * 
     * 
     */
    public List<CcmsIsCaseChildTO> getIsCaseChildren() {
        // No setter exists, so replace contents with clear and addAll on the returned list.
        // Assigning a new list needs field access from this package or a subclass.
        if (isCaseChildren == null) {
            isCaseChildren = new ArrayList<CcmsIsCaseChildTO>();
        }
        return this.isCaseChildren;
    }

    /**
     * Gets the value of the isCaseEmployees property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the isCaseEmployees property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIsCaseEmployees().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsIsCaseEmployeeTO }
     * 
     * 
     */
    public List<CcmsIsCaseEmployeeTO> getIsCaseEmployees() {
        if (isCaseEmployees == null) {
            isCaseEmployees = new ArrayList<CcmsIsCaseEmployeeTO>();
        }
        return this.isCaseEmployees;
    }

}
