package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ccmsIsCasePlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsIsCasePlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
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
@XmlType(name = "ccmsIsCasePlusTO", propOrder = {
    "isCase",
    "isCaseChildren",
    "isCaseEmployees"
})
public class CcmsIsCasePlusTO {

    // Holds one case with its child and employee lists, and the case may be null. An empty list
    // and a list never created marshal the same way, as no elements at all.
    protected CcmsIsCaseTO isCase;
    // nillable lets a null entry in the list be written as an element marked xsi:nil instead of
    // being dropped.
    @XmlElement(nillable = true)
    protected List<CcmsIsCaseChildTO> isCaseChildren;
    @XmlElement(nillable = true)
    protected List<CcmsIsCaseEmployeeTO> isCaseEmployees;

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
        // Never returns null. The lazy creation is unsynchronized, so two threads making the first
        // call together can each get a different list, and one set of additions is lost. There is
        // no setter, so replace contents with clear and addAll.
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
