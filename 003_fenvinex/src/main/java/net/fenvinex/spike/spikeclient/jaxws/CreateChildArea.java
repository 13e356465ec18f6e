/*
 * Binds the XML type createChildArea, whose one element childAreaCreateRequest carries a
 * ChildAreaCreateRequestTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createChildArea", propOrder = {
    "childAreaCreateRequest"
})
public class CreateChildArea {

    // Renaming this field renames the XML element and must be mirrored in propOrder, or JAXB
    // rejects the class.
    protected ChildAreaCreateRequestTO childAreaCreateRequest;

    public ChildAreaCreateRequestTO getChildAreaCreateRequest() {
        return childAreaCreateRequest;
    }

    public void setChildAreaCreateRequest(ChildAreaCreateRequestTO value) {
        this.childAreaCreateRequest = value;
    }

}
