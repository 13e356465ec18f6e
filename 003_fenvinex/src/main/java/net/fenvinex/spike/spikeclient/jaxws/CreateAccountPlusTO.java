package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries both a single child with its relationship and a list of child/relationship pairs. This
 * class does not check which form is used or that they agree, so callers must decide that. A null
 * account, holder, child or relationship is omitted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAccountPlusTO", propOrder = {
    "account",
    "accountHolder",
    "child",
    "children",
    "relationship"
})
public class CreateAccountPlusTO {

    protected AccountTO account;
    protected PersonTO accountHolder;
    protected ChildTO child;
    // A null entry in children is written as an explicit nil element rather than dropped.
    @XmlElement(nillable = true)
    protected List<CreateAccountPlusChildTO> children;
    protected ChildRelationshipTO relationship;

    /**
     * Gets the value of the account property.
     * 
     * @return
     *     possible object is
     *     {@link AccountTO }
     *     
     */
    public AccountTO getAccount() {
        return account;
    }

    /**
     * Sets the value of the account property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountTO }
     *     
     */
    public void setAccount(AccountTO value) {
        this.account = value;
    }

    /**
     * Gets the value of the accountHolder property.
     * 
     * @return
     *     possible object is
     *     {@link PersonTO }
     *     
     */
    public PersonTO getAccountHolder() {
        return accountHolder;
    }

    /**
     * Sets the value of the accountHolder property.
     * 
     * @param value
     *     allowed object is
     *     {@link PersonTO }
     *     
     */
    public void setAccountHolder(PersonTO value) {
        this.accountHolder = value;
    }

    /**
     * Gets the value of the child property.
     * 
     * @return
     *     possible object is
     *     {@link ChildTO }
     *     
     */
    public ChildTO getChild() {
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
     * Gets the value of the children property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the children property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChildren().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CreateAccountPlusChildTO }
     * 
     * 
     */
    public List<CreateAccountPlusChildTO> getChildren() {
        // The list is created on first access, so getChildren never returns null. A list that was
        // never touched and an empty list both produce no children elements.
        if (children == null) {
            children = new ArrayList<CreateAccountPlusChildTO>();
        }
        return this.children;
    }

    /**
     * Gets the value of the relationship property.
     * 
     * @return
     *     possible object is
     *     {@link ChildRelationshipTO }
     *     
     */
    public ChildRelationshipTO getRelationship() {
        return relationship;
    }

    /**
     * Sets the value of the relationship property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildRelationshipTO }
     *     
     */
    public void setRelationship(ChildRelationshipTO value) {
        this.relationship = value;
    }

}
