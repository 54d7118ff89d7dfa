/*
 * Describes one issue: translationKey and link are required, while issueType and path default to
 * null when absent.
 */
package app.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key location fills path.
 */
@Serializable
data class SecureAndGovernIssueData(val issueType: SecureAndGovernIssueType? = null,
                                    val translationKey: SecureAndGovernTranslationKey,
                                    val link: String,
                                    @SerialName("location") val path: String? = null)
