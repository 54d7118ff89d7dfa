/*
 * Serializable timezone record of offset, display name and id; each field defaults to empty(), so
 * it can be built with no arguments.
 */
package adminaccess.model

import app.text.empty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.adminaccessapi.model.Timezone")
data class Timezone (
    val offset: String = empty(),
    val displayName: String = empty(),
    val id: String = empty()
) : java.io.Serializable
