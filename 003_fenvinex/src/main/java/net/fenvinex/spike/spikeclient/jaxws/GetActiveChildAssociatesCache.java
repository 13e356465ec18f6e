package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java de getActiveChildAssociatesCache complex type.
 * 
 * <p>O trecho de código a seguir especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="getActiveChildAssociatesCache">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="previousRequestTimestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveChildAssociatesCache", propOrder = { "previousRequestTimestamp" })
public class GetActiveChildAssociatesCache {

    // @XmlSchemaType forces xs:dateTime for this calendar. A null value drops the element, as the
    // schema allows with minOccurs="0".
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar previousRequestTimestamp;

    /**
     * Obtém o valor da propriedade previousRequestTimestamp.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getPreviousRequestTimestamp() {
        // Returns the stored mutable calendar itself, not a copy; changes through it affect this
        // request.
        return previousRequestTimestamp;
    }

    /**
     * Define o valor da propriedade previousRequestTimestamp.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setPreviousRequestTimestamp(XMLGregorianCalendar value) {
        // Keeps the given reference, so later edits to that calendar alter the marshalled request.
        this.previousRequestTimestamp = value;
    }

}
