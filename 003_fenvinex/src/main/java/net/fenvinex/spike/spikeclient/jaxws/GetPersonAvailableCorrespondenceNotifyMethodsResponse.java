package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPersonAvailableCorrespondenceNotifyMethodsResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPersonAvailableCorrespondenceNotifyMethodsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="nameValuePairTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPersonAvailableCorrespondenceNotifyMethodsResponse", propOrder = {
    "_return"
})
public class GetPersonAvailableCorrespondenceNotifyMethodsResponse {

    // The element is "return" on the wire, but return is a Java keyword, hence the underscore.
    // propOrder names the Java field _return, so the two must change together.
    @XmlElement(name = "return")
    protected List<NameValuePairTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePairTO }
     * 
     * 
     */
    public List<NameValuePairTO> getReturn() {
        // The list is created on first access, so callers never get null. A reply with no return
        // elements and an empty list look the same here.
        if (_return == null) {
            _return = new ArrayList<NameValuePairTO>();
        }
        // This is the live list, with no setter. Adding to it or clearing it is the only way to
        // change what gets marshalled.
        return this._return;
    }

}
