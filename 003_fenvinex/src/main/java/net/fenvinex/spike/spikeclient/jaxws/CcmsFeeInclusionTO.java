package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsFeeInclusionTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsFeeInclusionTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="inclusion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsFeeInclusionTO", propOrder = { "id", "inclusion" })
public class CcmsFeeInclusionTO {

	// JAXB reads and writes these fields directly; renaming one changes its XML element name and
	// must be mirrored in propOrder.
	protected Long id;
	protected String inclusion;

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
	 * Gets the value of the inclusion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInclusion() {
		// Null when the element was absent, and a null value is left out of the output rather than
		// written empty.
		return inclusion;
	}

	/**
	 * Sets the value of the inclusion property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInclusion(String value) {
		this.inclusion = value;
	}

}
