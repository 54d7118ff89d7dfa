/*
 * Two mention outcomes: SUCCESS, or NON_ACTOR_MENTIONED as the only other.
 */
package workflow.model

enum class MentionStatus {
    SUCCESS, NON_ACTOR_MENTIONED
}
