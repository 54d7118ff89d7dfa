/*
 * Holds the picker's state for photos inside a given Radius: a place label, the photo query result
 * and a one-shot upload confirmation. On creation the label shows coordinates and radius text at
 * once, then switches to a reverse-geocoded name when one is found. getSmartFolderData checks
 * permissions, sets Loading, queries the provider and stores the result, and deletePhotoFromList
 * edits that stored list without querying again.
 */
package com.welsafen.seltaria.ui.filepicker

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.geo.Coordinates
import app.geo.getRadiusString
import app.permissions2.hasPermissions
import app.text.empty
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.seltaria.api.GeocodeUtil
import com.welsafen.seltaria.api.placeName
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.provider.ImageData
import com.welsafen.seltaria.provider.PhotoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import uploadsummary.UploadOption

class FilePickerViewModel(application: Application, val radius: Radius) : AndroidViewModel(application), KoinComponent {

    val imageDataResult = KotlinLiveData<ImageDataState>(ImageDataState.Empty)
    val placeInfo = KotlinLiveData(String.empty() to String.empty())
    val uploadConfirmed = EventLiveData<Unit>()

    private val photosProvider: PhotoProvider by inject()

    private val app: Context get() = getApplication<Application>()

    init {
        // Set synchronously so the label is filled while geocoding runs in the coroutine below.
        placeInfo.value = radius.center.toString(5) to radius.length.getRadiusString(app)
        viewModelScope.launch {
            val placeName = reverseGeocode(radius.center)
                    ?: radius.center.toString(5)
            placeInfo.value =
                    placeName to radius.length.getRadiusString(app)
        }
    }

    private suspend fun reverseGeocode(location: Coordinates): String? =
            withContext(Dispatchers.IO) {
                // A failed geocode Result becomes null, so init falls back to the coordinate text.
                GeocodeUtil.reverseGeocode(app, location).getOrNull()?.placeName
            }

    fun deletePhotoFromList(imageData: ImageData) {
        (imageDataResult.value as? ImageDataState.Loaded)
                ?.apply {
                    // Goes through result, so removing the last image yields Empty rather than a
                    // Loaded with no images.
                    imageDataResult.value = ImageDataState.result(images - imageData)
                }
    }

    val requiredPermissions: Array<String> get() = photosProvider.requiredPermissions

    /**
     * Returns the Job so callers can cancel or await it; without permission it sets NoPermission
     * and never queries.
     */
    fun getSmartFolderData(context: Context, timeFrame: UploadOption): Job = viewModelScope.launch {
        if (!hasPermissions()) {
            imageDataResult.value = ImageDataState.NoPermission
            return@launch
        }
        imageDataResult.value = ImageDataState.Loading

        val results = photosProvider.queryPhotos(context)
                .fromLocation(radius)
                .fromTimePeriod(timeFrame.date.time, Long.MAX_VALUE)
                .query()

        imageDataResult.value = ImageDataState.result(results)
    }

    fun hasPermissions(): Boolean = app.hasPermissions(*requiredPermissions)

    fun onUploadConfirmed() {
        uploadConfirmed.post(Unit)
    }
}
