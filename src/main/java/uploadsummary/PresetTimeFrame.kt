package uploadsummary

import android.content.Context

import app.dimens.StringIds

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The fixed time frames offered next to "since last upload": photos taken in the last [days] days,
 * counted back from the moment the date is read.
 */
enum class PresetTimeFrame(private val days: Long, private val optionRes: Int, private val summaryRes: Int) : UploadOption {
    TWENTY_FOUR_HOURS(1, StringIds.twenty_four_hours, StringIds.photos_from_twenty_four_hours),
    SEVEN_DAYS(7, StringIds.seven_days, StringIds.photos_from_seven_days),
    THIRTY_DAYS(30, StringIds.thirty_days, StringIds.photos_from_thirty_days);

    override val date: Date
        get() = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))

    override fun getOptionString(context: Context): String = context.getString(optionRes)

    /**
     * The short form is the time frame alone.
     */
    override fun getSummaryString(context: Context, shortForm: Boolean): String =
        context.getString(if (shortForm) optionRes else summaryRes)
}
