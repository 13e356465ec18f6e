/*
 * Binds the XML type createCorrespondence, which has one element, correspondenceCreateRequest,
 * holding a CorrespondenceCreateRequestTO.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCorrespondence", propOrder = {
    "correspondenceCreateRequest"
})
public class CreateCorrespondence {

    // Under FIELD access the element name comes from this field, so renaming it changes the XML
    // and must be matched in propOrder.
    protected CorrespondenceCreateRequestTO correspondenceCreateRequest;

    public CorrespondenceCreateRequestTO getCorrespondenceCreateRequest() {
        return correspondenceCreateRequest;
    }

    public void setCorrespondenceCreateRequest(CorrespondenceCreateRequestTO value) {
        this.correspondenceCreateRequest = value;
    }

}
