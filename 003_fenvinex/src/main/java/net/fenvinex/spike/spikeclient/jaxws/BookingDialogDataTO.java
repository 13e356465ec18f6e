package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookingDialogDataTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookingDialogDataTO", propOrder = {
    "booking",
    "ccmsCcbApprovals",
    "ccmsEnrolmentClasses",
    "ccmsSessionClasses",
    "ccsEnrolmentArrangementTypes",
    "ccsServices",
    "ccsSessionTypes",
    "chargeParameter",
    "registrations"
})
public class BookingDialogDataTO {

    // Fields are bound directly, and propOrder fixes the element sequence. Every list field has no
    // setter: callers fill the list through its getter, or call clear() and then addAll() to
    // replace its contents.
    protected BookingTO booking;
    // Because these lists are nillable, a null entry is written as an element marked xsi:nil
    // rather than skipped. A list of three items with one null therefore still produces three
    // elements.
    @XmlElement(nillable = true)
    protected List<CcmsCcbApprovalTO> ccmsCcbApprovals;
    @XmlElement(nillable = true)
    protected List<CcmsEnrolmentClassTO> ccmsEnrolmentClasses;
    @XmlElement(nillable = true)
    protected List<CcmsSessionClassTO> ccmsSessionClasses;
    @XmlElement(nillable = true)
    protected List<CcsEnrolmentArrangementTypeTO> ccsEnrolmentArrangementTypes;
    @XmlElement(nillable = true)
    protected List<CcsServiceTO> ccsServices;
    @XmlElement(nillable = true)
    protected List<CcsSessionTypeTO> ccsSessionTypes;
    // This is a single optional object, not a list; when it is null, nothing is written for it.
    protected ChargeParameterPlusTO chargeParameter;
    @XmlElement(nillable = true)
    protected List<ChildRegistrationTO> registrations;

    /**
     * Gets the value of the booking property.
     * 
     * @return
     *     possible object is
     *     {@link BookingTO }
     *     
     */
    public BookingTO getBooking() {
        return booking;
    }

    /**
     * Sets the value of the booking property.
     * 
     * @param value
     *     allowed object is
     *     {@link BookingTO }
     *     
     */
    public void setBooking(BookingTO value) {
        this.booking = value;
    }

    /**
     * Gets the value of the ccmsCcbApprovals property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccmsCcbApprovals property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcmsCcbApprovals().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsCcbApprovalTO }
     * 
     * 
     */
    public List<CcmsCcbApprovalTO> getCcmsCcbApprovals() {
        // The list is created on first access, so this getter never returns null. An absent
        // element and an empty list look the same here: both come back as an empty list. Calling
        // the getter only to read still replaces the null field with an empty list, but
        // marshalling output does not change, because an empty list writes no elements.
        if (ccmsCcbApprovals == null) {
            ccmsCcbApprovals = new ArrayList<CcmsCcbApprovalTO>();
        }
        // The live list is returned, not a copy, so adding or removing items changes this object
        // directly.
        return this.ccmsCcbApprovals;
    }

    /**
     * Gets the value of the ccmsEnrolmentClasses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccmsEnrolmentClasses property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcmsEnrolmentClasses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsEnrolmentClassTO }
     * 
     * 
     */
    public List<CcmsEnrolmentClassTO> getCcmsEnrolmentClasses() {
        // Same lazy creation as the other lists: the result is never null, and an empty result may
        // mean the element was absent.
        if (ccmsEnrolmentClasses == null) {
            ccmsEnrolmentClasses = new ArrayList<CcmsEnrolmentClassTO>();
        }
        return this.ccmsEnrolmentClasses;
    }

    /**
     * Gets the value of the ccmsSessionClasses property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccmsSessionClasses property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcmsSessionClasses().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcmsSessionClassTO }
     * 
     * 
     */
    public List<CcmsSessionClassTO> getCcmsSessionClasses() {
        if (ccmsSessionClasses == null) {
            ccmsSessionClasses = new ArrayList<CcmsSessionClassTO>();
        }
        return this.ccmsSessionClasses;
    }

    /**
     * Gets the value of the ccsEnrolmentArrangementTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccsEnrolmentArrangementTypes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcsEnrolmentArrangementTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcsEnrolmentArrangementTypeTO }
     * 
     * 
     */
    public List<CcsEnrolmentArrangementTypeTO> getCcsEnrolmentArrangementTypes() {
        if (ccsEnrolmentArrangementTypes == null) {
            ccsEnrolmentArrangementTypes = new ArrayList<CcsEnrolmentArrangementTypeTO>();
        }
        return this.ccsEnrolmentArrangementTypes;
    }

    /**
     * Gets the value of the ccsServices property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccsServices property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcsServices().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcsServiceTO }
     * 
     * 
     */
    public List<CcsServiceTO> getCcsServices() {
        if (ccsServices == null) {
            ccsServices = new ArrayList<CcsServiceTO>();
        }
        return this.ccsServices;
    }

    /**
     * Gets the value of the ccsSessionTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ccsSessionTypes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCcsSessionTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CcsSessionTypeTO }
     * 
     * 
     */
    public List<CcsSessionTypeTO> getCcsSessionTypes() {
        if (ccsSessionTypes == null) {
            ccsSessionTypes = new ArrayList<CcsSessionTypeTO>();
        }
        return this.ccsSessionTypes;
    }

    /**
     * Gets the value of the chargeParameter property.
     * 
     * @return
     *     possible object is
     *     {@link ChargeParameterPlusTO }
     *     
     */
    public ChargeParameterPlusTO getChargeParameter() {
        return chargeParameter;
    }

    /**
     * Sets the value of the chargeParameter property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChargeParameterPlusTO }
     *     
     */
    public void setChargeParameter(ChargeParameterPlusTO value) {
        this.chargeParameter = value;
    }

    /**
     * Gets the value of the registrations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the registrations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRegistrations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChildRegistrationTO }
     * 
     * 
     */
    public List<ChildRegistrationTO> getRegistrations() {
        // Same lazy creation: the result is never null, and null entries added here are written as
        // nil elements.
        if (registrations == null) {
            registrations = new ArrayList<ChildRegistrationTO>();
        }
        return this.registrations;
    }

}
