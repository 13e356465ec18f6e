package net.fenvinex.spikeclient.webservices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;
import net.fenvinex.common.ui.StatusUtil;
import net.fenvinex.spike.spikeclient.jaxws.AttendancePlusTO;
import net.fenvinex.spike.spikeclient.jaxws.AttendanceSetRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyActionTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingRequestPolicyUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.BookingTO;
import net.fenvinex.spike.spikeclient.jaxws.ChildRelationshipTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupClosureRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationCreateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationPlusTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationTO;
import net.fenvinex.spike.spikeclient.jaxws.GroupPreferredUtilisationUpdateRequestTO;
import net.fenvinex.spike.spikeclient.jaxws.NameValuePairTO;
import net.fenvinex.spike.spikeclient.jaxws.ServerInfoTO;
import net.fenvinex.spike.spikeclient.jaxws.SpikeClientBean;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

/**
 * Client-side wrapper around the SPIKE web service proxy. Most reads and deletes make up to three
 * attempts and pass each failure to handleException. Creates and updates make one attempt and wrap
 * any failure in a CoreException. groupClosure, setChildRelationships, setAttendance and
 * setAttendances make a single pass through the same handler.
 */
public class SpikeWSClient {

    private SpikeClientBean interfaceProxy;
    private ServerInfoTO connectedServer;
    /**
     * Each URL field, and the version field below, stays null until its getter finds the matching
     * system property. Null means "not yet found", not "known to be absent".
     */
    private String spikeClientPortalUrl = null;
    private String spikeWebsiteUrl = null;
    private String spikeCcsMaintenanceUrl = null;
    private String spikeElectronicAttendanceUrl = null;
    private String spikeStaticContentUrl = null;
    private String spikeCorrespondenceUrl = null;
    private String spikeViewerAvailableVersion = null;    
    /**
     * Null until getGenderMap loads the list successfully. A failed load leaves it null.
     */
    private Map<String, String> gendersMap = null;    

    public List<NameValuePairTO> getGendersList() throws CoreException {
        // Three attempts, with count 0, 1 and 2 passed to handleException. A successful call
        // returns at once.
        for (int count = 0; count <= 2; count++) {
            try {
                List<NameValuePairTO> genders = this.interfaceProxy.getGenders();
                return genders;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGenders.error");
                handleException(errorMessage, e, count, true);
            }
        }
        // Reached only when handleException returns normally on all three attempts, so callers
        // must allow for null.
        return null;
    }

    /**
     * Get the genders as a name to value map, loaded once and then cached.
     *
     * @return the genders map, or an empty map if the genders cannot be loaded
     */
    public Map<String, String> getGenderMap() {
        try {
            // A load happens only while the field is null. An empty list from the server is
            // therefore cached as an empty map and is not fetched again.
            if (this.gendersMap == null) {
                List<NameValuePairTO> genders = getGendersList();
                // Sized to the list with load factor 1.0, so the resize threshold is never below
                // the entry count and filling the map never rehashes. For 3 genders HashMap rounds
                // the capacity up to 4, which gives a threshold of 4.
                Map<String, String> gendersMap = new HashMap<>(genders.size(), 1.0F);
                for (NameValuePairTO gender : genders) {
                    // If two entries share a name, the later one in the list replaces the earlier
                    // value.
                    gendersMap.put(gender.getName(), gender.getValue());
                }
                this.gendersMap = gendersMap;
            }
            return this.gendersMap;
        } catch (CoreException e) {
            // The cache stays null here, so the next call asks the server again. Each failure
            // hands the caller a new empty map, not a shared instance.
            return new HashMap<>(0);
        }
    }

