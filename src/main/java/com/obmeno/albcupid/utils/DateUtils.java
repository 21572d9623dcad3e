/*
 * Formats the current time for use as a timestamp.
 */
package com.obmeno.albcupid.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";
    public static final String DEFAULT_TIME_FORMAT = "h:mm a";
    public static final String DEFAULT_DATETIME_FORMAT = "MMM dd, h:mm a";
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";

    public static String getTimeStamp() {
        // Builds a formatter on each call because SimpleDateFormat is not thread-safe; Locale.US
        // keeps the digits ASCII, giving a fixed 15-character string with a 24-hour time.
        return new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US).format(new Date());
    }

}
