package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de getAccountSubsidies complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getAccountSubsidies">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="skip" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="take" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAccountSubsidies", propOrder = { "accountId", "skip", "take" })
public class GetAccountSubsidies {

    // The order of the accountId, skip and take elements comes from propOrder, not from the order
    // of these fields. All three are boxed because each element is optional.
    protected Long accountId;
    // Integer rather than int, so that leaving skip unset omits the element instead of sending 0.
    protected Integer skip;
    protected Integer take;

    /**
     * Obtém o valor da propriedade accountId.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getAccountId() {
        return accountId;
    }

    /**
     * Define o valor da propriedade accountId.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setAccountId(Long value) {
        this.accountId = value;
    }

    /**
     * Obtém o valor da propriedade skip.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSkip() {
        // Null when unset; unboxing into an int without a check throws NullPointerException.
        return skip;
    }

    /**
     * Define o valor da propriedade skip.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSkip(Integer value) {
        this.skip = value;
    }

    /**
     * Obtém o valor da propriedade take.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTake() {
        return take;
    }

    /**
     * Define o valor da propriedade take.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTake(Integer value) {
        // Passing null removes take from the next marshalled request rather than sending 0.
        this.take = value;
    }

}
