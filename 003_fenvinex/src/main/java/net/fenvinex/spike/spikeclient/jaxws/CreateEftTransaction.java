package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createEftTransaction complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createEftTransaction", propOrder = {
    "eftTransaction"
})
public class CreateEftTransaction {

    // The field name is the XML element name. When the field is left null, the element is omitted
    // from the marshalled request rather than sent empty.
    protected EftTransactionTO eftTransaction;

    /**
     * Gets the value of the eftTransaction property.
     * 
     * @return
     *     possible object is
     *     {@link EftTransactionTO }
     *     
     */
    public EftTransactionTO getEftTransaction() {
        return eftTransaction;
    }

    /**
     * Sets the value of the eftTransaction property.
     * 
     * @param value
     *     allowed object is
     *     {@link EftTransactionTO }
     *     
     */
    public void setEftTransaction(EftTransactionTO value) {
        this.eftTransaction = value;
    }

}
