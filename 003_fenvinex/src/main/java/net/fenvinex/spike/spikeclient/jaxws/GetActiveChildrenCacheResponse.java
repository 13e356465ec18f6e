package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getActiveChildrenCacheResponse complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveChildrenCacheResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="ChildIdCacheTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveChildrenCacheResponse", propOrder = { "_return" })
public class GetActiveChildrenCacheResponse {

    // The wire name "return" is restored here, since the keyword cannot name a field. The element
    // is optional, so this can stay null.
    @XmlElement(name = "return")
    protected ChildIdCacheTO _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link ChildIdCacheTO }
     *     
     */
    public ChildIdCacheTO getReturn() {
        // Null if the response had no return element; callers must check.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildIdCacheTO }
     *     
     */
    public void setReturn(ChildIdCacheTO value) {
        this._return = value;
    }

}
