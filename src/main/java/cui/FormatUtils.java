/*
 * Static text formatters for feed cards. Both use Locale.US, so digits and the decimal point do
 * not follow the device locale.
 */
package cui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of the feed card: a date for an update time, a short play count.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** The day of the time (milliseconds), e.g. 2024-05-01. */
    public static String formatTime(long millis) {
        // A new SimpleDateFormat is created per call because that class is not thread-safe. The
        // date is taken in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** The count as it is below ten thousand, else in ten thousands with one decimal, e.g. 1.2\u4e07. */
    public static String formatCount(int count) {
        // For example, 9999 stays "9999", while 12345 becomes 1.2345, printed as "1.2" with the
        // suffix. 15000 gives "1.5".
        return count < 10000 ? String.valueOf(count) : String.format(Locale.US, "%.1f\u4e07", count / 10000f);
    }
}
