/*
 * Request for getFinancialAccountEftTransactionSchedules with a single Long financialAccountId
 * element; JAXB writes it from the field and skips it when null, leaving the request with no
 * children.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountEftTransactionSchedules", propOrder = {
    "financialAccountId"
})
public class GetFinancialAccountEftTransactionSchedules {

    protected Long financialAccountId;

    public Long getFinancialAccountId() {
        return financialAccountId;
    }

    public void setFinancialAccountId(Long value) {
        this.financialAccountId = value;
    }

}
