package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ccmsServiceProfileSetRequestTO complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ccmsServiceProfileSetRequestTO"&gt;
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
@XmlType(name = "ccmsServiceProfileSetRequestTO", propOrder = {
    "serviceProfile"
})
public class CcmsServiceProfileSetRequestTO {

  // Same shape as CcmsServiceProfilePlusTO but a distinct XML type name, so the two cannot stand
  // in for each other on the wire.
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
    // Null when the request carried no profile.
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
    // Stores the given object itself, so changes made to it before marshalling are sent.
    this.serviceProfile = value;
  }

}
