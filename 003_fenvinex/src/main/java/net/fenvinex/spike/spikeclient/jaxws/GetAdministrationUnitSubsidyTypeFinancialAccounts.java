/*
 * JAXB-bound request wrapper for getAdministrationUnitSubsidyTypeFinancialAccounts whose two
 * arguments use named elements, administrationUnitId then subsidyTypeId, instead of positional
 * argN names.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitSubsidyTypeFinancialAccounts", propOrder = {
    "administrationUnitId",
    "subsidyTypeId"
})
public class GetAdministrationUnitSubsidyTypeFinancialAccounts {

    protected Long administrationUnitId;
    // Unlike the Long unit id, the subsidy type id is a String and is sent as plain text.
    protected String subsidyTypeId;

    public Long getAdministrationUnitId() {
        return administrationUnitId;
    }

    public void setAdministrationUnitId(Long value) {
        this.administrationUnitId = value;
    }

    public String getSubsidyTypeId() {
        return subsidyTypeId;
    }

    public void setSubsidyTypeId(String value) {
        this.subsidyTypeId = value;
    }

}
