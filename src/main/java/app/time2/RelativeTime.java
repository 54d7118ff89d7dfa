/*
 * Turns the gap between two millisecond instants into a localized "ago" phrase by sorting the gap
 * in seconds into bands of growing units. `from` does the banding and fetches text from
 * `AppResources.INSTANCE`, with plural forms through `getPlural`. `fromNowWithDefaultBorder` uses
 * the current clock time as the reference. `fromWithBorder` switches to an absolute short date and
 * time once the gap passes a caller-given limit.
 */
package app.time2;

import app.resources9.AppResources;
import com.welsafen.commons.StringResources;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RelativeTime {
    /**
     * Every duration below is in seconds except `WEEK_MS`, which is 7 × 86400 × 1000 milliseconds;
     * a month counts as 30 days (2592000) and a year as 365 days (31536000).
     */
    private static final long DAY = 86400;
    private static final long HOUR = 3600;
    private static final long MINUTE = 60;
    private static final long MONTH = 2592000;
    public static final long WEEK_MS = 604800000;
    private static final String WHITE_SPACE = " ";
    private static final long YEAR = 31536000;
    /**
     * Band limits in seconds, each matching its name, for example 22 × 3600 = 79200 and 548 ×
     * 86400 = 47347200.
     */
    private static final long _22_HOURS = 79200;
    private static final long _25_DAYS = 2160000;
    private static final long _345_DAYS = 29808000;
    private static final long _36_HOURS = 129600;
    private static final long _45_DAYS = 3888000;
    private static final long _45_MINUTES = 2700;
    private static final long _45_SECONDS = 45;
    private static final long _548_DAYS = 47347200;
    private static final long _90_MINUTES = 5400;
    private static final long _90_SECONDS = 90;
    /**
     * Resource ids for the phrases; the first comes from a different `StringResources` class than
     * the other five.
     */
    private static final int A_FEW_SECONDS_AGO = StringResources.a_few_seconds_ago;
    private static final int MINUTES_AGO = app.resources5.StringResources.minutes_ago;
    private static final int HOURS_AGO = app.resources5.StringResources.hours_ago;
    private static final int DAYS_AGO = app.resources5.StringResources.days_ago;
    private static final int MONTHS_AGO = app.resources5.StringResources.months_ago;
    private static final int YEARS_AGO = app.resources5.StringResources.years_ago;

    private RelativeTime() {
    }

    /**
     * referenceMs is the reference instant and earlierMs the earlier one, both in milliseconds.
     * Each band above one unit rounds to the nearest whole unit.
     */
    public static String from(long referenceMs, long earlierMs) {
        int count;
        // elapsed time in seconds
        long dif = (referenceMs - earlierMs) / 1000;
        // A negative gap, where earlierMs is later than referenceMs, also falls into this band.
        if (dif < _45_SECONDS) {
            return AppResources.INSTANCE.getString(A_FEW_SECONDS_AGO);
        }
        if (dif < _90_SECONDS) {
            // The single-unit bands pass count 1 and put no number in front, so only the plural
            // text for one is shown.
            return getPlural(MINUTES_AGO, 1);
        }
        if (dif < _45_MINUTES) {
            // Example: dif = 2000 gives 2000 / 60 = 33.3, shown as 33; the top of the band, 2699 /
            // 60 = 44.98, rounds to 45.
            count = Math.round(((float) dif) / ((float) MINUTE));
            return count + WHITE_SPACE + getPlural(MINUTES_AGO, count);
        } else if (dif < _90_MINUTES) {
            return getPlural(HOURS_AGO, 1);
        } else {
            if (dif < _22_HOURS) {
                // Values run from 5400 / 3600 = 1.5, rounded to 2, up to 79199 / 3600 ≈ 22.
                count = Math.round(((float) dif) / ((float) HOUR));
                return count + WHITE_SPACE + getPlural(HOURS_AGO, count);
            } else if (dif < _36_HOURS) {
                return getPlural(DAYS_AGO, 1);
            } else {
                if (dif < _25_DAYS) {
                    // Counts here run from 129600 / 86400 = 1.5, rounded to 2, up to 2159999 /
                    // 86400 ≈ 25 days.
                    count = Math.round(((float) dif) / ((float) DAY));
                    return count + WHITE_SPACE + getPlural(DAYS_AGO, count);
                } else if (dif < _45_DAYS) {
                    return getPlural(MONTHS_AGO, 1);
                } else {
                    if (dif < _345_DAYS) {
                        // Example: 3888000 / 2592000 = 1.5 rounds to 2 months, and 29807999 /
                        // 2592000 ≈ 11.5 rounds to 11.
                        count = Math.round(((float) dif) / ((float) MONTH));
                        return count + WHITE_SPACE + getPlural(MONTHS_AGO, count);
                    } else if (dif < _548_DAYS) {
                        return getPlural(YEARS_AGO, 1);
                    } else {
                        // At the lower limit, 47347200 / 31536000 ≈ 1.50 rounds to 2 years;
                        // `Math.round` on a float yields an int.
                        count = Math.round(((float) dif) / ((float) YEAR));
                        return count + WHITE_SPACE + getPlural(YEARS_AGO, count);
                    }
                }
            }
        }
    }

    public static String fromNowWithDefaultBorder(long timestampMs) {
        // Only calls `from` with the device's current time as the reference; no border is checked
        // here.
        return from(Calendar.getInstance().getTimeInMillis(), timestampMs);
    }

    public static String fromWithBorder(long referenceMs, long earlierMs, long borderMs) {
        // Once the gap in milliseconds exceeds the border borderMs, this shows the absolute date
        // and time in the SHORT style instead.
        return referenceMs - earlierMs > borderMs ? DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(earlierMs)) : from(referenceMs, earlierMs);
    }

    /**
     * The count both picks the plural form and goes to the resource lookup.
     */
    private static String getPlural(int pluralId, int count) {
        return AppResources.INSTANCE.getPlural(pluralId, count);
    }
}
