package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for childEnrolmentTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childEnrolmentTO", propOrder = { "child", "childRegistration", "existingAccountId", "existingPeopleIds", "existingPeopleRelationship", "newAccount", "newPeople", "newPeopleRelationship", "siblingChildId" })
public class ChildEnrolmentTO {

    // Pairs existing and new records: existingAccountId with newAccount, and existingPeopleIds
    // with newPeople. This class neither requires one of each pair nor forbids both, and all nine
    // fields are optional.
    protected ChildTO child;
    protected ChildRegistrationTO childRegistration;
    protected Long existingAccountId;
    // Ids travel as repeated xs:long elements. A null entry is written with xsi:nil, and
    // duplicates are kept as given.
    @XmlElement(nillable = true)
    protected List<Long> existingPeopleIds;
    // There are two relationship lists, one for existing people and one for new. Nothing here ties
    // their sizes or order to existingPeopleIds or newPeople.
    @XmlElement(nillable = true)
    protected List<ChildRelationshipTO> existingPeopleRelationship;
    protected AccountTO newAccount;
    @XmlElement(nillable = true)
    protected List<PersonTO> newPeople;
    @XmlElement(nillable = true)
    protected List<ChildRelationshipTO> newPeopleRelationship;
    protected Long siblingChildId;

    /**
     * Gets the value of the child property.
     * 
     * @return possible object is {@link ChildTO }
     * 
     */
    public ChildTO getChild() {
        return child;
    }

    /**
     * Sets the value of the child property.
     * 
     * @param value
     *            allowed object is {@link ChildTO }
     * 
     */
    public void setChild(ChildTO value) {
        this.child = value;
    }

    /**
     * Gets the value of the childRegistration property.
     * 
     * @return possible object is {@link ChildRegistrationTO }
     * 
     */
    public ChildRegistrationTO getChildRegistration() {
        return childRegistration;
    }

    /**
     * Sets the value of the childRegistration property.
     * 
     * @param value
     *            allowed object is {@link ChildRegistrationTO }
     * 
     */
    public void setChildRegistration(ChildRegistrationTO value) {
        this.childRegistration = value;
    }

    /**
     * Gets the value of the existingAccountId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getExistingAccountId() {
        return existingAccountId;
    }

    /**
     * Sets the value of the existingAccountId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setExistingAccountId(Long value) {
        this.existingAccountId = value;
    }

    /**
     * Gets the value of the existingPeopleIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the existingPeopleIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getExistingPeopleIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Long }
     * 
     * 
     */
    public List<Long> getExistingPeopleIds() {
        // The list is created on first read, so callers never get null. The same ArrayList is
        // returned afterwards, and with no setter all changes go through it.
        if (existingPeopleIds == null) {
            existingPeopleIds = new ArrayList<Long>();
        }
        return this.existingPeopleIds;
    }

    /**
     * Gets the value of the existingPeopleRelationship property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the existingPeopleRelationship property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getExistingPeopleRelationship().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ChildRelationshipTO }
     * 
     * 
     */
    public List<ChildRelationshipTO> getExistingPeopleRelationship() {
        if (existingPeopleRelationship == null) {
            existingPeopleRelationship = new ArrayList<ChildRelationshipTO>();
        }
        return this.existingPeopleRelationship;
    }

    /**
     * Gets the value of the newAccount property.
     * 
     * @return possible object is {@link AccountTO }
     * 
     */
    public AccountTO getNewAccount() {
        return newAccount;
    }

    /**
     * Sets the value of the newAccount property.
     * 
     * @param value
     *            allowed object is {@link AccountTO }
     * 
     */
    public void setNewAccount(AccountTO value) {
        this.newAccount = value;
    }

    /**
     * Gets the value of the newPeople property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the newPeople property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNewPeople().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link PersonTO }
     * 
     * 
     */
    public List<PersonTO> getNewPeople() {
        // Follows the same live-list rule. Items added here are held by reference, not copied.
        if (newPeople == null) {
            newPeople = new ArrayList<PersonTO>();
        }
        return this.newPeople;
    }

    /**
     * Gets the value of the newPeopleRelationship property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the newPeopleRelationship property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNewPeopleRelationship().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ChildRelationshipTO }
     * 
     * 
     */
    public List<ChildRelationshipTO> getNewPeopleRelationship() {
        if (newPeopleRelationship == null) {
            newPeopleRelationship = new ArrayList<ChildRelationshipTO>();
        }
        return this.newPeopleRelationship;
    }

    /**
     * Gets the value of the siblingChildId property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getSiblingChildId() {
        // A plain Long id. Null omits the element, and this class does not check it against the
        // child.
        return siblingChildId;
    }

    /**
     * Sets the value of the siblingChildId property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setSiblingChildId(Long value) {
        this.siblingChildId = value;
    }

}
