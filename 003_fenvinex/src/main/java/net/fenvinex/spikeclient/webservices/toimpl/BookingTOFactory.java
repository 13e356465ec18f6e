/*
 * Builds a new BookingTO from an existing one, moving each property from its getter to the
 * matching setter so the copy can be changed on its own. The two date-times get their own calendar
 * objects, and the request fields come across only for bookings that are not accepted.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.spike.spikeclient.jaxws.BookingTO;

public class BookingTOFactory {

    /**
     * A null booking throws NullPointerException at the first getter; any field not set here keeps
     * the default of a new BookingTO.
     */
    public static BookingTO copy( BookingTO booking ) {
            
        BookingTO newBookingTO = new BookingTO();      
        
        newBookingTO.setAbsenceTypeId(booking.getAbsenceTypeId());
        newBookingTO.setAccountId(booking.getAccountId());
        newBookingTO.setChargeId(booking.getChargeId());
        newBookingTO.setChildId(booking.getChildId());
        // XMLGregorianCalendar is mutable, so the clone keeps later edits to the copy's times out
        // of the source; a null time stays null instead of failing on clone.
        newBookingTO.setDateTimeIn(booking.getDateTimeIn()==null?null:(XMLGregorianCalendar) booking.getDateTimeIn().clone());
        newBookingTO.setDateTimeOut(booking.getDateTimeOut()==null?null:(XMLGregorianCalendar) booking.getDateTimeOut().clone());
        newBookingTO.setGroupId(booking.getGroupId());
        newBookingTO.setId(booking.getId());
        newBookingTO.setQuotedFee(booking.getQuotedFee());
        newBookingTO.setCcmsCcbApprovalPkId(booking.getCcmsCcbApprovalPkId());
        newBookingTO.setCcmsEnrolmentClassId(booking.getCcmsEnrolmentClassId());
        newBookingTO.setCcmsJetEligible(booking.isCcmsJetEligible());
        newBookingTO.setCcmsSessionClassId(booking.getCcmsSessionClassId());
        newBookingTO.setCcsServiceId(booking.getCcsServiceId());
        newBookingTO.setCcsEnrolmentArrangementTypeId(booking.getCcsEnrolmentArrangementTypeId());
        newBookingTO.setCcsOtherSubsidyEligible(booking.isCcsOtherSubsidyEligible());
        newBookingTO.setCcsSessionTypeId(booking.getCcsSessionTypeId());
        newBookingTO.setCcsAbsenceReason(booking.getCcsAbsenceReason());
        newBookingTO.setCcsAbsenceSupportingDocumentsHeld(booking.isCcsAbsenceSupportingDocumentsHeld());
        newBookingTO.setAccepted(booking.isAccepted());
        
        // Boolean.FALSE.equals is null-safe: only an accepted value of FALSE copies request and
        // status, while TRUE or null leave both unset.
        if (Boolean.FALSE.equals(booking.isAccepted())) {
            newBookingTO.setRequest((booking.getRequest()));
            newBookingTO.setRequestStatus((booking.getRequestStatus()));
        }
        return newBookingTO;
    }
    
}
