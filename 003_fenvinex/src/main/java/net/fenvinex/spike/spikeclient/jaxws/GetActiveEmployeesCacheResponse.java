package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getActiveEmployeesCacheResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveEmployeesCacheResponse">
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
@XmlType(name = "getActiveEmployeesCacheResponse", propOrder = { "_return" })
public class GetActiveEmployeesCacheResponse {

    // Mapped to the "return" element under a keyword-safe name. The element is optional, so the
    // field may be null.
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
        // Null when the response contained no return element; check before use.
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
