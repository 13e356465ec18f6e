package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsServiceProfilePlusTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsServiceProfilePlusTO"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="serviceProfile" type="ccmsServiceProfileTO" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ccmsServiceProfilePlusTO", propOrder = {
    "serviceProfile"
})
public class CcmsServiceProfilePlusTO {

  // This is the only bound field. Its element is named serviceProfile and has type
  // CcmsServiceProfileTO. A message without it leaves the field null.
  protected CcmsServiceProfileTO serviceProfile;

  /**
   * Gets the value of the serviceProfile property.
   * 
   * @return
   *     possible object is
   *     {@link CcmsServiceProfileTO }
   *     
   */
  public CcmsServiceProfileTO getServiceProfile() {
    return serviceProfile;
  }

  /**
   * Sets the value of the serviceProfile property.
   * 
   * @param value
   *     allowed object is
   *     {@link CcmsServiceProfileTO }
   *     
   */
  public void setServiceProfile(CcmsServiceProfileTO value) {
    // The reference is kept as passed, so later changes to that profile object appear in this
    // wrapper too.
    this.serviceProfile = value;
  }

}
