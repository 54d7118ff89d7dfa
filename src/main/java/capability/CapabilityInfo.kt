/*
 * Common shape for capability details: type, unsupported message and optional fallback URL.
 */
package capability

sealed interface CapabilityInfo {
    val type: CapabilityType
    val unsupportedMessage: String
    val fallbackUrl: String?
}
