/*
 * Upload option for photos since the last upload date, giving a fixed label and a summary sentence
 * with the relative time.
 */
package uploadsummary

import android.content.Context

import app.datetime.RelativeTimeFormatter
import app.dimens.StringIds

import java.util.Date

class SinceLastUploadOption(override val date: Date) : UploadOption {

    override val name: String
        get() = "SINCE_LAST_UPLOAD"

    override fun getOptionString(context: Context): String {
        return context.getString(StringIds.last_upload_time)
    }

    override fun getSummaryString(context: Context, shortForm: Boolean): String {
        // Lowercases only the first character so the relative time reads mid-sentence.
        val time = RelativeTimeFormatter.formatRelativeTime(date.time, context.resources).replaceFirstChar { it.lowercase() }
        // shortForm chooses the shorter summary string resource.
        val resId = if (shortForm) StringIds.photos_from_last_upload_short else StringIds.photos_from_last_upload
        return context.getString(resId, time)
    }
}
