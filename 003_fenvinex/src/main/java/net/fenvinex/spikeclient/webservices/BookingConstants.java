package net.fenvinex.spikeclient.webservices;

/**
 * Status values are plain strings, so compare them with equals, never by identity.
 */
public class BookingConstants {

    public class Request {
        public static final String CREATE = "CREATE";
        public static final String CANCEL = "CANCEL";

        public class Status {
            public static final String ACCEPT = "ACCEPT";          //Booking accepted.
            public static final String REJECT = "REJECT";          //Booking not accepted.
            public static final String CONTACT = "CONTACT";        //Directly contact service to arrange booking.
            public static final String REVIEW = "REVIEW";          //Booking pending further review.
        }
    }
}
