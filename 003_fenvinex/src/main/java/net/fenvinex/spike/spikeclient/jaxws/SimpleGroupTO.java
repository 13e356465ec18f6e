/*
 * Holds a group record bound to XML type simpleGroupTO: id, name, administration unit and cost
 * centre ids, and a user-selectable flag, each filled by JAXB directly through its field in
 * propOrder order.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleGroupTO", propOrder = {
    "administrationUnitId",
    "costCentreId",
    "id",
    "name",
    "userSelectable"
})
public class SimpleGroupTO {

    protected Long administrationUnitId;
    protected Long costCentreId;
    protected Long id;
    protected String name;
    protected Boolean userSelectable;

    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
    }

    public Long getCostCentreId() {
        return costCentreId;
    }

    public void setCostCentreId(Long value) {
        this.costCentreId = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Returns the Boolean wrapper, which is null when userSelectable was not in the XML; unboxing
    // it then throws NullPointerException.
    public Boolean isUserSelectable() {
        return userSelectable;
    }

    public void setUserSelectable(Boolean value) {
        this.userSelectable = value;
    }

}
