/*
 * File listing adapter that always shows selection checkboxes: it passes showCheckbox = true and
 * true as the fourth argument to FileListingAdapter, along with the selection manager and fragment
 * manager. After the base class binds a row, time separator rows have their title text set from
 * that row's path.
 */
package filelisting

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.logging.SelectionManager
import app.timeframe.TimeFrameViewHolder
import app.ui.itemviews.ItemViewHolder
import com.welsafen.mobile.common.ui.listing.FileListingAdapter
import com.welsafen.mobile.model.FileRow

/**
 * Always shows the selection checkboxes.
 */
class FileSelectionListing(
        context: AppCompatActivity,
        path: String,
        snackbarContainer: View,
        selectionCoordinator: SelectionManager,
        fragmentManager: FragmentManager
) : FileListingAdapter(
        context,
        path,
        snackbarContainer,
        true,
        selectionCoordinator = selectionCoordinator,
        manager = fragmentManager,
        showCheckbox = true
) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The base binding runs first, so the title set below is the last value written to it.
        super.onBindViewHolder(holder, position)
        // View type 11 is a time separator row
        if (holder.itemViewType == 11) {
            (holder as TimeFrameViewHolder).title.text = (presenter.data[position] as FileRow).path
        }
    }
}
