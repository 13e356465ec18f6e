package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for childAreaPlusTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childAreaPlusTO", propOrder = { "childArea" })
public class ChildAreaPlusTO {

    // Has the same single-field shape as the create request but a different XML type name, so the
    // two are not interchangeable on the wire.
    protected ChildAreaTO childArea;

    /**
     * Gets the value of the childArea property.
     * 
     * @return possible object is {@link ChildAreaTO }
     * 
     */
    public ChildAreaTO getChildArea() {
        return childArea;
    }

    /**
     * Sets the value of the childArea property.
     * 
     * @param value
     *            allowed object is {@link ChildAreaTO }
     * 
     */
    public void setChildArea(ChildAreaTO value) {
        this.childArea = value;
    }

}
