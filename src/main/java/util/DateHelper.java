/*
 * Date helpers for server timestamps and list display. Static methods build day bounds and range
 * checks, while the instance builds formats and local-time labels. Every format call returns a new
 * SimpleDateFormat, so callers never share one across threads.
 */
package util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's date helper (a Kotlin object). The backend writes its dates as "yyyy-MM-dd HH:mm:ss"
 * in UTC; the app shows them in local time. Callers reach the instance members through
 * {@link #INSTANCE}.
 */
public final class DateHelper {
    public static final DateHelper INSTANCE = new DateHelper();

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateHelper() {
    }

    /** The start of the day {@code days} days before today, local time. */
    public static Date startOfDayBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting the days before zeroing the time handles month and year boundaries: with
        // days 1 on March 1 the result is the last day of February at 00:00. A negative value
        // moves forward instead.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** True when {@code date} lies between {@code from} and {@code to}, both included. */
    public static boolean isBetween(Date from, Date to, Date date) {
        // Inclusive at both ends, so a date equal to from or to counts as between. A null argument
        // throws.
        return !date.before(from) && !date.after(to);
    }

    /**
     * The Kotlin default-argument form of {@link #format}: bit 0 of {@code mask} takes the default
     * pattern ("HH:mm"), bit 1 the default zone (local).
     */
    public static SimpleDateFormat formatWithDefaults(DateHelper self, String pattern, boolean utc, int mask) {
        // Each bit overrides only its own argument. Mask 1 with utc true gives "HH:mm" in UTC,
        // mask 3 gives "HH:mm" in local time, and mask 0 uses both arguments as passed.
        if ((mask & 1) != 0) {
            pattern = "HH:mm";
        }
        if ((mask & 2) != 0) {
            utc = false;
        }
        return self.format(pattern, utc);
    }

    /** A format of {@code pattern}, in UTC when {@code utc} is true, else in local time. */
    private SimpleDateFormat format(String pattern, boolean utc) {
        // The device locale shapes month names and digits. Without the UTC zone the format uses
        // the device's zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (utc) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format;
    }

    /** The server's date format, in UTC when {@code utc} is true (dates read from the backend). */
    public final SimpleDateFormat serverFormat(boolean utc) {
        // Parsing server text needs true. With false, the same text is read as local time and ends
        // up off by the zone offset.
        return format(SERVER_PATTERN, utc);
    }

    /** True when {@code date} falls on today, local time. */
    public final boolean isToday(Date date) {
        return DateUtils.isToday(date.getTime());
    }

    /** The time of {@code date} for a list row: the hour today, otherwise the day and hour. */
    public final String listTime(Context context, Date date) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (!isToday(date)) {
            // On any other day the numeric date is added, so a row from yesterday shows both date
            // and time.
            flags |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE;
        }
        return DateUtils.formatDateTime(context, date.getTime(), flags);
    }
}