    public GroupPreferredUtilisationPlusTO getGroupPreferredUtilisation(String groupPreferredUtilisationId)
            throws CoreException {
        // Up to three attempts. Null is returned if handleException returns normally on all of
        // them.
        for (int count = 0; count <= 2; count++) {
            try {
                GroupPreferredUtilisationPlusTO groupPreferredUtilisation = this.interfaceProxy.getGroupPreferredUtilisation(groupPreferredUtilisationId);
                return groupPreferredUtilisation;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupPreferredUtilisation.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public List<GroupPreferredUtilisationTO> getGroupPreferredUtilisations(Long groupId,
                                                                           Integer rowOffset,
                                                                           Integer rowLimit,
                                                                           Boolean orderDateDesc) throws CoreException {
        // Up to three attempts with the paging and ordering arguments passed through unchanged.
        // Null is returned if every attempt is absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                List<GroupPreferredUtilisationTO> groupPreferredUtilisations = this.interfaceProxy.getGroupPreferredUtilisations(groupId, rowOffset, rowLimit, orderDateDesc);
                return groupPreferredUtilisations;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupPreferredUtilisations.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public void deleteGroupPreferredUtilisation(String groupPreferredUtilisationId) throws CoreException {
        // A delete is retried like the reads, up to three attempts. If handleException returns
        // normally each time, the method ends without any sign of failure.
        for (int count = 0; count <= 2; count++) {
            try {
                this.interfaceProxy.deleteGroupPreferredUtilisation(groupPreferredUtilisationId);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteGroupPreferredUtilisation.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }

    public String createGroupPreferredUtilisation(GroupPreferredUtilisationTO groupPreferredUtilisation) throws CoreException {
        // Single attempt with no retry loop. Any exception from the proxy, including runtime ones,
        // is wrapped in a CoreException that carries the localized message and the cause.
        try {
            GroupPreferredUtilisationCreateRequestTO groupPreferredUtilisationCreateRequest = new GroupPreferredUtilisationCreateRequestTO();
            groupPreferredUtilisationCreateRequest.setGroupPreferredUtilisation(groupPreferredUtilisation);
            String groupPreferredUtilisationId = this.interfaceProxy.createGroupPreferredUtilisation(groupPreferredUtilisationCreateRequest);
            return groupPreferredUtilisationId;
        } catch (Exception e) {
            IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createGroupPreferredUtilisation.error"), e); //$NON-NLS-1$
            throw new CoreException(status);
        }
    }

    public void updateGroupPreferredUtilisation(GroupPreferredUtilisationTO groupPreferredUtilisation) throws CoreException {
        try {
            GroupPreferredUtilisationUpdateRequestTO groupPreferredUtilisationUpdateRequest = new GroupPreferredUtilisationUpdateRequestTO();
            groupPreferredUtilisationUpdateRequest.setGroupPreferredUtilisation(groupPreferredUtilisation);
            // Every update flag is set, so the request covers all the fields the flags name, not
            // only the ones the caller changed.
            groupPreferredUtilisationUpdateRequest.setUpdateFri(true);
            groupPreferredUtilisationUpdateRequest.setUpdateFrom(true);
            groupPreferredUtilisationUpdateRequest.setUpdateGranularityMinutes(true);
            groupPreferredUtilisationUpdateRequest.setUpdateMon(true);
            groupPreferredUtilisationUpdateRequest.setUpdateSat(true);
            groupPreferredUtilisationUpdateRequest.setUpdateSun(true);
            groupPreferredUtilisationUpdateRequest.setUpdateThu(true);
            groupPreferredUtilisationUpdateRequest.setUpdateTo(true);
            groupPreferredUtilisationUpdateRequest.setUpdateTue(true);
            groupPreferredUtilisationUpdateRequest.setUpdateWed(true);
            this.interfaceProxy.updateGroupPreferredUtilisation(groupPreferredUtilisationUpdateRequest);
            return;
        } catch (Exception e) {
            IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateGroupPreferredUtilisation.error"), e); //$NON-NLS-1$
            throw new CoreException(status);
        }
    }

    public BookingRequestPolicyPlusTO getBookingRequestPolicy(String bookingRequestPolicyId) throws CoreException {
        // Up to three attempts. Null is returned if every attempt is absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                BookingRequestPolicyPlusTO bookingRequestPolicy = this.interfaceProxy.getBookingRequestPolicy(bookingRequestPolicyId);
                return bookingRequestPolicy;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingRequestPolicy.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public List<BookingRequestPolicyTO> getBookingRequestPolicies(Long groupId,
                                                                  Integer rowOffset,
                                                                  Integer rowLimit,
                                                                  Boolean orderDateDesc) throws CoreException {
        // Up to three attempts with paging and ordering passed through. Null is returned if every
        // attempt is absorbed.
        for (int count = 0; count <= 2; count++) {
            try {
                List<BookingRequestPolicyTO> bookingRequestPolicies = this.interfaceProxy.getBookingRequestPolicies(groupId, rowOffset, rowLimit, orderDateDesc);
                return bookingRequestPolicies;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingRequestPolicies.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public void deleteBookingRequestPolicy(String bookingRequestPolicyId) throws CoreException {
        // Retried up to three times like the reads. Ending the loop without an exception gives no
        // sign of failure.
        for (int count = 0; count <= 2; count++) {
            try {
                this.interfaceProxy.deleteBookingRequestPolicy(bookingRequestPolicyId);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.deleteBookingRequestPolicy.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }

    public String createBookingRequestPolicy(BookingRequestPolicyTO bookingRequestPolicy) throws CoreException {
        // Single attempt, as in createGroupPreferredUtilisation; every failure becomes a
        // CoreException.
        try {
            BookingRequestPolicyCreateRequestTO bookingRequestPolicyCreateRequest = new BookingRequestPolicyCreateRequestTO();
            bookingRequestPolicyCreateRequest.setBookingRequestPolicy(bookingRequestPolicy);
            String bookingRequestPolicyId = this.interfaceProxy.createBookingRequestPolicy(bookingRequestPolicyCreateRequest);
            return bookingRequestPolicyId;
        } catch (Exception e) {
            IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.createBookingRequestPolicy.error"), e); //$NON-NLS-1$
            throw new CoreException(status);
        }
    }

    public void updateBookingRequestPolicy(BookingRequestPolicyTO bookingRequestPolicy) throws CoreException {
        try {
            BookingRequestPolicyUpdateRequestTO bookingRequestPolicyUpdateRequest = new BookingRequestPolicyUpdateRequestTO();
            bookingRequestPolicyUpdateRequest.setBookingRequestPolicy(bookingRequestPolicy);
            // Every update flag is set, so the request covers all the policy fields the flags
            // name, not only the ones the caller changed.
            bookingRequestPolicyUpdateRequest.setUpdateFrom(true);
            bookingRequestPolicyUpdateRequest.setUpdateTo(true);
            bookingRequestPolicyUpdateRequest.setUpdateGroup(true);
            bookingRequestPolicyUpdateRequest.setUpdateCharge(true);
            bookingRequestPolicyUpdateRequest.setUpdateAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateEarlyAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateEarlyPeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateEarlyPeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateLateAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateLatePeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateLatePeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationEarlyAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationEarlyPeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationEarlyPeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationLateAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationLatePeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateCancellationLatePeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationEarlyAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationEarlyPeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationEarlyPeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationLateAction(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationLatePeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateOverUtilisationLatePeriodAmount(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingRequired(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingGroupRequired(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingChargeRequired(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingRequiredPeriod(true);
            bookingRequestPolicyUpdateRequest.setUpdateExistingBookingRequiredPeriodAmount(true);
            this.interfaceProxy.updateBookingRequestPolicy(bookingRequestPolicyUpdateRequest);
            return;
        } catch (Exception e) {
            IStatus status = StatusUtil.newStatus(Activator.PLUGIN_ID, Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.updateBookingRequestPolicy.error"), e); //$NON-NLS-1$
            throw new CoreException(status);
        }
    }

    public void groupClosure(GroupClosureRequestTO groupClosureRequest) throws CoreException {
        // Starting the counter at 2 gives exactly one pass with count 2. The call is not repeated
        // the way the reads that start at 0 are.
        for (int count = 2; count <= 2; count++) {
            try {
                this.interfaceProxy.groupClosure(groupClosureRequest);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.groupClosure.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }

    /**
     * Get the URL to the SPIKE Client Portal (can be used in browser)
     *
     * @return The Url to the SPIKE Client Portal
     */
    public String getSpikeClientPortalUrl() {
        String returnValue = spikeClientPortalUrl;
        // If the property is absent, the field stays null and each later call scans the system
        // properties again. Once a value is found, it is returned without consulting
        // connectedServer. While connectedServer is null the result is null.
        if (returnValue == null && connectedServer != null) {
            // The loop does not stop at a match, so if the name appears more than once the last
            // value is kept.
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeClientPortalUrl".equals(nameValuePair.getName())) {
                    spikeClientPortalUrl = nameValuePair.getValue();
                    returnValue = spikeClientPortalUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the Spike Website (can be used in browser)
     *
     * @return The Url to the Spike Website
     */
    public String getSpikeWebsiteUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on SpikeWebsiteUrl.
        String returnValue = spikeWebsiteUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeWebsiteUrl".equals(nameValuePair.getName())) {
                    spikeWebsiteUrl = nameValuePair.getValue();
                    returnValue = spikeWebsiteUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the Spike CCS Maintenance page (can be used in browser)
     *
     * @return The Url to the Spike CCS Maintenance page
     */
    public String getSpikeCcsMaintenanceUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on
        // SpikeCcsMaintenanceUrl.
        String returnValue = spikeCcsMaintenanceUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeCcsMaintenanceUrl".equals(nameValuePair.getName())) {
                    spikeCcsMaintenanceUrl = nameValuePair.getValue();
                    returnValue = spikeCcsMaintenanceUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the Spike Electronic Attendance page (can be used in browser)
     *
     * @return The Url to the Spike Electronic Attendance page
     */
    public String getSpikeElectronicAttendanceUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on
        // SpikeElectronicAttendanceUrl.
        String returnValue = spikeElectronicAttendanceUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeElectronicAttendanceUrl".equals(nameValuePair.getName())) {
                    spikeElectronicAttendanceUrl = nameValuePair.getValue();
                    returnValue = spikeElectronicAttendanceUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the directory containing the static versions of the Spike
     * web pages (can be used in browser)
     *
     * @return The Url to the directory containing the static versions of the
     * Spike web pages
     */
    public String getSpikeStaticContentUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on
        // SpikeStaticContentUrl.
        String returnValue = spikeStaticContentUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeStaticContentUrl".equals(nameValuePair.getName())) {
                    spikeStaticContentUrl = nameValuePair.getValue();
                    returnValue = spikeStaticContentUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the URL to the Spike Correspondence page (can be used in browser)
     *
     * @return The Url to the Spike Correspondence page
     */
    public String getSpikeCorrespondenceUrl() {
        // Same lookup and caching rules as getSpikeClientPortalUrl, keyed on
        // SpikeCorrespondenceUrl.
        String returnValue = spikeCorrespondenceUrl;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeCorrespondenceUrl".equals(nameValuePair.getName())) {
                    spikeCorrespondenceUrl = nameValuePair.getValue();
                    returnValue = spikeCorrespondenceUrl;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get the version of the spikeviewer in the backoffice that this client is
     * supposed to run against. The value is read from the connected server's
     * system properties once and then cached.
     *
     * @return The latest version of the client in the backoffice
     */
    public String getSpikeViewerAvailableVersion() {
        // A missing property leaves the result null. If the name is repeated, the last value wins.
        String returnValue = spikeViewerAvailableVersion;
        if (returnValue == null && connectedServer != null) {
            for (NameValuePairTO nameValuePair : connectedServer.getSystemProperties()) {
                if ("SpikeViewerAvailableVersion".equals(nameValuePair.getName())) {
                    spikeViewerAvailableVersion = nameValuePair.getValue();
                    returnValue = spikeViewerAvailableVersion;
                }
            }
        }
        return returnValue;
    }

    /**
     * Get a list of booking request policy actions.
     *
     * @return a list of booking request policy actions
     * @throws CoreException Thrown when we cannot call the proxy method
     */
    public List<BookingRequestPolicyActionTO> getBookingRequestPolicyActions() throws CoreException {
        // Up to three attempts. Null is returned if every attempt is absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                List<BookingRequestPolicyActionTO> bookingRequestPolicyActions = this.interfaceProxy.getBookingRequestPolicyActions();
                return bookingRequestPolicyActions;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getBookingRequestPolicyActions.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

    public List<BookingTO> getGroupBookings(Long groupId,
            XMLGregorianCalendar dateTimeIn,
            XMLGregorianCalendar dateTimeOut,
            String request,
            String requestStatus,
            Integer rowOffset,
            Integer rowLimit,
            Boolean orderDateDesc)
            throws CoreException {
        // Up to three attempts with all filter, paging and ordering arguments passed through
        // unchanged. Null is returned if every attempt is absorbed.
        for (int count = 0; count <= 2; count++) {
            try {
                List<BookingTO> bookings = this.interfaceProxy.getGroupBookings(groupId, dateTimeIn, dateTimeOut, request, requestStatus, rowOffset, rowLimit, orderDateDesc);
                return bookings;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getGroupBookings.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }
    
    /**
     * Send the given child relationships to the server in a single attempt.
     *
     * @param newRelationships the relationships to set
     * @throws CoreException Thrown when we cannot call the proxy method
     */
    public void setChildRelationships(List<ChildRelationshipTO> newRelationships) throws CoreException {
        // One pass only, with count 2 handed to handleException, like groupClosure.
        for (int count = 2; count <= 2; count++) {
            try {
                this.interfaceProxy.setChildRelationships(newRelationships);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setChildRelationships.error");
                handleException(errorMessage, e, count, true);
            }

        }
    }
    
    
    public void setAttendance(AttendanceSetRequestTO attendance) throws CoreException {
        // One pass only, with count 2 handed to handleException.
        for (int count = 2; count <= 2; count++) {
            try {
                this.interfaceProxy.setAttendance(attendance);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setAttendance.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }
    
    public void setAttendances(List<AttendanceSetRequestTO> attendances) throws CoreException {
        // One pass only, with count 2 handed to handleException. The whole list goes in a single
        // proxy call.
        for (int count = 2; count <= 2; count++) {
            try {
                this.interfaceProxy.setAttendances(attendances);
                return;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.setAttendances.error");
                handleException(errorMessage, e, count, true);
            }
        }
    }

    public List<AttendancePlusTO> getAdministrationUnitAttendances(Long administrationUnitId,
            XMLGregorianCalendar effectiveFrom,
            XMLGregorianCalendar effectiveTo)
            throws CoreException {
        // Up to three attempts over the given date range. Null is returned if every attempt is
        // absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                List<AttendancePlusTO> attendances = this.interfaceProxy.getAdministrationUnitAttendances(administrationUnitId, effectiveFrom, effectiveTo);
                return attendances;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getAdministrationUnitAttendances.error");
                handleException(errorMessage, e, count, true);
            }

        }
        return null;
    }

    public List<NameValuePairTO> getCcsPeaEnrolmentArrangementReasons() throws CoreException {
        // Up to three attempts. Null is returned if every attempt is absorbed by handleException.
        for (int count = 0; count <= 2; count++) {
            try {
                List<NameValuePairTO> enrolmentArrangementReasons = this.interfaceProxy.getCcsPeaEnrolmentArrangementReasons();
                return enrolmentArrangementReasons;
            } catch (Exception e) {
                String errorMessage = Messages.getString("net.fenvinex.spikeclient.webservices.wsproxy.getCcsPeaEnrolmentArrangementReasons.error");
                handleException(errorMessage, e, count, true);
            }
        }
        return null;
    }

}
