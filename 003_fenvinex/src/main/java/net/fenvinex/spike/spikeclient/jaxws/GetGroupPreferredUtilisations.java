package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This shares rowOffset, rowLimit and orderDateDesc with GetGroupBookings but has no date or
 * request fields. propOrder fixes their element order, and a new field must be listed there too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupPreferredUtilisations", propOrder = {
    "groupId",
    "rowOffset",
    "rowLimit",
    "orderDateDesc"
})
public class GetGroupPreferredUtilisations {

    protected Long groupId;
    // Each parameter is boxed so it can be absent. Null is left out of the message, while a
    // rowLimit of 0 is sent as an explicit element holding 0.
    protected Integer rowOffset;
    protected Integer rowLimit;
    protected Boolean orderDateDesc;

    /**
     * Gets the value of the groupId property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getGroupId() {
        return groupId;
    }

    /**
     * Sets the value of the groupId property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setGroupId(Long value) {
        this.groupId = value;
    }

    /**
     * Gets the value of the rowOffset property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getRowOffset() {
        return rowOffset;
    }

    /**
     * Sets the value of the rowOffset property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setRowOffset(Integer value) {
        this.rowOffset = value;
    }

    /**
     * Gets the value of the rowLimit property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getRowLimit() {
        return rowLimit;
    }

    /**
     * Sets the value of the rowLimit property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setRowLimit(Integer value) {
        this.rowLimit = value;
    }

    /**
     * Gets the value of the orderDateDesc property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isOrderDateDesc() {
        return orderDateDesc;
    }

    /**
     * Sets the value of the orderDateDesc property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setOrderDateDesc(Boolean value) {
        this.orderDateDesc = value;
    }

}
