package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createUserAccount complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createUserAccount", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class CreateUserAccount {

    // arg0, arg1 and arg2 are the element names on the wire, and propOrder fixes them in that
    // order. Renaming any of them changes the message format.
    protected UserAccountTO arg0;
    protected String arg1;
    // Binds each list item as a Long, so every value becomes its own repeated arg2 element.
    @XmlElement(type = Long.class)
    protected List<Long> arg2;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link UserAccountTO }
     *     
     */
    public UserAccountTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserAccountTO }
     *     
     */
    public void setArg0(UserAccountTO value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg1(String value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg2 property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg2().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getArg2() {
        // Created on first access, so this getter never returns null. With no setter, callers fill
        // the list through the returned reference. An empty list marshals the same as null: no
        // arg2 elements.
        if (arg2 == null) {
            arg2 = new ArrayList<Long>();
        }
        return this.arg2;
    }

}
