package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for chargePlusTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "chargePlusTO", propOrder = { "charge", "chargeCategoryAssociations", "chargeParameters", "relevantChargeCategories" })
public class ChargePlusTO {

    // The three lists have no wrapper element. Each item is written as its own repeated element in
    // propOrder order, and a null item becomes an xsi:nil element.
    protected ChargeTO charge;
    @XmlElement(nillable = true)
    protected List<ChargeCategoryAssociationTO> chargeCategoryAssociations;
    @XmlElement(nillable = true)
    protected List<ChargeParameterTO> chargeParameters;
    @XmlElement(nillable = true)
    protected List<ChargeCategoryTO> relevantChargeCategories;

    /**
     * Gets the value of the charge property.
     * 
     * @return possible object is {@link ChargeTO }
     * 
     */
    public ChargeTO getCharge() {
        return charge;
    }

    /**
     * Sets the value of the charge property.
     * 
     * @param value
     *            allowed object is {@link ChargeTO }
     * 
     */
    public void setCharge(ChargeTO value) {
        this.charge = value;
    }

    /**
     * Gets the value of the chargeCategoryAssociations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the chargeCategoryAssociations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getChargeCategoryAssociations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ChargeCategoryAssociationTO }
     * 
     * 
     */
    public List<ChargeCategoryAssociationTO> getChargeCategoryAssociations() {
        // The field stays null until first read. Afterwards the same ArrayList is returned, so
        // adds and removals through it change this object. With no setter, replace the contents by
        // clearing and adding.
        if (chargeCategoryAssociations == null) {
            chargeCategoryAssociations = new ArrayList<ChargeCategoryAssociationTO>();
        }
        return this.chargeCategoryAssociations;
    }

    /**
     * Gets the value of the chargeParameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the chargeParameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getChargeParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ChargeParameterTO }
     * 
     * 
     */
    public List<ChargeParameterTO> getChargeParameters() {
        // Follows the same lazy pattern. An empty list and an absent element both marshal to
        // nothing, so the receiver cannot tell them apart.
        if (chargeParameters == null) {
            chargeParameters = new ArrayList<ChargeParameterTO>();
        }
        return this.chargeParameters;
    }

    /**
     * Gets the value of the relevantChargeCategories property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the relevantChargeCategories property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRelevantChargeCategories().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ChargeCategoryTO }
     * 
     * 
     */
    public List<ChargeCategoryTO> getRelevantChargeCategories() {
        // Also created lazily. Items are not checked against the associations above.
        if (relevantChargeCategories == null) {
            relevantChargeCategories = new ArrayList<ChargeCategoryTO>();
        }
        return this.relevantChargeCategories;
    }

}
