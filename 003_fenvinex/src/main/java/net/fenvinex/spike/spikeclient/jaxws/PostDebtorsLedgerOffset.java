/*
 * Wraps a single DebtorsLedgerOffsetTO as arg0, the one parameter of the postDebtorsLedgerOffset
 * request element. JAXB binds the field directly and leaves a null arg0 out of the XML.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postDebtorsLedgerOffset", propOrder = {
    "arg0"
})
public class PostDebtorsLedgerOffset {

    protected DebtorsLedgerOffsetTO arg0;

    public DebtorsLedgerOffsetTO getArg0() {
        return arg0;
    }

    public void setArg0(DebtorsLedgerOffsetTO value) {
        this.arg0 = value;
    }

}
