/*
 * Request for getFinancialAccountDebtorLedgerEntries carrying seven positional parameters, arg0
 * through arg6, which JAXB writes in that order from the fields. Each is a wrapper type, so any
 * left null is omitted from the message.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountDebtorLedgerEntries", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6"
})
public class GetFinancialAccountDebtorLedgerEntries {

    // Long, Integer and Boolean wrappers rather than primitives let a caller tell an unset
    // parameter apart from 0 or false.
    protected Long arg0;
    protected Integer arg1;
    protected Integer arg2;
    protected Boolean arg3;
    protected Long arg4;
    protected Boolean arg5;
    protected Boolean arg6;

    public Long getArg0() {
        return arg0;
    }

    public void setArg0(Long value) {
        this.arg0 = value;
    }

    public Integer getArg1() {
        return arg1;
    }

    public void setArg1(Integer value) {
        this.arg1 = value;
    }

    public Integer getArg2() {
        return arg2;
    }

    public void setArg2(Integer value) {
        this.arg2 = value;
    }

    // The Boolean parameters use is-prefixed getters; under FIELD access JAXB ignores these
    // accessors and reads arg3, arg5 and arg6 directly.
    public Boolean isArg3() {
        return arg3;
    }

    public void setArg3(Boolean value) {
        this.arg3 = value;
    }

    public Long getArg4() {
        return arg4;
    }

    public void setArg4(Long value) {
        this.arg4 = value;
    }

    public Boolean isArg5() {
        return arg5;
    }

    public void setArg5(Boolean value) {
        this.arg5 = value;
    }

    public Boolean isArg6() {
        return arg6;
    }

    public void setArg6(Boolean value) {
        this.arg6 = value;
    }

}
