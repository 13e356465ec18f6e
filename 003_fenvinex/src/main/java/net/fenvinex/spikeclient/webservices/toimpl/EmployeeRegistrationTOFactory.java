/*
 * Returns a separate EmployeeRegistrationTO carrying the same values as the one given, moving each
 * property from getter to setter. The enrolment and withdrawal dates are cloned, so the copy can
 * be edited without touching the source's calendars.
 */
package net.fenvinex.spikeclient.webservices.toimpl;

import javax.xml.datatype.XMLGregorianCalendar;

import net.fenvinex.spike.spikeclient.jaxws.EmployeeRegistrationTO;

public class EmployeeRegistrationTOFactory {

    /**
     * A null argument throws NullPointerException at the first getter; fields not copied here keep
     * the defaults of a new EmployeeRegistrationTO.
     */
    public static EmployeeRegistrationTO copy( EmployeeRegistrationTO employeeRegistration ) {
            
        EmployeeRegistrationTO newEmployeeRegistration = new EmployeeRegistrationTO();      
        
        newEmployeeRegistration.setAdministrationUnitId(employeeRegistration.getAdministrationUnitId());
        newEmployeeRegistration.setEnrolmentDate((employeeRegistration.getEnrolmentDate()==null?null:(XMLGregorianCalendar)employeeRegistration.getEnrolmentDate().clone()));
        // The null check matters here: a registration with no withdrawal date copies that date as
        // null, while a set date gets its own clone.
        newEmployeeRegistration.setWithdrawalDate((employeeRegistration.getWithdrawalDate()==null?null:(XMLGregorianCalendar)employeeRegistration.getWithdrawalDate().clone()));
        newEmployeeRegistration.setId(employeeRegistration.getId());
        newEmployeeRegistration.setPersonId(employeeRegistration.getPersonId());
        newEmployeeRegistration.setTitle(employeeRegistration.getTitle());
        newEmployeeRegistration.setCcmsPersonnelRelationshipPkId(employeeRegistration.getCcmsPersonnelRelationshipPkId());
        newEmployeeRegistration.setCcmsPersonnelRolePkId(employeeRegistration.getCcmsPersonnelRolePkId());
        newEmployeeRegistration.setCcmsPersonnelPositionTypePkId(employeeRegistration.getCcmsPersonnelPositionTypePkId());
        newEmployeeRegistration.setCcsPersonId(employeeRegistration.getCcsPersonId());
        
        return newEmployeeRegistration;
    }
    
}
