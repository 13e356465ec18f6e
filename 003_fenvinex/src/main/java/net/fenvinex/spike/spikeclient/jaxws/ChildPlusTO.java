package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for childPlusTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="childPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="child" minOccurs="0"/>
 *         &lt;element name="childRegistrations" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="childRelationships" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="relatedChildren" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="startedDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childPlusTO", propOrder = {
    "child",
    "childRegistrations",
    "childRelationships",
    "relatedChildren",
    "startedDate"
})
public class ChildPlusTO {

    // Holds a nested childTO element. Null means the element is left out entirely, not that an
    // empty child is sent.
    protected ChildTO child;
    // With nillable, null entries in these lists are written as xsi:nil elements rather than
    // skipped, so list length and positions are kept on the wire.
    @XmlElement(nillable = true)
    protected List<ChildRegistrationTO> childRegistrations;
    @XmlElement(nillable = true)
    protected List<ChildRelationshipPlusTO> childRelationships;
    // Holds bare Long ids, not ChildTO objects, and may contain nulls because the element is
    // nillable.
    @XmlElement(nillable = true)
    protected List<Long> relatedChildren;
    // Mapped as xs:dateTime, so the value carries a time part.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startedDate;

    /**
     * Gets the value of the child property.
     * 
     * @return
     *     possible object is
     *     {@link ChildTO }
     *     
     */
    public ChildTO getChild() {
        // Null when the message had no child element.
        return child;
    }

    /**
     * Sets the value of the child property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildTO }
     *     
     */
    public void setChild(ChildTO value) {
        this.child = value;
    }

    /**
     * Gets the value of the childRegistrations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childRegistrations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildRegistrations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChildRegistrationTO }
     * 
     * 
     */
    public List<ChildRegistrationTO> getChildRegistrations() {
        // Created on first access, so this never returns null. A list that is never filled
        // marshals to no elements, the same as an absent one.
        if (childRegistrations == null) {
            childRegistrations = new ArrayList<ChildRegistrationTO>();
        }
        return this.childRegistrations;
    }

    /**
     * Gets the value of the childRelationships property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childRelationships property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildRelationships().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChildRelationshipPlusTO }
     * 
     * 
     */
    public List<ChildRelationshipPlusTO> getChildRelationships() {
        // Same lazy creation as getChildRegistrations. The list holds ChildRelationshipPlusTO
        // wrappers, not bare ChildRelationshipTO objects.
        if (childRelationships == null) {
            childRelationships = new ArrayList<ChildRelationshipPlusTO>();
        }
        return this.childRelationships;
    }

    /**
     * Gets the value of the relatedChildren property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relatedChildren property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRelatedChildren().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getRelatedChildren() {
        // Same lazy creation. Entries are Long ids, and any entry may be null.
        if (relatedChildren == null) {
            relatedChildren = new ArrayList<Long>();
        }
        return this.relatedChildren;
    }

    /**
     * Gets the value of the startedDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getStartedDate() {
        return startedDate;
    }

    /**
     * Sets the value of the startedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setStartedDate(XMLGregorianCalendar value) {
        this.startedDate = value;
    }

}
