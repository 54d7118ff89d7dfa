/*
 * Adapts a database UploadSession2 to UploadRequestView by copying its ids and turning each stored
 * item into a DataBaseUploadItem, in the same order, once at construction.
 */
package app.upload.mapping

import app.transfer.TransferItem
import app.transfer.UploadRequestView
import com.welsafen.upload.db.model.UploadSession2

data class DataBaseUploadSession(
        private val value: UploadSession2,
        override val id: String = value.id,
        override val userId: Long = value.userId,
        override val userWorkgroupId: String = value.userWorkgroupId,
        override val items: List<TransferItem> = value.items.map { it.toUploadItem() },
) : UploadRequestView
