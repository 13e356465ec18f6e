package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsFeeSetPlusTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsFeeSetPlusTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="feeSet" type="ccmsFeeSetTO" minOccurs="0"/>
 *         &lt;element name="fees" type="ccmsFeeTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsFeeSetPlusTO", propOrder = { "feeSet", "fees" })
public class CcmsFeeSetPlusTO {

	protected CcmsFeeSetTO feeSet;
	// With nillable, a null entry in the list is written as an element with xsi:nil="true" instead
	// of being dropped, so null entries keep their place in the sequence.
	@XmlElement(nillable = true)
	protected List<CcmsFeeTO> fees;

	/**
	 * Gets the value of the feeSet property.
	 * 
	 * @return possible object is {@link CcmsFeeSetTO }
	 * 
	 */
	public CcmsFeeSetTO getFeeSet() {
		return feeSet;
	}

	/**
	 * Sets the value of the feeSet property.
	 * 
	 * @param value
	 *            allowed object is {@link CcmsFeeSetTO }
	 * 
	 */
	public void setFeeSet(CcmsFeeSetTO value) {
		this.feeSet = value;
	}

	/**
	 * Gets the value of the fees property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the fees property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFees().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CcmsFeeTO }
	 * 
	 * 
	 */
	public List<CcmsFeeTO> getFees() {
		// Created on first access so the getter never returns null. An absent fees element and an
		// empty list both read back as an empty list, and there is no setter; replace the contents
		// with clear() and addAll().
		if (fees == null) {
			fees = new ArrayList<CcmsFeeTO>();
		}
		return this.fees;
	}

}
