/*
 * Reply for getFinancialAccountEftCredentials; each EftCredentialPlusTO arrives as a separate
 * return element, and JAXB collects them into the field _return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountEftCredentialsResponse", propOrder = {
    "_return"
})
public class GetFinancialAccountEftCredentialsResponse {

    @XmlElement(name = "return")
    protected List<EftCredentialPlusTO> _return;

    // Creates the list on first use so an empty reply reads as an empty list; changes made to it
    // alter this object.
    public List<EftCredentialPlusTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<EftCredentialPlusTO>();
        }
        return this._return;
    }

}
