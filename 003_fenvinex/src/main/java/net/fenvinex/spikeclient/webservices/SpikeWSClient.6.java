package net.fenvinex.spikeclient.webservices;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.common.ui.ListenerList;
import net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingDialogDataTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbNominatedHoursTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsCcbSpecialIncreasedHoursEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsJfaEntitlementTO;
import net.fenvinex.spike.spikeclient.jaxws.CcmsSessionClassTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionMedicationTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildHealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRegistrationTO;
import net.fenvinex.spike.spikeclient.jaxws.DebtorsLedgerEntryPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.EmployeeAttendanceTO;
import net.fenvinex.spike.spikeclient.jaxws.GetBookingIdsRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionSeverityTO;
import net.fenvinex.spike.spikeclient.jaxws.HealthConditionTO;
import net.fenvinex.spike.spikeclient.jaxws.MessagePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.PersonPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;
import net.fenvinex.spikeclient.CommonUtil;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleAccountTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleChildTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimpleGroupTOImpl;
import net.fenvinex.spikeclient.webservices.toimpl.SimplePersonTOImpl;

import org.eclipse.core.runtime.CoreException;

/**
 * Web service wrappers that call the remote proxy with a retry loop, plus accessors for the cached lists and maps of
 * children, people, groups and CCMS session classes.
 */
public class SpikeWSClient
{
    private SpikeClientBean interfaceProxy;
    private List<SimpleChildTOImpl> simpleChildrenList = null;
    private ListenerList<TOListChangeListener<List<SimpleChildTOImpl>>> childrenListChangeListeners =
        new ListenerList<TOListChangeListener<List<SimpleChildTOImpl>>>();
    private List<SimplePersonTOImpl> simplePeopleList = null;
    private ListenerList<TOListChangeListener<List<SimplePersonTOImpl>>> peopleListChangeListeners =
        new ListenerList<TOListChangeListener<List<SimplePersonTOImpl>>>();
    private List<SimpleAccountTOImpl> simpleAccountsList = null;
    private List<SimpleGroupTOImpl> simpleGroupsList = null;
    private ListenerList<TOListChangeListener<List<SimpleGroupTOImpl>>> groupListChangeListeners =
        new ListenerList<TOListChangeListener<List<SimpleGroupTOImpl>>>();

    private List<CcmsSessionClassTO> ccmsSessionClasses = null;

    private Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = null;

    /**
     * Returns the CCMS session classes keyed by id. The map is built from
     * getCcmsSessionClassesList on first use and then reused.
     */
    public Map<Long, CcmsSessionClassTO> getCcmsSessionClassMap() throws CoreException
    {
        // Once set, the map is never rebuilt here, even when it is empty or the class list is
        // later replaced. Only clearing this field forces a rebuild.
        if (ccmsSessionClassMap == null) {
            // If this list is null, size() below throws a NullPointerException and nothing is
            // cached.
            List<CcmsSessionClassTO> ccmsSessionClasses = getCcmsSessionClassesList();
            // With the capacity set to the list size and a load factor of 1, the table never
            // resizes while it fills. For 20 classes the table rounds up to 32 slots and would
            // only grow past 32 entries.
            Map<Long, CcmsSessionClassTO> ccmsSessionClassMap = new HashMap<Long, CcmsSessionClassTO>(
                ccmsSessionClasses.size(), 1);
            for (CcmsSessionClassTO ccmsSessionClass : ccmsSessionClasses) {
                // Ids are the keys, so if two classes share an id, only the later one stays in the
                // map.
                ccmsSessionClassMap.put(ccmsSessionClass.getId(), ccmsSessionClass);
            }
            // The field is set only after the map is complete. If fetching or filling throws, the
            // field stays null and the next call tries again.
            this.ccmsSessionClassMap = ccmsSessionClassMap;
        }
        // Outside the if block this name refers to the field, not the local map declared inside
        // it.
        return ccmsSessionClassMap;
    }

