/*
 * Produces a separate EmployeeAttendanceTO from an existing one by copying each property from
 * getter to setter. The in and out date-times are cloned so the copy has its own calendar objects,
 * while the ids and flags pass straight through.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;

public class EmployeeAttendanceTOFactory {

    /**
     * Throws NullPointerException if employeeAttendance is null; properties not copied here stay
     * at the defaults of a new EmployeeAttendanceTO.
     */
    public static EmployeeAttendanceTO copy( EmployeeAttendanceTO employeeAttendance ) {
            
        EmployeeAttendanceTO newEmployeeAttendance = new EmployeeAttendanceTO();      
        
        newEmployeeAttendance.setAdministrationUnitId(employeeAttendance.getAdministrationUnitId());
        newEmployeeAttendance.setCcmsIsCasePkId(employeeAttendance.getCcmsIsCasePkId());
        newEmployeeAttendance.setCcmsIsPaymentTypeId(employeeAttendance.getCcmsIsPaymentTypeId());
        newEmployeeAttendance.setCcmsIsServiceProvisionId(employeeAttendance.getCcmsIsServiceProvisionId());
        newEmployeeAttendance.setCcmsSessionClassId(employeeAttendance.getCcmsSessionClassId());
        // Cloning the mutable XMLGregorianCalendar keeps edits to the copy's in time from reaching
        // the source; a null time is kept null instead of failing on clone.
        newEmployeeAttendance.setDateTimeIn((employeeAttendance.getDateTimeIn()==null?null:(XMLGregorianCalendar)employeeAttendance.getDateTimeIn().clone()));
        newEmployeeAttendance.setDateTimeOut((employeeAttendance.getDateTimeOut()==null?null:(XMLGregorianCalendar)employeeAttendance.getDateTimeOut().clone()));
        newEmployeeAttendance.setId(employeeAttendance.getId());
        newEmployeeAttendance.setPersonId(employeeAttendance.getPersonId());
        newEmployeeAttendance.setCcmsIsAdditionalEducator(employeeAttendance.isCcmsIsAdditionalEducator());
        newEmployeeAttendance.setCcsIsAdditionalEducator(employeeAttendance.isCcsIsAdditionalEducator());
        newEmployeeAttendance.setCcsIsCasePkId(employeeAttendance.getCcsIsCasePkId());
        newEmployeeAttendance.setCcsIsPaymentTypeId(employeeAttendance.getCcsIsPaymentTypeId());
        newEmployeeAttendance.setCcsIsServiceProvisionId(employeeAttendance.getCcsIsServiceProvisionId());
        
        return newEmployeeAttendance;
    }
    
}
