/*
 * A JAXB-bound data holder for a cost centre, made of two linked ids, its own id, a name and a
 * selectable flag, with one plain getter and setter per field.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, and propOrder fixes their XML order alphabetically.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "costCentreTO", propOrder = {
    "accountingFinancialCostCentreId",
    "administrationUnitId",
    "id",
    "name",
    "userSelectable"
})
public class CostCentreTO {

    // Every field uses a wrapper type, so an unset value stays null and is left out of the XML
    // rather than sent as 0 or false.
    protected Long accountingFinancialCostCentreId;
    protected Long administrationUnitId;
    protected Long id;
    protected String name;
    protected Boolean userSelectable;

    public Long getAccountingFinancialCostCentreId() {
        return accountingFinancialCostCentreId;
    }

    public void setAccountingFinancialCostCentreId(Long value) {
        this.accountingFinancialCostCentreId = value;
    }

    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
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

    // The flag may be null, and unboxing it into a boolean then throws NullPointerException.
    public Boolean isUserSelectable() {
        return userSelectable;
    }

    public void setUserSelectable(Boolean value) {
        this.userSelectable = value;
    }

}
