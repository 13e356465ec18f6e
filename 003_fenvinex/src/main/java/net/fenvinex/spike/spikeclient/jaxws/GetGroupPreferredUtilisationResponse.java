package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupPreferredUtilisationResponse", propOrder = {
    "_return"
})
public class GetGroupPreferredUtilisationResponse {

    // This is a single object, not a list, so nothing is created lazily. getReturn yields null
    // when the response carried no return element.
    @XmlElement(name = "return")
    protected GroupPreferredUtilisationPlusTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link GroupPreferredUtilisationPlusTO }
     *
     */
    public GroupPreferredUtilisationPlusTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link GroupPreferredUtilisationPlusTO }
     *
     */
    public void setReturn(GroupPreferredUtilisationPlusTO value) {
        this._return = value;
    }

}
