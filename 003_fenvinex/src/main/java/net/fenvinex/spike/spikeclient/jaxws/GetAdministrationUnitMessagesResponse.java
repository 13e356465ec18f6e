/*
 * JAXB-bound response wrapper that holds the MessageTO results, each marshalled as a repeated
 * return element.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitMessagesResponse", propOrder = {
    "_return"
})
public class GetAdministrationUnitMessagesResponse {

    @XmlElement(name = "return")
    protected List<MessageTO> _return;

    // Creates an empty list on first access, so callers never get null. With no setter, callers
    // add to or clear this live list in place.
    public List<MessageTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<MessageTO>();
        }
        return this._return;
    }

}
