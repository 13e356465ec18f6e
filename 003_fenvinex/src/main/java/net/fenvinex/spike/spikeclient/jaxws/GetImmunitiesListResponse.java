package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getImmunitiesListResponse", propOrder = {
    "_return"
})
public class GetImmunitiesListResponse {

    // The element is named return, a Java keyword, hence the underscore. propOrder refers to the
    // field, not the element.
    @XmlElement(name = "return")
    protected List<ImmunityTO> _return;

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
     * Objects of the following type(s) are allowed in the list {@link ImmunityTO }
     *
     *
     */
    public List<ImmunityTO> getReturn() {
        // This never yields null because the first call attaches an empty list. No immunities and
        // no return element look identical to callers.
        if (_return == null) {
            _return = new ArrayList<ImmunityTO>();
        }
        return this._return;
    }

}
