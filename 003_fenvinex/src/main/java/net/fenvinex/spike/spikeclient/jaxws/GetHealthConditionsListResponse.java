package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getHealthConditionsListResponse", propOrder = {
    "_return"
})
public class GetHealthConditionsListResponse {

    // The element is named return through the annotation because the keyword cannot be a field
    // name. propOrder refers to _return.
    @XmlElement(name = "return")
    protected List<HealthConditionTO> _return;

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
     * Objects of the following type(s) are allowed in the list {@link HealthConditionTO }
     *
     *
     */
    public List<HealthConditionTO> getReturn() {
        // The list is built lazily on first call, so the result is never null. An absent return
        // element cannot be told apart from an empty one.
        if (_return == null) {
            _return = new ArrayList<HealthConditionTO>();
        }
        return this._return;
    }

}
