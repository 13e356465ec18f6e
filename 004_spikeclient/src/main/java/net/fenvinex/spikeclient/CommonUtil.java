/*
 * Static helpers with no shared state. They cover hex encoding, converting between Calendar and
 * ISO 8601 text, XML datatypes and 14-digit year-to-second numbers, moving a Calendar to the
 * bounds of a day, minute or Monday-to-Sunday week, padding, masking and capitalizing strings,
 * rendering a stack trace as text and opening a URI. The number conversions rely on lpad:
 * toCalendar pads to 14 digits and cuts fixed positions, while toDateTimeNumber pads each field
 * and joins them, so the two are inverses down to the second. Most Calendar helpers change their
 * argument in place and return it.
 */
package net.fenvinex.spikeclient;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

public class CommonUtil {

	/**
	 * Method to create hex string from byte array
	 * 
	 * @param data
	 * @return String
	 */
	public static String hexEncode(byte[] data) {

		int i;
		// STRING BUFFER TO CONTAIN THE FINAL RESULT
		StringBuilder hexStringBufffer = new StringBuilder();

		// Each byte yields two lowercase hex digits, high nibble first; masking after the shift
		// undoes sign extension, so byte -81 (0xAF) becomes "af", and null data throws.
		for (i = 0; i < data.length; i++) {
			// take out the first half byte and convert it to hex,
			// then do the same for the second half byte
			int halfbyte = (data[i] >>> 4) & 0x0F;
			int two_halfs = 0;
			// The do-while runs exactly twice: the test sees two_halfs as 0 and then 1, and the
			// second digit uses the low nibble set on the first pass.
			do {
				if ((0 <= halfbyte) && (halfbyte <= 9))
					hexStringBufffer.append((char) ('0' + halfbyte));
				else
					hexStringBufffer.append((char) ('a' + (halfbyte - 10)));
				halfbyte = data[i] & 0x0F;
			} while (two_halfs++ < 1);
		}
		// RETURN THE HEX VALUE AS A STRING
		return hexStringBufffer.toString();
	}

	public static String toISO8601(Calendar dateTime) {
		// %tz prints the offset as +hhmm without a colon, a form fromISO8601 reads back by
		// appending it to "GMT".
		return dateTime == null ? null : String.format("%1$tFT%1$tH:%1$tM:%1$tS.%1$tL%1$tz", dateTime);
	}

	public static Calendar fromISO8601(String text) {
		Calendar returnValue = null;

		if (text != null && !text.isEmpty()) {
			String tzID = "GMT";

			// A trailing Z means GMT. Otherwise the offset starts at the first '+' or at a '-' at
			// index 8 or later, which skips the two hyphens of the date part; that suffix becomes
			// a "GMT+hhmm" zone id and is cut from the text.
			int tzPos = text.indexOf('Z');

			if (tzPos == -1) {
				tzPos = text.indexOf('+');

				if (tzPos == -1) {
					tzPos = text.indexOf('-', 8);
				}

				if (tzPos != -1) {
					tzID += text.substring(tzPos);
					text = text.substring(0, tzPos);
				}
			} else {
				text = text.substring(0, tzPos);
			}

			TimeZone tz = TimeZone.getTimeZone(tzID);

			// Strict parsing with a required millisecond part; parse with a ParsePosition returns
			// null instead of throwing on bad text, so the method returns null, and text after the
			// milliseconds is ignored.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
			format.setLenient(false);
			format.setTimeZone(tz);

			Date date = format.parse(text, new ParsePosition(0));

			if (date != null) {
				returnValue = Calendar.getInstance(tz);
				returnValue.setTime(date);
			}
		}

		return returnValue;
	}

	public static Calendar fromISO8601Date(String text, String timeZoneString) {
		Calendar returnValue = null;

		if (text != null) {
			// A null zone string means the JVM default zone; the parsed Calendar is midnight of
			// that day in the chosen zone.
			TimeZone timeZone = timeZoneString == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneString);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setLenient(false);
			format.setTimeZone(timeZone);

			Date date = format.parse(text, new ParsePosition(0));

			if (date != null) {
				returnValue = Calendar.getInstance(timeZone);
				returnValue.setTime(date);
			}
		}

