package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Four wrapper-typed arguments in propOrder sequence. Any left null is omitted from the request.
 */
@SuppressWarnings("all")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "getAccountMessages", propOrder = {
		"arg0",
		"arg1",
		"arg2",
		"arg3"
})
public class GetAccountMessages {

	protected Long arg0;
	// arg1 and arg2 are Integer. Unboxing them without a null check throws NullPointerException.
	protected Integer arg1;
	protected Integer arg2;
	// isArg3 returns the Boolean unchanged, so an unset value is null, not false.
	protected Boolean arg3;

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getArg0() {
		return arg0;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setArg0(Long value) {
		this.arg0 = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getArg1() {
		return arg1;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setArg1(Integer value) {
		this.arg1 = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getArg2() {
		return arg2;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setArg2(Integer value) {
		this.arg2 = value;
	}

	/**
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isArg3() {
		return arg3;
	}

	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setArg3(Boolean value) {
		this.arg3 = value;
	}

}
