/*
 * Typed user preferences for the project module, each with a default value and value class, all
 * sharing one module name.
 */
package com.welsafen.project

import com.welsafen.prefs.core.UserPrefType

sealed class ProjectFolderPref<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    /**
     * Infers the type from the default's runtime class, so the default must not be null.
     */
    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    object CreateProjectIntroSeen : ProjectFolderPref<Boolean>(false)

    companion object {
        const val PROJECT_FOLDER_NAME = "com.welsafen.project"
    }
    override val moduleName = PROJECT_FOLDER_NAME
}
