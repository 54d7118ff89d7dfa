/*
 * Contract for upload choices: a date, a name, and label and summary text resolved through a
 * Context.
 */
package uploadsummary

import android.content.Context

import java.io.Serializable
import java.util.Date

interface UploadOption : Serializable {
    val date: Date
    val name: String

    fun getOptionString(context: Context): String
    fun getSummaryString(context: Context, shortForm: Boolean): String
}
