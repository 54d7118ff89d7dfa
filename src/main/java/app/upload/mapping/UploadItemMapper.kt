/*
 * Extension that wraps an UploadItem in DataBaseUploadItem and exposes it only as a TransferItem.
 */
package app.upload.mapping

import app.transfer.TransferItem
import com.welsafen.upload.db.model.UploadItem

fun UploadItem.toUploadItem(): TransferItem = DataBaseUploadItem(value = this)
