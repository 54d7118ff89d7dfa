/*
 * Makes separator positions span the full grid row, while every other item takes a single span.
 */
package app.timeframe

import androidx.recyclerview.widget.GridLayoutManager

class TimeSeparatorSpanSizeLookup(
    private val isTimeSeparator: (Int) -> Boolean,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * spanCount is read on each call, so a changed column count takes effect at once.
     */
    override fun getSpanSize(position: Int): Int =
        if (isTimeSeparator.invoke(position)) {
            layoutManager.spanCount
        } else {
            1
        }
}
