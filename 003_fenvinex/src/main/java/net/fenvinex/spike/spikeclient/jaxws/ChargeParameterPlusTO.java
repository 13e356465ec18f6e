package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for chargeParameterPlusTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "chargeParameterPlusTO", propOrder = { "charge", "chargeParameter", "chargeType" })
public class ChargeParameterPlusTO {

    // Holds the three nested objects by reference. Setters store what they are given without
    // copying, so later changes to a passed object show up here. A null member is left out of the
    // XML.
    protected ChargeTO charge;
    protected ChargeParameterTO chargeParameter;
    protected ChargeTypeTO chargeType;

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
     * Gets the value of the chargeParameter property.
     * 
     * @return possible object is {@link ChargeParameterTO }
     * 
     */
    public ChargeParameterTO getChargeParameter() {
        return chargeParameter;
    }

    /**
     * Sets the value of the chargeParameter property.
     * 
     * @param value
     *            allowed object is {@link ChargeParameterTO }
     * 
     */
    public void setChargeParameter(ChargeParameterTO value) {
        this.chargeParameter = value;
    }

    /**
     * Gets the value of the chargeType property.
     * 
     * @return possible object is {@link ChargeTypeTO }
     * 
     */
    public ChargeTypeTO getChargeType() {
        return chargeType;
    }

    /**
     * Sets the value of the chargeType property.
     * 
     * @param value
     *            allowed object is {@link ChargeTypeTO }
     * 
     */
    public void setChargeType(ChargeTypeTO value) {
        this.chargeType = value;
    }

}
