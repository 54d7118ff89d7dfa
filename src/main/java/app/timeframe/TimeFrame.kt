/*
 * Defines the recency buckets, each with a title resource and a cutoff in milliseconds computed on
 * each call. Declared order matters: cutoffs decrease, so the first match is the narrowest bucket.
 */
package app.timeframe

import com.welsafen.uicomponents.StringResources

enum class TimeFrame(
    private val title: Int,
    private val getTime: () -> Long
) {
    TODAY(title = StringResources.today, { TimeFrameGrouper.getDate(0) }),
    YESTERDAY(title = StringResources.yesterday, { TimeFrameGrouper.getDate(1) }),
    PAST_WEEK(title = StringResources.past_week, { TimeFrameGrouper.getDate(7) }),
    /**
     * A zero cutoff makes OLDER match every non-negative timestamp.
     */
    OLDER(title = StringResources.older, { 0L })

    ;

    fun getTitle() = title
    fun getGetTime() = getTime
}
