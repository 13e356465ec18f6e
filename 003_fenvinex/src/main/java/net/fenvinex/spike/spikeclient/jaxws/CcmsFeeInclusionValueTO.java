package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsFeeInclusionValueTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsFeeInclusionValueTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="feeInclusionPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="feePkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="included" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsFeeInclusionValueTO", propOrder = { "feeInclusionPkId",
		"feePkId", "included" })
public class CcmsFeeInclusionValueTO {

	// Field access binds these fields directly and names the elements after them, in propOrder
	// order. The two PkId fields are plain values that this class neither looks up nor validates.
	protected Long feeInclusionPkId;
	protected Long feePkId;
	protected Boolean included;

	/**
	 * Gets the value of the feeInclusionPkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getFeeInclusionPkId() {
		return feeInclusionPkId;
	}

	/**
	 * Sets the value of the feeInclusionPkId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setFeeInclusionPkId(Long value) {
		this.feeInclusionPkId = value;
	}

	/**
	 * Gets the value of the feePkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getFeePkId() {
		return feePkId;
	}

	/**
	 * Sets the value of the feePkId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setFeePkId(Long value) {
		this.feePkId = value;
	}

	/**
	 * Gets the value of the included property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isIncluded() {
		// Three states: true, false, or null when the element was absent. Unboxing directly, as in
		// if (isIncluded()), throws NullPointerException on null.
		return included;
	}

	/**
	 * Sets the value of the included property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setIncluded(Boolean value) {
		this.included = value;
	}

}
