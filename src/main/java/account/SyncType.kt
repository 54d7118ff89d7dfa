/*
 * Lists the kinds of sync, and each kind carries the drawable resource id of its icon.
 */
package account

import androidx.annotation.DrawableRes
import app.resources5.IconResources

enum class SyncType(@DrawableRes val resId: Int) {
    UPlOAD(IconResources.ic_sync_upload),
    DOWNLOAD(IconResources.ic_sync_download),
    BOTH(IconResources.ic_sync_download_upload),
    ERROR(IconResources.ic_file_sync_error)
}
