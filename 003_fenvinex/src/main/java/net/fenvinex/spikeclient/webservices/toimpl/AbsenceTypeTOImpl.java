/*
 * Copy constructor that fills a new AbsenceTypeTOImpl from a server-sent AbsenceTypeTO through its
 * getters and setters. The source is not kept or changed afterwards.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import net.fenvinex.spike.spikeclient.jaxws.AbsenceTypeTO;

/**
 * Client-side absence type held in the SpikeWSClient caches: a AbsenceTypeTO made from the one
 * the server sent.
 */
public class AbsenceTypeTOImpl extends AbsenceTypeTO {

    /**
     * Copies every field of the given absence type; object-valued fields are shared, not cloned.
     */
    public AbsenceTypeTOImpl(AbsenceTypeTO absenceType) {
        // A null argument throws NullPointerException at the first getter call below, before any
        // field is set.
        super();
        setAbbreviation(absenceType.getAbbreviation());
        setAdministrationUnitId(absenceType.getAdministrationUnitId());
        setCcsReasonRequired(absenceType.isCcsReasonRequired());
        setCcsSupportingDocumentsRequired(absenceType.isCcsSupportingDocumentsRequired());
        setDescription(absenceType.getDescription());
        setDisplayOrder(absenceType.getDisplayOrder());
        setId(absenceType.getId());
        setUserSelectable(absenceType.isUserSelectable());
    }
}
