package com.welsafen.workflow.contract.impl

import capability.CapabilityInfo
import capability.RestrictionApiType
import capability.StepCapability
import capability.WorkflowCapability
import app.workflow2.Prioritized
import app.workflow2.Restriction
import app.workflow2.TaskRestrictionType
import app.workflow2.WorkflowRestrictionType

// Unchecked cast that lets both kinds of restriction lists be used as List<T>
@Suppress("UNCHECKED_CAST")
private inline fun <reified R> Any.cast(): R = this as R

/**
 * Only the two step-disabling types are mapped; others are dropped, so the result may be empty.
 */
fun List<RestrictionApiType>.mapToStepRestrictions(): List<TaskRestrictionType> {
    return mapNotNull {
        when (it) {
            RestrictionApiType.DISABLE_STEP -> TaskRestrictionType.DISABLE_STEP
            RestrictionApiType.DISABLE_STEP_ACTIONS -> TaskRestrictionType.DISABLE_ACTIONS
            else -> null
        }
    }
}

/**
 * Null when the list is empty, every capability is supported, or no unsupported capability maps to
 * any restriction type. Otherwise returns the restriction holding the lowest type priority.
 */
fun <T : Prioritized> List<CapabilityInfo>.toRestriction(): Restriction<T>? {
    fun CapabilityInfo.toRestriction(): Restriction<T> {
        // The unchecked cast relies on T matching the capability kind: task types for steps,
        // workflow types for workflows.
        val types =
            when (this) {
                is StepCapability -> unsupportedRestrictions.mapToStepRestrictions()
                is WorkflowCapability -> listOf(WorkflowRestrictionType.DISABLE)
            }.cast<List<T>>()
        return Restriction(types, unsupportedMessage, fallbackUrl)
    }

    return this
        .filter { !it.type.isSupported }
        .map { it.toRestriction() }
        .filter { it.types.isNotEmpty() }
        .minByOrNull { it.types.minOf { type -> type.priority } }
}
