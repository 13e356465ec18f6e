/*
 * Holds a charge record bound to XML type simpleChargeTO: id, name, an administration unit id and
 * two Boolean flags, read and written field by field by JAXB in propOrder order.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simpleChargeTO", propOrder = {
    "administrationUnitId",
    "clientRegistrationEnabled",
    "id",
    "name",
    "userSelectable"
})
public class SimpleChargeTO {

    protected Long administrationUnitId;
    protected Boolean clientRegistrationEnabled;
    protected Long id;
    protected String name;
    protected Boolean userSelectable;

    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
    }

    // Returns null, not false, when clientRegistrationEnabled was not present in the XML; the same
    // holds for isUserSelectable.
    public Boolean isClientRegistrationEnabled() {
        return clientRegistrationEnabled;
    }

    public void setClientRegistrationEnabled(Boolean value) {
        this.clientRegistrationEnabled = value;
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

    public Boolean isUserSelectable() {
        return userSelectable;
    }

    public void setUserSelectable(Boolean value) {
        this.userSelectable = value;
    }

}
