/*
 * Processing states a preview can report, serialized by their constant names.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable
enum class StatusType {
    ACCEPTED,
    QUEUED,
    IN_PROGRESS,
    FAILED,
    SUCCESS,
    NOT_VALID
}
