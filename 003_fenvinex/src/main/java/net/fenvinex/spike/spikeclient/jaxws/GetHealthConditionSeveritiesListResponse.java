package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getHealthConditionSeveritiesListResponse", propOrder = {
    "_return"
})
public class GetHealthConditionSeveritiesListResponse {

    // The wire element is return, which Java forbids as a field name, hence _return. propOrder
    // uses the field name.
    @XmlElement(name = "return")
    protected List<HealthConditionSeverityTO> _return;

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
     * Objects of the following type(s) are allowed in the list {@link HealthConditionSeverityTO }
     *
     *
     */
    public List<HealthConditionSeverityTO> getReturn() {
        // This never returns null because the first call attaches an empty list. No severities and
        // no return element therefore look the same to callers.
        if (_return == null) {
            _return = new ArrayList<HealthConditionSeverityTO>();
        }
        return this._return;
    }

}
