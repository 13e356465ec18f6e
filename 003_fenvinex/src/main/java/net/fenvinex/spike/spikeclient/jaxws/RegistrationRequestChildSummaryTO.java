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
 * <p>Java class for registrationRequestChildSummaryTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="registrationRequestChildSummaryTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="childcare" type="registrationRequestChildcareSummaryTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="dob" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="firstName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="registrationRequestId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="spikeChildId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrationRequestChildSummaryTO", propOrder = {
    "childcare",
    "dob",
    "firstName",
    "id",
    "registrationRequestId",
    "spikeChildId"
})
public class RegistrationRequestChildSummaryTO {

    // Null entries in childcare are written as xsi:nil elements rather than dropped, so readers of
    // this list should expect nulls.
    @XmlElement(nillable = true)
    protected List<RegistrationRequestChildcareSummaryTO> childcare;
    // dob is an xs:dateTime, not an xs:date, so it carries a time of day. The timezone is written
    // only if one is set on the calendar.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dob;
    // This type holds only a first name for a child, and nothing checks that it is non-empty.
    protected String firstName;
    // id and registrationRequestId are Strings, while spikeChildId is a Long, so the two kinds of
    // identifier are not interchangeable.
    protected String id;
    protected String registrationRequestId;
    // The field is boxed, so an absent element leaves it null; unboxing it without a check throws
    // NullPointerException.
    protected Long spikeChildId;

    /**
     * Gets the value of the childcare property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the childcare property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildcare().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RegistrationRequestChildcareSummaryTO }
     * 
     * 
     */
    public List<RegistrationRequestChildcareSummaryTO> getChildcare() {
        // The list is created on first read, so a child with no childcare rows returns an empty
        // list. There is no setter, so entries are added through this list.
        if (childcare == null) {
            childcare = new ArrayList<RegistrationRequestChildcareSummaryTO>();
        }
        return this.childcare;
    }

    /**
     * Gets the value of the dob property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDob() {
        return dob;
    }

    /**
     * Sets the value of the dob property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDob(XMLGregorianCalendar value) {
        this.dob = value;
    }

    /**
     * Gets the value of the firstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the registrationRequestId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    /**
     * Sets the value of the registrationRequestId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegistrationRequestId(String value) {
        this.registrationRequestId = value;
    }

    /**
     * Gets the value of the spikeChildId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSpikeChildId() {
        return spikeChildId;
    }

    /**
     * Sets the value of the spikeChildId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSpikeChildId(Long value) {
        this.spikeChildId = value;
    }

}
