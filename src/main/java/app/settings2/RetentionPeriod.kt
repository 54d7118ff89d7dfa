/*
 * Retention choices; value grows as the period shrinks, NEVER 0 up to one day 4, so values are not
 * day counts.
 */
package app.settings2

import com.welsafen.settings.StringResourceIds

enum class RetentionPeriod(override val nameRes: Int, override val value: Int) : LabeledOption {
    NEVER(StringResourceIds.never, 0),
    AFTER_30(StringResourceIds.after_30_days, 1),
    AFTER_14(StringResourceIds.after_14_days, 2),
    AFTER_7(StringResourceIds.after_7_days, 3),
    AFTER_1(StringResourceIds.after_1_day, 4),
}