		return returnValue;
	}

	public static XMLGregorianCalendar toXmlCalendar(Calendar dateTime) {
		// Any failure, including a null dateTime, is caught, and null is returned.
		try {
			DatatypeFactory factory = DatatypeFactory.newInstance();

			GregorianCalendar gregorianCalendar = new GregorianCalendar(dateTime.getTimeZone());
			gregorianCalendar.setTime(dateTime.getTime());

			return factory.newXMLGregorianCalendar(gregorianCalendar);
		} catch (Exception e) {
		}

		return null;
	}

	public static Calendar toCalendar(Long dateTimeNumber, String timeZoneString) {

		if (dateTimeNumber == null) {
			return null;
		} else {
			// The number is left-padded to 14 digits and read as yyyyMMddHHmmss. lpad never
			// truncates, so longer numbers are read from their first 14 digits, and milliseconds
			// are forced to 0.
			String dateTimeString = lpad(String.valueOf(dateTimeNumber), new Integer(14), new Character('0'));

			String year = dateTimeString.substring(0, 4);
			String month = dateTimeString.substring(4, 6);
			String day = dateTimeString.substring(6, 8);
			String hour = dateTimeString.substring(8, 10);
			String minute = dateTimeString.substring(10, 12);
			String second = dateTimeString.substring(12, 14);

			TimeZone timeZone =
					timeZoneString == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneString);

			Calendar dateTime = Calendar.getInstance(timeZone);
			dateTime.set(Calendar.YEAR, Integer.parseInt(year));
			dateTime.set(Calendar.MONTH, Integer.parseInt(month) - 1);
			dateTime.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
			dateTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			dateTime.set(Calendar.MINUTE, Integer.parseInt(minute));
			dateTime.set(Calendar.SECOND, Integer.parseInt(second));
			dateTime.set(Calendar.MILLISECOND, dateTime.getActualMinimum(Calendar.MILLISECOND));

			return dateTime;
		}
	}

	public static Calendar toCalendar(Long dateTimeNumber) {
		return toCalendar(dateTimeNumber, null);
	}

	/**
	 * Fields are read in the calendar's own zone, each padded to its width and joined;
	 * milliseconds are dropped, so toCalendar(toDateTimeNumber(c)) matches c down to the second.
	 */
	public static Long toDateTimeNumber(Calendar dateTime) {
		if (dateTime == null) {
			return null;
		} else {
			Character paddingChar = new Character('0');

			StringBuffer dateTimeString =
					new StringBuffer()
							.append(lpad(String.valueOf(dateTime.get(Calendar.YEAR)), new Integer(4), paddingChar))
							.append(
									lpad(String.valueOf(dateTime.get(Calendar.MONTH) + 1), new Integer(2),
											paddingChar))
							.append(
									lpad(String.valueOf(dateTime.get(Calendar.DATE)), new Integer(2), paddingChar))
							.append(
									lpad(String.valueOf(dateTime.get(Calendar.HOUR_OF_DAY)), new Integer(2),
											paddingChar))
							.append(
									lpad(String.valueOf(dateTime.get(Calendar.MINUTE)), new Integer(2), paddingChar))
							.append(
									lpad(String.valueOf(dateTime.get(Calendar.SECOND)), new Integer(2), paddingChar));

			return Long.valueOf(dateTimeString.toString());
		}
	}

	public static Calendar alterTimeZone(Calendar dateTime, TimeZone timeZone) {
		if (dateTime != null && timeZone != null) {
			// The fields are read before setTimeZone because the calendar would otherwise report
			// them in the new zone; setting them again keeps the wall-clock time and shifts the
			// instant.
			int year = dateTime.get(Calendar.YEAR);
			int month = dateTime.get(Calendar.MONTH);
			int date = dateTime.get(Calendar.DATE);
			int hourOfDay = dateTime.get(Calendar.HOUR_OF_DAY);
			int minute = dateTime.get(Calendar.MINUTE);
			int second = dateTime.get(Calendar.SECOND);
			int millisecond = dateTime.get(Calendar.MILLISECOND);

			dateTime.setTimeZone(timeZone);

			dateTime.set(Calendar.YEAR, year);
			dateTime.set(Calendar.MONTH, month);
			dateTime.set(Calendar.DATE, date);
			dateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
			dateTime.set(Calendar.MINUTE, minute);
			dateTime.set(Calendar.SECOND, second);
			dateTime.set(Calendar.MILLISECOND, millisecond);
		}

		return dateTime;
	}

	public static Calendar setTimeOfDay(Calendar dateTime, Long timeOfDayNumber) {
		if (dateTime != null && timeOfDayNumber != null) {
			// The number is padded to six digits as HHmmss, so 93000 becomes "093000", giving
			// 09:30:00.000. If either argument is null the result is null, unlike the Calendar
			// overload below.
			String dateTimeString = lpad(String.valueOf(timeOfDayNumber), new Integer(6), new Character('0'));

			String hour = dateTimeString.substring(0, 2);
			String minute = dateTimeString.substring(2, 4);
			String second = dateTimeString.substring(4, 6);

			dateTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			dateTime.set(Calendar.MINUTE, Integer.parseInt(minute));
			dateTime.set(Calendar.SECOND, Integer.parseInt(second));
			dateTime.set(Calendar.MILLISECOND, dateTime.getActualMinimum(Calendar.MILLISECOND));

			return dateTime;
		} else {
			return null;
		}
	}

	public static Calendar setTimeOfDay(Calendar dateTime, Calendar timeOfDay) {
		if (dateTime != null && timeOfDay != null) {
			dateTime.set(Calendar.HOUR_OF_DAY, timeOfDay.get(Calendar.HOUR_OF_DAY));
			dateTime.set(Calendar.MINUTE, timeOfDay.get(Calendar.MINUTE));
			dateTime.set(Calendar.SECOND, timeOfDay.get(Calendar.SECOND));
			dateTime.set(Calendar.MILLISECOND, timeOfDay.get(Calendar.MILLISECOND));

			return dateTime;
		} else {
			return dateTime;
		}
	}

	public static Calendar setToStartOfDay(Calendar dateTime) {
		if (dateTime != null) {
			dateTime.set(Calendar.HOUR_OF_DAY, dateTime.getActualMinimum(Calendar.HOUR_OF_DAY));
			dateTime.set(Calendar.MINUTE, dateTime.getActualMinimum(Calendar.MINUTE));
			dateTime.set(Calendar.SECOND, dateTime.getActualMinimum(Calendar.SECOND));
			dateTime.set(Calendar.MILLISECOND, dateTime.getActualMinimum(Calendar.MILLISECOND));
		}

		return dateTime;
	}

	public static Calendar setToEndOfDay(Calendar dateTime) {
		if (dateTime != null) {
			// The actual maxima make this 23:59:59.999 in a Gregorian calendar.
			dateTime.set(Calendar.HOUR_OF_DAY, dateTime.getActualMaximum(Calendar.HOUR_OF_DAY));
			dateTime.set(Calendar.MINUTE, dateTime.getActualMaximum(Calendar.MINUTE));
			dateTime.set(Calendar.SECOND, dateTime.getActualMaximum(Calendar.SECOND));
			dateTime.set(Calendar.MILLISECOND, dateTime.getActualMaximum(Calendar.MILLISECOND));
		}

		return dateTime;
	}

	public static Calendar setToStartOfMinute(Calendar dateTime) {
		if (dateTime != null) {
			dateTime.set(Calendar.SECOND, dateTime.getActualMinimum(Calendar.SECOND));
			dateTime.set(Calendar.MILLISECOND, dateTime.getActualMinimum(Calendar.MILLISECOND));
		}

		return dateTime;
	}

	public static Calendar setToEndOfMinute(Calendar dateTime) {
		if (dateTime != null) {
			dateTime.set(Calendar.SECOND, dateTime.getActualMaximum(Calendar.SECOND));
			dateTime.set(Calendar.MILLISECOND, dateTime.getActualMaximum(Calendar.MILLISECOND));
		}

		return dateTime;
	}

	public static Calendar setToStartOfWorkingWeek(Calendar dateTime) {
		if (dateTime != null) {
			// Monday is the first day of the working week
			if (dateTime.get(Calendar.DAY_OF_WEEK) != 2) {
				int difference;

				if (dateTime.get(Calendar.DAY_OF_WEEK) > 2) {
					difference = 2 - dateTime.get(Calendar.DAY_OF_WEEK);
				} else {
					difference = 2 - dateTime.get(Calendar.DAY_OF_WEEK) - 7;
				}

				dateTime.add(Calendar.DATE, difference);
			}

			setToStartOfDay(dateTime);
		}

		return dateTime;
	}

	public static Calendar setToEndOfWorkingWeek(Calendar dateTime) {
		if (dateTime != null) {
			// Sunday is the last day of the working week
			if (dateTime.get(Calendar.DAY_OF_WEEK) != 1) {
				int difference;

				if (dateTime.get(Calendar.DAY_OF_WEEK) > 1) {
					difference = 1 - dateTime.get(Calendar.DAY_OF_WEEK) + 7;
				} else {
					difference = 1 - dateTime.get(Calendar.DAY_OF_WEEK);
				}

				dateTime.add(Calendar.DATE, difference);
			}

			setToEndOfDay(dateTime);
		}

		return dateTime;
	}

	/**
	 * @param a
	 *            DateTime=later date
	 * @param b
	 *            DateTime=earlier date
	 * @return int=the number of days from b to a.
	 */
	public static int dayDifference(Calendar a, Calendar b) {
		if (a.before(b)) {
		}
		// The result starts as the difference in day-of-year, then adds one year length for each
		// year from b's year up to, but not including, a's year. A year not divisible by 4 and not
		// by 100 adds 365, and any other year adds 366.
		int daydifference = a.get(Calendar.DAY_OF_YEAR) - b.get(Calendar.DAY_OF_YEAR);
		for (int year = b.get(Calendar.YEAR); year < a.get(Calendar.YEAR); year++) {
			if (((year % 100) != 0) && ((year % 4) != 0)) {
				daydifference += 365;
			} else {
				daydifference += 366;
			}
		}

		return daydifference;
	}

	public static String lpad(String stringValue, Integer size, Character paddingChar) {
		// When the string is already at least size long it is returned unchanged; both pad methods
		// only lengthen and never cut.
		int paddingLen = size.intValue() - stringValue.length();

		if (paddingLen > 0) {
			StringBuffer paddedString = new StringBuffer();

			for (int i = 0; i < paddingLen; i++) {
				paddedString.append(paddingChar);
			}

			return paddedString.append(stringValue).toString();
		} else {
			return stringValue;
		}
	}

	public static String rpad(String stringValue, Integer size, Character paddingChar) {
		int paddingLen = size.intValue() - stringValue.length();

		if (paddingLen > 0) {
			StringBuffer paddedString = new StringBuffer().append(stringValue);

			for (int i = 0; i < paddingLen; i++) {
				paddedString.append(paddingChar);
			}

			return paddedString.toString();
		} else {
			return stringValue;
		}
	}

	public static String mask(String text, char maskChar, int unmasked) {
		String returnValue = "";

		if (text != null) {
			// All but the last unmasked characters are replaced, so "1234567890" with 4 becomes
			// "******7890". When unmasked is zero or covers the whole length, every character is
			// masked.
			int maskEndIndex = text.length() - unmasked;

			if (maskEndIndex <= 0) {
				maskEndIndex = text.length();
			}

			for (int i = 0; i < maskEndIndex; i++) {
				returnValue += maskChar;
			}

			returnValue += text.substring(maskEndIndex);
		} else {
			returnValue = null;
		}

		return returnValue;
	}

	public static String getStackTraceAsString(Throwable e) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		e.printStackTrace(printWriter);
		StringBuffer error = stringWriter.getBuffer();
		return error.toString();
	}

	public static Duration toXmlDuration(String duration) {
		try {
			DatatypeFactory factory = DatatypeFactory.newInstance();

			// The text must be an ISO 8601 duration such as "P1DT2H"; a lexical error is caught,
			// and null is returned.
			return factory.newDuration(duration);
		} catch (Exception e) {
		}

		return null;
	}

	public static String capitalizeWords(String content) {
		StringBuilder returnValue = null;
		// Starting from '.' makes a leading letter count as a word start. A letter is upper-cased
		// only after a character that is neither a letter nor a digit, so "hello world-wide 2nd"
		// becomes "Hello World-Wide 2nd".
		char previousChar = '.';

		if (content != null) {
			returnValue = new StringBuilder(content.length());

			for (int i = 0; i < content.length(); i++) {
				char currentChar = content.charAt(i);

				if (!Character.isLetterOrDigit(previousChar) && Character.isLetter(currentChar)) {
					returnValue.append(String.valueOf(currentChar).toUpperCase(Locale.ENGLISH));
				} else {
					returnValue.append(currentChar);
				}

				previousChar = currentChar;
			}
		}

		return returnValue == null ? null : returnValue.toString();
	}

	/**
	 * Opens the URI in the desktop's web browser.
	 */
	public static void browse(URI uri) throws IOException {
		// Starts xdg-open without waiting for it to finish; IOException is thrown when the process
		// cannot be started.
		new ProcessBuilder("xdg-open", uri.toString()).start();
	}
}
