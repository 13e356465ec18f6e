package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for childAreaUpdateRequestTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "childAreaUpdateRequestTO", propOrder = { "childArea", "updateDescription", "updateEnabled", "updateName" })
public class ChildAreaUpdateRequestTO {

    // Carries a ChildAreaTO plus three Boolean flags. Each flag is its own optional element, so an
    // unset flag is sent as absent, not as false.
    protected ChildAreaTO childArea;
    protected Boolean updateDescription;
    protected Boolean updateEnabled;
    protected Boolean updateName;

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

    /**
     * Gets the value of the updateDescription property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isUpdateDescription() {
        // This class does not link a flag to the matching field of childArea. Setting one neither
        // requires nor changes the other.
        return updateDescription;
    }

    /**
     * Sets the value of the updateDescription property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setUpdateDescription(Boolean value) {
        this.updateDescription = value;
    }

    /**
     * Gets the value of the updateEnabled property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isUpdateEnabled() {
        return updateEnabled;
    }

    /**
     * Sets the value of the updateEnabled property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setUpdateEnabled(Boolean value) {
        this.updateEnabled = value;
    }

    /**
     * Gets the value of the updateName property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isUpdateName() {
        return updateName;
    }

    /**
     * Sets the value of the updateName property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setUpdateName(Boolean value) {
        this.updateName = value;
    }

}
