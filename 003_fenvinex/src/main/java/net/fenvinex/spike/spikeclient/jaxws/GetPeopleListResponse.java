package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPeopleListResponse", propOrder = {
    "_return"
})
public class GetPeopleListResponse {

    // The element is named return, a Java keyword, which is why the field is _return. propOrder
    // must keep naming the field.
    @XmlElement(name = "return")
    protected List<SimplePersonTO> _return;

    /**
     * Gets the value of the return property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the return property.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getReturn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SimplePersonTO }
     *
     *
     */
    public List<SimplePersonTO> getReturn() {
        // The first call attaches an empty list, so this never returns null. An empty result and
        // an absent return element read the same.
        if (_return == null) {
            _return = new ArrayList<SimplePersonTO>();
        }
        return this._return;
    }

}
