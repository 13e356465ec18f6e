package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsFeeSetSetRequestTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsFeeSetSetRequestTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="deletedFeePkIds" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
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
@XmlType(name = "ccmsFeeSetSetRequestTO", propOrder = { "deletedFeePkIds",
		"feeSet", "fees" })
public class CcmsFeeSetSetRequestTO {

	// Null entries are written as elements with xsi:nil="true". For example, the list [5, null, 7]
	// marshals as three deletedFeePkIds elements, the middle one nil.
	@XmlElement(nillable = true)
	protected List<Long> deletedFeePkIds;
	// Field access binds these fields directly. The names must match propOrder, which puts the
	// deleted ids before the fee set and fees.
	protected CcmsFeeSetTO feeSet;
	@XmlElement(nillable = true)
	protected List<CcmsFeeTO> fees;

	/**
	 * Gets the value of the deletedFeePkIds property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the deletedFeePkIds property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDeletedFeePkIds().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Long }
	 * 
	 * 
	 */
	public List<Long> getDeletedFeePkIds() {
		// Lazily created so callers can add without a null check. The returned list is live and
		// there is no setter, so clear() and addAll() are the way to replace it.
		if (deletedFeePkIds == null) {
			deletedFeePkIds = new ArrayList<Long>();
		}
		return this.deletedFeePkIds;
	}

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
		// Same lazy creation as above; an absent fees element and an empty list are
		// indistinguishable through this getter.
		if (fees == null) {
			fees = new ArrayList<CcmsFeeTO>();
		}
		return this.fees;
	}

}
