/*
 * Java-serializable record of one comment, with its author and mentioned assignees.
 */
package app.workflow2

import java.io.Serializable

class Comment(
    val id: String,
    val message: String,
    val tags: List<String>,
    val timestamp: Long,
    val author: Assignee,
    val mentioned: Map<String, Assignee>,
) : Serializable
