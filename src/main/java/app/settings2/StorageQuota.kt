/*
 * Storage quota choices from 100 MB to 1 GB, then UNLIMITED; values 0 to 4 follow declaration
 * order, not size.
 */
package app.settings2

import com.welsafen.settings.StringResourceIds

enum class StorageQuota(override val nameRes: Int, override val value: Int) : LabeledOption {
    MB_100(StringResourceIds.mb_100, 0),
    MB_200(StringResourceIds.mb_200, 1),
    MB_500(StringResourceIds.mb_500, 2),
    GB_1(StringResourceIds.gb_1, 3),
    UNLIMITED(StringResourceIds.unlimited, 4),
}
