/*
 * JAXB-bound response wrapper holding the list of Long ids returned by getAssociatableChildren.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAssociatableChildrenResponse", propOrder = {
    "_return"
})
public class GetAssociatableChildrenResponse {

    // type = Long.class tells JAXB the list's element type, so each return element is bound as a
    // Long.
    @XmlElement(name = "return", type = Long.class)
    protected List<Long> _return;

    public List<Long> getReturn() {
        if (_return == null) {
            _return = new ArrayList<Long>();
        }
        return this._return;
    }

}
