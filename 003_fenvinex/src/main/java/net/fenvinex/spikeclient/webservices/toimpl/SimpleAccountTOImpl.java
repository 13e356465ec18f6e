/*
 * Copy constructor that rebuilds a server-sent SimpleAccountTO as a SimpleAccountTOImpl by copying
 * each of its nine properties through getters and setters. The source object is left untouched.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.SimpleAccountTO;

/**
 * Client-side account held in the SpikeWSClient caches: a SimpleAccountTO made from the one
 * the server sent.
 */
public class SimpleAccountTOImpl extends SimpleAccountTO {

    /**
     * Copies every field of the given account; object-valued fields are shared, not cloned.
     */
    public SimpleAccountTOImpl(SimpleAccountTO simpleAccount) {
        // A null account throws NullPointerException at the first getter call.
        super();
        setAccountingFinancialAccountId(simpleAccount.getAccountingFinancialAccountId());
        setAdministrationUnitId(simpleAccount.getAdministrationUnitId());
        setBPayReferenceNumber(simpleAccount.getBPayReferenceNumber());
        setBillable(simpleAccount.isBillable());
        setEmailInvoice(simpleAccount.isEmailInvoice());
        setId(simpleAccount.getId());
        setName(simpleAccount.getName());
        setOpen(simpleAccount.isOpen());
        setPersonId(simpleAccount.getPersonId());
    }
}
