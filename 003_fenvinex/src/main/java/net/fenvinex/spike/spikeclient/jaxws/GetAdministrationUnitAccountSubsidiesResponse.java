package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getAdministrationUnitAccountSubsidiesResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getAdministrationUnitAccountSubsidiesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="SimpleAccountSubsidyTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAdministrationUnitAccountSubsidiesResponse", propOrder = { "_return" })
public class GetAdministrationUnitAccountSubsidiesResponse {

    // Mapped to the repeated "return" element, with the underscore needed because of the keyword.
    // Zero occurrences are valid.
    @XmlElement(name = "return")
    protected List<SimpleAccountSubsidyTO> _return;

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
     * {@link SimpleAccountSubsidyTO }
     * 
     * 
     */
    public List<SimpleAccountSubsidyTO> getReturn() {
        // Created lazily because field access leaves the list null when the response had no return
        // elements.
        if (_return == null) {
            _return = new ArrayList<SimpleAccountSubsidyTO>();
        }
        // An absent result and an empty one look the same to callers.
        return this._return;
    }

}
