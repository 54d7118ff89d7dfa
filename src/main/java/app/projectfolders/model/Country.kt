/*
 * Serializable country pairing a code with a name, under a fixed serial name.
 */
package app.projectfolders.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.projectfolders.api.model.Country")
public data class Country(
    public val code: String,
    public val name: String
)
