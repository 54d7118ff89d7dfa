/*
 * Builds the recent-upload list from the smart-folder DAO and publishes it together with a screen
 * state. Construction calls load. load returns early when there is no network. Otherwise it
 * launches a coroutine in viewModelScope that turns each uploaded remote folder into a FolderItem,
 * sorts them newest first and adds time-frame headers. The result goes to items, and viewState is
 * set from whether that result is empty.
 */
package com.welsafen.seltaria.ui.main.recent

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.NetworkStatus
import app.timeframe.TimeFrame
import app.timeframe.TimeFrameGrouper
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.seltaria.dao.SmartFolderDao
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentUploadViewModel(app: Application) : AndroidViewModel(app),KoinComponent {
    private val dao:SmartFolderDao by inject()

    internal val items = KotlinLiveData(emptyList<RecentItem>())
    internal val viewState = KotlinLiveData<RecentUploadState>(RecentUploadState.Empty)

    private val app: Application
        get() = getApplication()

    init {
        load()
    }

    fun load() {
        // Without network only viewState changes, so items keeps whatever it last held.
        if (!NetworkStatus.isAvailable(app)) {
            viewState.value = RecentUploadState.Unavailable
            return
        }

        viewModelScope.launch {
            // A lastUpload time of zero or less counts as never uploaded, so that folder is
            // skipped.
            val items = dao.getAll().asSequence().filter { !it.isLocal && it.lastUpload.time > 0 }
                .map {
                    RecentItem.FolderItem(
                        it.id,
                        it.projectId.toString(),
                        it.uploadPath.getFilenameFromPath(),
                        it.uploadPath,
                        it.lastUpload.time
                    )
                }
                .toList()
                .sortedByDescending { it.lastAccessedBy }
                .let { addTimeSeparators(app, it) }
            app.run {
                this@RecentUploadViewModel.items.postValue(items)
                // The check runs on the list with headers added, which is empty when no folder
                // falls into any time frame.
                viewState.value = if (items.isEmpty()) RecentUploadState.Empty else RecentUploadState.Loaded
            }
        }
    }

    // Groups the items by time frame, each non-empty group preceded by a header with its title and size.
    private fun addTimeSeparators(context: Context, items: List<RecentItem.FolderItem>): List<RecentItem> {
        val timeFrames = TimeFrame.values()
        val itemsCopy = items.toMutableList()
        val allSeparatedItems: MutableList<RecentItem> = mutableListOf()

        // Frames are visited in enum order, and matched items are then removed from itemsCopy. A
        // folder matching several frames therefore appears only under the first of them, and a
        // folder matching none is left out.
        timeFrames.forEach { timeFrame ->
            val monthItems = itemsCopy.filter {
                TimeFrameGrouper.isFromTimeFrame(
                    timeFrame.getGetTime().invoke(),
                    it.lastAccessedBy
                )
            }

            if (monthItems.isEmpty()) return@forEach

            val separator = RecentItem.TimeSeparatorItem(context.getString(timeFrame.getTitle()), monthItems.count())

            allSeparatedItems.add(separator)
            allSeparatedItems.addAll(monthItems)

            itemsCopy.removeAll(monthItems)
        }
        return allSeparatedItems
    }
}
