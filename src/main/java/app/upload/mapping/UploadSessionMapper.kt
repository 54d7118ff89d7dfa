/*
 * Extension that wraps an UploadSession2 in DataBaseUploadSession, typed as UploadRequestView.
 */
package app.upload.mapping

import app.transfer.UploadRequestView
import com.welsafen.upload.db.model.UploadSession2

fun UploadSession2.toUploadSession(): UploadRequestView {
    return DataBaseUploadSession(this)
}
