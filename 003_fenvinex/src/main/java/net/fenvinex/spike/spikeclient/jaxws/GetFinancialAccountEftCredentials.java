/*
 * Request for getFinancialAccountEftCredentials with one financialAccountId element bound through
 * the field; a null id leaves the element out, so set it before the call is marshalled.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountEftCredentials", propOrder = {
    "financialAccountId"
})
public class GetFinancialAccountEftCredentials {

    protected Long financialAccountId;

    public Long getFinancialAccountId() {
        return financialAccountId;
    }

    public void setFinancialAccountId(Long value) {
        this.financialAccountId = value;
    }

}
