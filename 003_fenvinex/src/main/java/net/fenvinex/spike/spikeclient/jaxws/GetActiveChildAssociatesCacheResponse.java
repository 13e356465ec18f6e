package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getActiveChildAssociatesCacheResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveChildAssociatesCacheResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="PersonIdCacheTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveChildAssociatesCacheResponse", propOrder = { "_return" })
public class GetActiveChildAssociatesCacheResponse {

    // Bound to the "return" element, with an underscore only to avoid the Java keyword. The
    // element is optional and may be absent.
    @XmlElement(name = "return")
    protected PersonIdCacheTO _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link PersonIdCacheTO }
     *     
     */
    public PersonIdCacheTO getReturn() {
        // Null when no return element was present, so check before dereferencing.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link PersonIdCacheTO }
     *     
     */
    public void setReturn(PersonIdCacheTO value) {
        this._return = value;
    }

}
