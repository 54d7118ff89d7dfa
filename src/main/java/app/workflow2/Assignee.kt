package app.workflow2

import java.io.Serializable

/**
 * A workflow participant (a step's assignee, a comment author or the workflow's creator), mapped
 * from the API's participant by toParticipant(); avatarUrl already holds the domain.
 */
data class Assignee(
    val id: Long,
    val username: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String?,
) : Serializable
