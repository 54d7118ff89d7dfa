/*
 * On creation, totals the count and byte size of the chosen images off the main thread, then
 * decides on the main thread whether the user must confirm. If the current network's size limit
 * rejects the total, `(count, size)` is published to `sizeData`. Otherwise `startUpload` fires
 * directly.
 */
package com.welsafen.seltaria.ui.filepicker.check

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.NetworkStatus
import app.prefs.AppSettings
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.liveDataEvent
import com.welsafen.commons.livedata.post
import com.welsafen.seltaria.provider.ImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.util2.isOkWithCellDownload
import app.util2.isOkWithWifiDownload

class FilePickerUploadCheckViewModel(
    application: Application,
    private val uploads: List<ImageData>
) : AndroidViewModel(application), KoinComponent {

    val app: Application get() = getApplication()

    val sizeData = KotlinLiveData<Pair<Int, Long>?>(null)
    val startUpload: EventLiveData<Unit> = liveDataEvent()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                // A null value means no confirmation is pending until the check finishes.
                sizeData.value = null
            }
            val appSettings: AppSettings = get()
            val count = uploads.size
            // Sizes 1000 and 2500 give 3500 bytes with a count of 2, and an empty list gives 0 and
            // 0.
            val size = uploads.fold(0L, { acc: Long, data ->
                acc + data.size
            }).toLong()
            // Confirmation is needed only when on cellular and over the cellular limit, or on
            // Wi-Fi and over the Wi-Fi limit. On any other network the upload starts.
            val result = if ((NetworkStatus.isCell(app)
                        && !appSettings.isOkWithCellDownload(size)
                        || (NetworkStatus.isWifi(app)
                        && !appSettings.isOkWithWifiDownload(size)))
            ) {
                count to size
            } else {
                null
            }
            // Both results are delivered on the main thread, where the dialog observes them.
            withContext(Dispatchers.Main) {
                if (result != null) {
                    sizeData.value = result
                } else {
                    startUpload.post()
                }
            }

        }
    }
}
