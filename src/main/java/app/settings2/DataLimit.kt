/*
 * Data-limit choices, each pairing a label resource with a value equal to its position, from 1 MB
 * as 0 to OFF as 4.
 */
package app.settings2

import com.welsafen.settings.StringResourceIds

enum class DataLimit(override val nameRes: Int, override val value: Int) : LabeledOption {
    MB_1(StringResourceIds.mb_1, 0),
    MB_5(StringResourceIds.mb_5, 1),
    MB_10(StringResourceIds.mb_10, 2),
    MB_25(StringResourceIds.mb_25, 3),
    OFF(StringResourceIds.off, 4),
}
