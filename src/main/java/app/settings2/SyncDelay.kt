/*
 * Sync delay choices from immediate to one hour; value is the position 0 to 6, not a minute count,
 * so AFTER_15_MIN stores 4.
 */
package app.settings2

import com.welsafen.settings.StringResourceIds

enum class SyncDelay(override val nameRes: Int, override val value: Int) : LabeledOption {
    IMMEDIATELY(StringResourceIds.immediately, 0),
    AFTER_1_MIN(StringResourceIds.after_1_min, 1),
    AFTER_2_MIN(StringResourceIds.after_2_min, 2),
    AFTER_5_MIN(StringResourceIds.after_5_min, 3),
    AFTER_15_MIN(StringResourceIds.after_15_min, 4),
    AFTER_30_MIN(StringResourceIds.after_30_min, 5),
    AFTER_1_HOUR(StringResourceIds.after_1_hour, 6),
}
