package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPostingAccountTypeListResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPostingAccountTypeListResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="postingAccountTypeTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPostingAccountTypeListResponse", propOrder = {
    "_return"
})
public class GetPostingAccountTypeListResponse {

    // The wire name "return" comes from the annotation because the keyword can't be a field.
    // propOrder uses _return, so both must stay in step.
    @XmlElement(name = "return")
    protected List<PostingAccountTypeTO> _return;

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
     * {@link PostingAccountTypeTO }
     * 
     * 
     */
    public List<PostingAccountTypeTO> getReturn() {
        // The list is created lazily so the getter never returns null. A reply with no return
        // elements yields an empty list.
        if (_return == null) {
            _return = new ArrayList<PostingAccountTypeTO>();
        }
        // This is the live list, not a copy. With no setter, adding to or clearing it is how the
        // content changes.
        return this._return;
    }

}
