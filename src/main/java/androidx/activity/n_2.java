package androidx.activity;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's own date helper (a Kotlin object), which R8 moved under a library-looking name. The
 * backend writes its dates as "yyyy-MM-dd HH:mm:ss" in UTC; the app shows them in local time.
 * Callers reach the instance members through {@link #s}.
 */
public final class n_2 {
    public static final n_2 s = new n_2();

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private n_2() {
    }

    /** The start of the day {@code days} days before today, local time. */
    public static Date c(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** True when {@code date} lies between {@code from} and {@code to}, both included. */
    public static boolean f(Date from, Date to, Date date) {
        return !date.before(from) && !date.after(to);
    }

    /**
     * The Kotlin default-argument form of {@link #h}: bit 0 of {@code mask} takes the default
     * pattern ("HH:mm"), bit 1 the default zone (local).
     */
    public static SimpleDateFormat i(n_2 self, String pattern, boolean utc, int mask) {
        if ((mask & 1) != 0) {
            pattern = "HH:mm";
        }
        if ((mask & 2) != 0) {
            utc = false;
        }
        return self.h(pattern, utc);
    }

    /** A format of {@code pattern}, in UTC when {@code utc} is true, else in local time. */
    private SimpleDateFormat h(String pattern, boolean utc) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (utc) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format;
    }

    /** The server's date format, in UTC when {@code utc} is true (dates read from the backend). */
    public final SimpleDateFormat d(boolean utc) {
        return h(SERVER_PATTERN, utc);
    }

    /** True when {@code date} falls on today, local time. */
    public final boolean g(Date date) {
        return DateUtils.isToday(date.getTime());
    }

    /** The time of {@code date} for a list row: the hour today, otherwise the day and hour. */
    public final String b(Context context, Date date) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (!g(date)) {
            flags |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE;
        }
        return DateUtils.formatDateTime(context, date.getTime(), flags);
    }
}
