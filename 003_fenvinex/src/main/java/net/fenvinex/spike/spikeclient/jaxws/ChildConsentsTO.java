package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for childConsentsTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childConsentsTO", propOrder = { "childConsents", "consents" })
public class ChildConsentsTO {

    // Holds two lists with no link enforced between them. Nothing here checks that each consentId
    // in childConsents appears in consents.
    @XmlElement(nillable = true)
    protected List<ChildConsentTO> childConsents;
    @XmlElement(nillable = true)
    protected List<ConsentTO> consents;

    /**
     * Gets the value of the childConsents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the childConsents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getChildConsents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ChildConsentTO }
     * 
     * 
     */
    public List<ChildConsentTO> getChildConsents() {
        // Created lazily and returned live, so later adds stay on this object. An empty list
        // marshals the same as a missing one.
        if (childConsents == null) {
            childConsents = new ArrayList<ChildConsentTO>();
        }
        return this.childConsents;
    }

    /**
     * Gets the value of the consents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the consents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConsents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ConsentTO }
     * 
     * 
     */
    public List<ConsentTO> getConsents() {
        if (consents == null) {
            consents = new ArrayList<ConsentTO>();
        }
        return this.consents;
    }

}
