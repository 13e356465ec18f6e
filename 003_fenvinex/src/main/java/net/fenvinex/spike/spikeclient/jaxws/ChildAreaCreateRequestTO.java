package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for childAreaCreateRequestTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childAreaCreateRequestTO", propOrder = { "childArea" })
public class ChildAreaCreateRequestTO {

    // Wraps a single ChildAreaTO. When it is null, the request carries no childArea element at
    // all.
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
