/*
 * Builds JDK date, time and date-time formatters for the default locale in the given style, then
 * sets each to the given time zone. Formatting and parsing then use that zone rather than the JVM
 * default.
 */
package net.fenvinex.spikeclient;

import java.text.DateFormat;
import java.util.TimeZone;

public class DateFormatFactory {

	public DateFormatFactory() {
		super();
	}
	
	public static DateFormat getDateInstance(int style, TimeZone timeZone){
	  DateFormat returnValue = null;
		returnValue = DateFormat.getDateInstance(style);
		// The zone is set before the formatter is returned, so callers never see it in the default
		// zone.
		returnValue.setTimeZone(timeZone);
		return returnValue;
	}
	
	public static DateFormat getTimeInstance(int style, TimeZone timeZone){
		  DateFormat returnValue = null;
			returnValue = DateFormat.getTimeInstance(style);
			returnValue.setTimeZone(timeZone);
			return returnValue;
		}
	
	public static DateFormat getDateTimeInstance(int dateStyle, int timeStyle, TimeZone timeZone){
		  DateFormat returnValue = null;
			returnValue = DateFormat.getDateTimeInstance(dateStyle, timeStyle);
			returnValue.setTimeZone(timeZone);
			return returnValue;
		}
}
