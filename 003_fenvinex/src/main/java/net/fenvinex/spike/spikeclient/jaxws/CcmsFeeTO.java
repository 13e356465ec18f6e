package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsFeeTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsFeeTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="feeAgeGroupPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="feePeriodPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="feeSetPkId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="inclusions" type="ccmsFeeInclusionValueTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="rateMax" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="rateMin" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsFeeTO", propOrder = { "feeAgeGroupPkId",
		"feePeriodPkId", "feeSetPkId", "id", "inclusions", "rateMax",
		"rateMin" })
public class CcmsFeeTO {

	// Field access binds these fields directly, so the accessors are bypassed and each field name
	// is its element name, in propOrder order. Nothing here checks feeSetPkId against the id of a
	// CcmsFeeSetTO sent alongside it.
	protected Long feeAgeGroupPkId;
	protected Long feePeriodPkId;
	protected Long feeSetPkId;
	protected Long id;
	// A null entry in inclusions is written as an element with xsi:nil="true" rather than dropped.
	@XmlElement(nillable = true)
	protected List<CcmsFeeInclusionValueTO> inclusions;
	// rateMin and rateMax are independent Integers mirroring xs:int. Nothing checks that rateMin
	// is no greater than rateMax, and either may be null.
	protected Integer rateMax;
	protected Integer rateMin;

	/**
	 * Gets the value of the feeAgeGroupPkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getFeeAgeGroupPkId() {
		return feeAgeGroupPkId;
	}

	/**
	 * Sets the value of the feeAgeGroupPkId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setFeeAgeGroupPkId(Long value) {
		this.feeAgeGroupPkId = value;
	}

	/**
	 * Gets the value of the feePeriodPkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getFeePeriodPkId() {
		return feePeriodPkId;
	}

	/**
	 * Sets the value of the feePeriodPkId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setFeePeriodPkId(Long value) {
		this.feePeriodPkId = value;
	}

	/**
	 * Gets the value of the feeSetPkId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getFeeSetPkId() {
		return feeSetPkId;
	}

	/**
	 * Sets the value of the feeSetPkId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setFeeSetPkId(Long value) {
		this.feeSetPkId = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the inclusions property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the inclusions property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInclusions().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CcmsFeeInclusionValueTO }
	 * 
	 * 
	 */
	public List<CcmsFeeInclusionValueTO> getInclusions() {
		// Created on first access, so this never returns null, and an absent element reads back as
		// an empty list. The list is live and has no setter; changes made to it are what gets
		// marshalled.
		if (inclusions == null) {
			inclusions = new ArrayList<CcmsFeeInclusionValueTO>();
		}
		return this.inclusions;
	}

	/**
	 * Gets the value of the rateMax property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getRateMax() {
		// Null when absent; unbox only after a null check.
		return rateMax;
	}

	/**
	 * Sets the value of the rateMax property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRateMax(Integer value) {
		this.rateMax = value;
	}

	/**
	 * Gets the value of the rateMin property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getRateMin() {
		return rateMin;
	}

	/**
	 * Sets the value of the rateMin property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRateMin(Integer value) {
		this.rateMin = value;
	}

}
