/*
 * Declares workflow flags as typed preferences sharing module name PREF_NAME: five Boolean
 * switches off by default and two String settings defaulting to String.empty(). Each flag's class
 * comes from its default through the one-argument constructor, which throws on a null default.
 */
package com.welsafen.featureflag

import app.text.empty
import com.welsafen.prefs.core.UserPrefType

sealed class WorkflowFlag<T>(override val defaultValue: T, override val type: Class<out T>) : UserPrefType<T> {
    override val moduleName: String
        get() = PREF_NAME

    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    object SignatureEnabled : WorkflowFlag<Boolean>(false)
    object MultiStepEnabled : WorkflowFlag<Boolean>(false)
    object CommentsEnabled : WorkflowFlag<Boolean>(false)
    object EnforceRoleBasedAuthorization : WorkflowFlag<Boolean>(false)
    object RetainApprovedDocs : WorkflowFlag<Boolean>(false)
    object Version : WorkflowFlag<String>(String.empty())
    object ImplementationType : WorkflowFlag<String>(String.empty())

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.WorkflowFlag"
    }
}