    public List<Long> getCcmsServiceAssociateableAdministrationUnits(Long ccmsServiceId) throws CoreException
    {
        int count = 0;
        // The counter takes the values 0, 1 and 2, so the remote call is tried at most three
        // times. Each failure is passed to handleException together with its attempt number.
        while (count <= 2) {
            try {
                return interfaceProxy.getCcmsServiceAssociateableAdministrationUnits(ccmsServiceId);
            } catch (Exception e) {
                String errorMessage =
                    Messages
                        .getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcmsServiceAssociateableAdministrationUnits.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        // This is reached only when handleException returns normally on all three attempts.
        // Callers cannot tell this null from a null returned by the proxy itself.
        return null;
    }

    public ChildPlusTO getChild(Long id) throws CoreException
    {
        // checkLastModified runs once before the retry loop, not before each attempt.
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChild(id);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChild.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * The dates are converted on each attempt, so the same Calendar objects are reused across
     * retries.
     */
    public List<BookingPlusTO> getChildBookings(Long childId, Calendar startDate, Calendar endDate) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                // The conversions sit inside the try, so a failure converting either date is
                // handled and retried like a failed remote call.
                XMLGregorianCalendar startDateCal = CommonUtil.toXmlCalendar(startDate);
                XMLGregorianCalendar endDateCal = CommonUtil.toXmlCalendar(endDate);
                List<BookingPlusTO> bookings = interfaceProxy.getChildBookings(childId, startDateCal, endDateCal);

                // If the proxy returns a null list, this loop throws, and that counts as a failed
                // attempt.
                for (BookingPlusTO bookingPlus : bookings) {
                    if (bookingPlus == null) {
                        continue;
                    }
                    bookingPlus.getBooking();
                }
                return bookings;
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildBookings.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public BookingTO getPreviousChildBooking(Long childId, XMLGregorianCalendar effectiveDate) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPreviousChildBooking(childId, effectiveDate);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPreviousChildBooking.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }
    
    /**
     * Both ids are forwarded together with the effective date, and every retry sends the same
     * values.
     */
    public BookingTO getPreviousAccountBooking(Long accountId, Long childId, XMLGregorianCalendar effectiveDate) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPreviousAccountBooking(accountId, childId, effectiveDate);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPreviousAccountBooking.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public BookingDialogDataTO getBookingDialogData(BookingDialogDataRequestTO request) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getBookingDialogData(request);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingDialogData.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<Long> getBookingIds(GetBookingIdsRequestTO request) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getBookingIds(request);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingIds.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<XMLGregorianCalendar> getBookingDates(GetBookingIdsRequestTO request) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getBookingDates(request);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingDates.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * All filters, including the day-of-week list, are forwarded unchanged, so every retry repeats
     * the same query.
     */
    public List<Long> getChildBookingIds(Long childId, Long groupId, Long administrationUnitId, XMLGregorianCalendar startDate,
        XMLGregorianCalendar endDate, List<Integer> daysOfTheWeek) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildBookingIds(childId, groupId, administrationUnitId, startDate, endDate,
                    daysOfTheWeek);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildBookingIds.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<Long> getGroupBookingIds(Long groupId, XMLGregorianCalendar startDate, XMLGregorianCalendar endDate)
        throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getGroupBookingIds(groupId, startDate, endDate);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupBookingIds.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<AttendancePlusTO> getGroupAttendances(Long groupId, XMLGregorianCalendar startDate, XMLGregorianCalendar endDate)
        throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getGroupAttendances(groupId, startDate, endDate);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupAttendances.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * rowOffset and rowLimit are forwarded unchanged for paging, so every retry asks for the same
     * page.
     */
    public List<EmployeeAttendanceTO> getEmployeeAttendances(Long personId, XMLGregorianCalendar startDate,
        XMLGregorianCalendar endDate, Integer rowOffset, Integer rowLimit, Boolean orderDateDesc) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getEmployeeAttendances(personId, startDate, endDate, rowOffset, rowLimit,
                    orderDateDesc);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getEmployeeAttendances.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * Unlike the children, people and groups lists, this result is not cached, so each call goes
     * to the server.
     */
    public List<ChildRegistrationTO> getChildRegistrationsList() throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildRegistrationsList();
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildRegistrationsList.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /********************************************************************************************
     * getChildRegistrations
     * 
     * @param childId
     * @return
     * @throws CoreException
     * 
     *         This method returns all child registrations for a child.
     */
    public List<ChildRegistrationTO> getChildRegistrations(Long childId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildRegistrations(childId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildRegistrations.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<ChildRegistrationTO> getChildRegistrationsByAccount(Long accountId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildRegistrationsByAccount(accountId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildRegistrationsByAccount.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<SimpleChildTOImpl> getChildrenList(TOListChangeListener<List<SimpleChildTOImpl>> childrenChangelistener)
    {
        checkLastModified();
        // A null listener is ignored. A non-null listener is added on every call that passes it,
        // so repeated calls with the same listener each add it again.
        if (childrenChangelistener != null) {
            childrenListChangeListeners.add(childrenChangelistener);
        }
        // The field is returned directly and may be null. Every caller receives the same list
        // object, so changes made through it are visible to all callers.
        return simpleChildrenList;
    }

    public List<SimpleChildTOImpl> getChildrenList()
    {
        // Same as the overload above, but no listener is registered.
        checkLastModified();
        return simpleChildrenList;
    }

    /**
     * Accounts have no listener list, unlike children, people and groups, so no change callback
     * can be registered for them.
     */
    public List<SimpleAccountTOImpl> getAccountsList()
    {
        checkLastModified();
        return simpleAccountsList;
    }

    public List<SimplePersonTOImpl> getPeopleList()
    {
        checkLastModified();
        return simplePeopleList;
    }

    public List<CcmsJfaEntitlementTO> getPersonCcmsJfaEntitlements(Long personId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPersonCcmsJfaEntitlements(personId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCcmsJfaEntitlements.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<CcmsCcbNominatedHoursTO> getPersonCcmsCcbNominatedHours(Long personId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPersonCcmsCcbNominatedHours(personId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCcmsCcbNominatedHours.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<CcmsCcbSpecialEntitlementTO> getPersonCcmsCcbSpecialEntitlements(Long personId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPersonCcmsCcbSpecialEntitlements(personId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCcmsCcbSpecialEntitlements.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<CcmsCcbSpecialIncreasedHoursEntitlementTO> getPersonCcmsCcbSpecialIncreasedHoursEntitlements(Long personId)
        throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPersonCcmsCcbSpecialIncreasedHoursEntitlements(personId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPersonCcmsCcbSpecialIncreasedHoursEntitlements.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public DebtorsLedgerEntryPlusTO getDebtorsLedgerEntry(Long debtorsLedgerId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getDebtorsLedgerEntry(debtorsLedgerId);
            }

            catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getDebtorsLedgerEntry.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * After three failures this returns null. Callers that unbox the result to a long will get a
     * NullPointerException.
     */
    public Long estimateAccountFee(Long accountId, XMLGregorianCalendar effectiveDate) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.estimateAccountFee(accountId, effectiveDate);
            }

            catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.estimateAccountFee.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * checkLastModified runs before the retry loop here as well. The group itself is fetched from
     * the server on every call, not taken from the cached group list.
     */
    public GroupPlusTO getGroup(Long id) throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getGroup(id);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroup.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * A null listener is ignored, and the cached group list is returned directly and may be null.
     */
    public List<SimpleGroupTOImpl> getGroupList(TOListChangeListener<List<SimpleGroupTOImpl>> groupsChangeListener)
    {
        checkLastModified();
        if (groupsChangeListener != null) {
            groupListChangeListeners.add(groupsChangeListener);
        }
        return simpleGroupsList;
    }

    /**
     * Overload of getPeopleList that also registers a change listener. A null listener is ignored.
     */
    public List<SimplePersonTOImpl> getPeopleList(TOListChangeListener<List<SimplePersonTOImpl>> peopleChangelistener)
    {
        checkLastModified();
        if (peopleChangelistener != null) {
            peopleListChangeListeners.add(peopleChangelistener);
        }
        return simplePeopleList;
    }

    /**
     * The person is fetched from the server on every call. The cached people list is not
     * consulted.
     */
    public PersonPlusTO getPerson(Long id) throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getPerson(id);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getPerson.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public MessagePlusTO getMessage(Long messageId) throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getMessage(messageId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getMessage.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * checkLastModified runs first, then the id list is fetched fresh from the server. Null means
     * every attempt failed without handleException throwing.
     */
    public List<Long> getRegisterableChildren() throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getRegisterableChildren();
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRegisterableChildren.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * Like getRegisterableChildren: the ids are fetched fresh after checkLastModified, and null is
     * returned only after three failed attempts.
     */
    public List<Long> getRegisterableAccounts() throws CoreException
    {
        checkLastModified();
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getRegisterableAccounts();
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getRegisterableAccounts.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * This forwards to the proxy's list call. The result is not cached, so each call reaches the
     * server.
     */
    public List<HealthConditionTO> getHealthConditions() throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getHealthConditionsList();
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getHealthConditions.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    public List<HealthConditionSeverityTO> getHealthConditionSeverities() throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getHealthConditionSeveritiesList();
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getHealthConditionSeverities.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * The result is not cached. Each call asks the server for the child's current conditions.
     */
    public List<ChildHealthConditionTO> getChildHealthConditions(Long childId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildHealthConditions(childId);
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildHealthConditions.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }

    /**
     * The result is not cached. Each call asks the server for the medications of the given
     * condition.
     */
    public List<ChildHealthConditionMedicationTO> getChildHealthConditionMedications(Long childHealthConditionId) throws CoreException
    {
        int count = 0;
        while (count <= 2) {
            try {
                return interfaceProxy.getChildHealthConditionMedications(childHealthConditionId);
            } catch (Exception e) {

                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getChildHealthConditionMedications.error");
                handleException(errorMessage, e, count, true);
            }
            ++count;
        }
        return null;
    }
}
