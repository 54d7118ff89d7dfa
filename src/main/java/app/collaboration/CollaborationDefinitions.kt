/*
 * Wraps the list that Gson reads from the JSON key context_menu.
 */
package app.collaboration

import com.google.gson.annotations.SerializedName

data class CollaborationDefinitions(
    @SerializedName(value = "context_menu") val values: List<CollaborationDefinition>
)
