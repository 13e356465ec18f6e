package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getActiveFinancialAccountEftCredentialsResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveFinancialAccountEftCredentialsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="EftCredentialPlusTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveFinancialAccountEftCredentialsResponse", propOrder = { "_return" })
public class GetActiveFinancialAccountEftCredentialsResponse {

    // Bound to the repeated "return" element. The underscore only avoids the Java keyword, and
    // zero occurrences are allowed.
    @XmlElement(name = "return")
    protected List<EftCredentialPlusTO> _return;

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
     * {@link EftCredentialPlusTO }
     * 
     * 
     */
    public List<EftCredentialPlusTO> getReturn() {
        // Field access leaves the list null when no return elements arrive, so it is created here
        // to avoid handing out null.
        if (_return == null) {
            _return = new ArrayList<EftCredentialPlusTO>();
        }
        // An empty response and an unpopulated object both yield the same empty list.
        return this._return;
    }

}
