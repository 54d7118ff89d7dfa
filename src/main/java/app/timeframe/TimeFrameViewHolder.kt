/*
 * Holds a time-separator row view and its title text view, looked up from that view by default.
 */
package app.timeframe

import android.view.View
import android.widget.TextView
import com.welsafen.uicomponents.UiComponentIds
import app.ui.itemviews.ItemViewHolder

class TimeFrameViewHolder(
    view: View,
    val title: TextView = view.findViewById(UiComponentIds.time_frame_title)
) : ItemViewHolder(view)
