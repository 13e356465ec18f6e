package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Pairs one child with one relationship so that each child in a list carries its own relationship.
 * Nothing here requires both to be set. A null field is simply not written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createAccountPlusChildTO", propOrder = {
    "child",
    "relationship"
})
public class CreateAccountPlusChildTO {

    protected ChildTO child;
    protected ChildRelationshipTO relationship;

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
