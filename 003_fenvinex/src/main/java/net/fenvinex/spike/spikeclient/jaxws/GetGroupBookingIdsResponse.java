/*
 * Reply for getGroupBookingIds returning plain Long values, one per return element; type =
 * Long.class gives JAXB the element type of the generic list.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupBookingIdsResponse", propOrder = {
    "_return"
})
public class GetGroupBookingIdsResponse {

    @XmlElement(name = "return", type = Long.class)
    protected List<Long> _return;

    // Lazily creates the list, so a reply without ids gives an empty list rather than null.
    public List<Long> getReturn() {
        if (_return == null) {
            _return = new ArrayList<Long>();
        }
        return this._return;
    }

}
