/*
 * Models a request for upload links, encoded by kotlinx.serialization under a fixed serial name
 * and also Java-serializable.
 */
package uploadlink2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only expiry and folderPath lack defaults, so decoding fails without them; the nullable
 * recipientEmails, copyMe and emailMessage accept explicit nulls.
 */
@Serializable
@SerialName("com.welsafen.uploadlinkapi.model.UploadLinkRequest")
data class UploadLinkRequest(
    @SerialName("createSubfolders")
    val createSubfolders: Boolean = false,
    @SerialName("notifyWhenFilesUploaded")
    val notifyWhenFilesUploaded: Boolean = false,
    @SerialName("expiry")
    val expiry: Expiry,
    @SerialName("recipientEmails")
    val recipientEmails: List<String>? = emptyList(),
    @SerialName("folderPath")
    val folderPath: String,
    @SerialName("copyMe")
    val copyMe: Boolean? = false,
    @SerialName("emailMessage")
    val emailMessage: String? = null
) : java.io.Serializable
