/*
 * Holds the item shown on the details screen and signals when the bottom bar should be rechecked.
 * Every item assignment and every ItemChangedEvent on the default EventBus posts
 * validateBottomBar. init also posts once whether the bottom bar is shown.
 */
package com.welsafen.details.ui

import androidx.lifecycle.ViewModel
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.liveDataEvent
import com.welsafen.commons.livedata.post
import app.details.DetailsItem
import app.holder.ItemChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.permission.PermissionMask

class DetailsViewModel : ViewModel() {

    var item: DetailsItem = DetailsItem.empty()
        private set(value) {
            field = value
            validateBottomBar.post()
        }

    var isSyncing = false

    var fromUniversalPreview: Boolean = false
        private set

    private var isFolderDetails: Boolean = false

    val validateBottomBar = liveDataEvent()
    val bottomBarShow = EventLiveData<Boolean>()

    init {
        // Registered for the view model's whole life and unregistered in onCleared.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(ignored: ItemChangedEvent) {
        validateBottomBar.post()
    }

    fun init(item: DetailsItem, fromUniversalPreview: Boolean, isFolderDetails: Boolean) {
        this.item = item
        this.fromUniversalPreview = fromUniversalPreview
        this.isFolderDetails = isFolderDetails
        // Shown only for folder details opened outside the universal preview by a user who is not
        // viewer-only.
        bottomBarShow.post(item.isViewerOnlyPermission.not() && fromUniversalPreview.not() && isFolderDetails)
    }

    fun updateItem(item: DetailsItem) {
        this.item = item
    }

    /**
     * True when the mask is missing. Otherwise it is true only if copying is allowed but moving is
     * not, e.g. copy-only gives true and copy-and-move gives false.
     */
    fun moveNotAllowed() = item.actionPermission?.let { PermissionMask.fromMask(it) }?.let {
        it.canBeMoved().not() && it.canBeCopied()
    } ?: true

    public override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

}
