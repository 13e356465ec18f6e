package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getOrganisationResponse", propOrder = {
    "_return"
})
public class GetOrganisationResponse {

    // This is a single object bound to the element return, with no lazy creation. getReturn yields
    // null when the response omitted that element.
    @XmlElement(name = "return")
    protected OrganisationPlusTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link OrganisationPlusTO }
     *
     */
    public OrganisationPlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link OrganisationPlusTO }
     *
     */
    public void setReturn(OrganisationPlusTO value) {
        this._return = value;
    }

}
