/*
 * Turns a byte count into a localized size string, choosing bytes, KB, MB or GB by thresholds at
 * powers of 1024. The two overloads share thresholds and string resources. One reads them through
 * a Context and the other through AppResources. KB uses integer division, while MB and GB are
 * rounded to one decimal by roundFloat.
 */
package com.welsafen.commons.file

import android.content.Context
import com.welsafen.commons.R
import app.resources9.AppResources
import java.math.BigDecimal
import java.math.RoundingMode

class FileSizeFormatter {
    companion object {
        private const val UNITS_OF_SPACE_B = 1024
        private const val UNITS_OF_SPACE_MB = 1024 * 1024
        /**
         * 1024³ is 1,073,741,824, which still fits in Int; comparisons against the Long size widen
         * it.
         */
        private const val UNITS_OF_SPACE_GB = 1024 * 1024 * 1024

        fun humanFriendlySize(context: Context, sizeInBytes: Long): String {
            return when {
                // Below 1024 the count fits in Int, so it doubles as the plural quantity; negative
                // sizes also land here.
                sizeInBytes < UNITS_OF_SPACE_B -> context.resources.getQuantityString(R.plurals.human_friendly_size_bytes, sizeInBytes.toInt(), sizeInBytes)
                // This truncates, e.g. 1,535 bytes shows as 1 KB.
                sizeInBytes < UNITS_OF_SPACE_MB -> context.resources.getString(R.string.human_friendly_size_kilobytes, sizeInBytes / UNITS_OF_SPACE_B)
                // E.g. 1,572,864 bytes gives 1.5, and 1,100,000 bytes gives 1.049… which rounds to
                // 1.0.
                sizeInBytes < UNITS_OF_SPACE_GB -> context.resources.getString(R.string.human_friendly_size_megabytes, roundFloat(sizeInBytes.toDouble() / UNITS_OF_SPACE_MB))
                else -> context.resources.getString(R.string.human_friendly_size_gigabytes, roundFloat(sizeInBytes.toDouble() / UNITS_OF_SPACE_GB))
            }
        }

        fun humanFriendlySize(sizeInBytes: Long): String {
            return when {
                sizeInBytes < UNITS_OF_SPACE_B -> AppResources.getPlural(R.plurals.human_friendly_size_bytes, sizeInBytes.toInt(), sizeInBytes)
                sizeInBytes < UNITS_OF_SPACE_MB -> AppResources.getString(R.string.human_friendly_size_kilobytes, sizeInBytes / UNITS_OF_SPACE_B)
                sizeInBytes < UNITS_OF_SPACE_GB -> AppResources.getString(R.string.human_friendly_size_megabytes, roundFloat(sizeInBytes.toDouble() / UNITS_OF_SPACE_MB))
                else -> AppResources.getString(R.string.human_friendly_size_gigabytes, roundFloat(sizeInBytes.toDouble() / UNITS_OF_SPACE_GB))
            }
        }

        /**
         * BigDecimal.valueOf uses the Double's decimal string, then HALF_UP at one place, so 2.25
         * becomes 2.3.
         */
        private fun roundFloat(value: Double): Double {
            return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toDouble()
        }
    }
}
