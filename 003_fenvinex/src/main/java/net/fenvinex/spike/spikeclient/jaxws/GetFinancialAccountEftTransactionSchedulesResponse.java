/*
 * Reply for getFinancialAccountEftTransactionSchedules gathering repeated return elements into a
 * list of EftTransactionScheduleTO through the field _return.
 */
package net.fenvinex.spike.spikeclient.jaxws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFinancialAccountEftTransactionSchedulesResponse", propOrder = {
    "_return"
})
public class GetFinancialAccountEftTransactionSchedulesResponse {

    @XmlElement(name = "return")
    protected List<EftTransactionScheduleTO> _return;

    // Callers get the live list, never null: a missing field is replaced by a new empty ArrayList
    // that later calls keep returning.
    public List<EftTransactionScheduleTO> getReturn() {
        if (_return == null) {
            _return = new ArrayList<EftTransactionScheduleTO>();
        }
        return this._return;
    }

}
