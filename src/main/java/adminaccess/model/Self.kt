/*
 * Holds an optional URL and linked resources for a record's self link, serializable by
 * kotlinx.serialization and Java serialization.
 */
package adminaccess.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.adminaccessapi.model.Self")
data class Self(
    val url: String? = null,
    val linkedResources: LinkedResources? = null,
) : java.io.Serializable
