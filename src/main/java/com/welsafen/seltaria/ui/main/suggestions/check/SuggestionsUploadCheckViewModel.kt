/*
 * Checks a batch of suggestion uploads as soon as the view model is created. It first asks the
 * upload checker whether each target path may be uploaded to. If so, it sums the file sizes and
 * compares the total with the network-specific settings. The outcome goes out on one of three
 * observables: a permission event, a count-and-size pair for a warning, or a start signal. The
 * checks run on the default dispatcher, but every observable is written on the main thread.
 */
package com.welsafen.seltaria.ui.main.suggestions.check

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.file.fileSize
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.liveDataEvent
import com.welsafen.commons.livedata.post
import com.welsafen.seltaria.service.UploadChecker
import com.welsafen.seltaria.ui.main.suggestions.SuggestionEvent
import com.welsafen.seltaria.ui.main.suggestions.SuggestionUploadEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.util.NetworkStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import app.prefs.AppSettings
import app.util2.isOkWithCellDownload
import app.util2.isOkWithWifiDownload

class SuggestionsUploadCheckViewModel(
    application: Application,
    private val uploads: List<SuggestionUploadEvent>
) : AndroidViewModel(application), KoinComponent {

    private val permissionService: UploadChecker by inject()

    val sizeData: KotlinLiveData<Pair<Int, Long>?> = KotlinLiveData(null)
    val startUpload: EventLiveData<Unit> = liveDataEvent()
    val noPermission = EventLiveData<SuggestionEvent>()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) { sizeData.value = null }
            if (uploads.any { it.uploadPath.noPermissionToUpload() }) {
                // This is true when every upload shares the first upload's path; first() cannot
                // fail here because any() found an element.
                val singleFolder = uploads.all { it.uploadPath == uploads.first().uploadPath }
                withContext(Dispatchers.Main) {
                    noPermission.post(
                        if (singleFolder) SuggestionEvent.AcceptedEvent
                        else SuggestionEvent.DismissedEvent
                    )
                }
                // Returning here skips the size check, so neither a warning nor a start signal
                // follows a denied path.
                return@launch
            }

            val settings = get<AppSettings>()
            val list = ArrayList<Uri>().apply {
                uploads.forEach {
                    addAll(it.files)
                }
            }
            // Sums bytes over all files of all uploads; for example, files of 3 and 5 bytes give
            // 8.
            val size = list.fold(0L) { acc, uri -> acc + fileSize(uri, app) }
            // When the device is on neither cellular nor Wi-Fi, the check is false, so the upload
            // starts without a warning.
            val showWarning = (NetworkStatus.isCell(app) &&
                !settings.isOkWithCellDownload(size)) ||
                (NetworkStatus.isWifi(app) && !settings.isOkWithWifiDownload(size))

            withContext(Dispatchers.Main) {
                // The pair is (file count, total bytes).
                if (showWarning) sizeData.value = list.size to size
                else startUpload.post()
            }
        }
    }

    /**
     * Returns true when the checker refuses this path.
     */
    private suspend fun String.noPermissionToUpload() = !permissionService.canUpload(this)

    val app: Application
        get() = getApplication()
}
