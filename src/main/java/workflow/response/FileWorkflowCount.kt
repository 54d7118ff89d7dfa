/*
 * Carries four integer workflow counts as one kotlinx-serializable value.
 */
package workflow.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic encoding tags this type with the given serial name, not its Kotlin class name.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.FileWorkflowCount")
data class FileWorkflowCount(
    val all: Int,
    val active: Int,
    val completed: Int,
    val my: Int
)
