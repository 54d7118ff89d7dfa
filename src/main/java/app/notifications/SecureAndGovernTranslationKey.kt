/*
 * Lists translation keys for notifications, each mapped to its own lowercase wire string.
 */
package app.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.sng.notifications.api.models.SecureAndGovernTranslationKey")
enum class SecureAndGovernTranslationKey {
    @SerialName("created")
    CREATED,

    @SerialName("created_permitted")
    CREATED_PERMITTED,

    @SerialName("created_updated")
    CREATED_UPDATED,

    @SerialName("updated")
    UPDATED,

    @SerialName("updated_permitted")
    UPDATED_PERMITTED
}
