package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getActiveAccountsCacheResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveAccountsCacheResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="AccountIdCacheTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveAccountsCacheResponse", propOrder = { "_return" })
public class GetActiveAccountsCacheResponse {

    // Mapped to the "return" element under a keyword-safe field name. The element is optional, so
    // a response may leave this null.
    @XmlElement(name = "return")
    protected AccountIdCacheTO _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link AccountIdCacheTO }
     *     
     */
    public AccountIdCacheTO getReturn() {
        // Null when the response carried no return element, so callers must check before use.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountIdCacheTO }
     *     
     */
    public void setReturn(AccountIdCacheTO value) {
        this._return = value;
    }

}
