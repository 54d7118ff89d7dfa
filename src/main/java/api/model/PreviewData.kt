/*
 * Holds a preview's id; PreviewDataIdSerializer uses it as the object form that wraps a plain
 * string.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable
data class PreviewData(val id: String)
