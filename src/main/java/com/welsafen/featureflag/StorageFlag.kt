/*
 * Declares typed storage and project-folder feature keys, each defaulting to false. All of them
 * share moduleName PREF_NAME, so they are grouped apart from the other flag classes.
 */
package com.welsafen.featureflag

import com.welsafen.prefs.core.UserPrefType

sealed class StorageFlag<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    /**
     * Type is read from the default's runtime class, so false yields the boxed Boolean class. A
     * null default throws.
     */
    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    override val moduleName: String
        get() = PREF_NAME

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.StorageFlag"
    }

    object FileAndFolderTemplatesEnabled : StorageFlag<Boolean>(false)
    object ProjectFoldersTemplatesEnabled : StorageFlag<Boolean>(false)
    object ProjectFoldersEnabled : StorageFlag<Boolean>(false)
    object ProjectFoldersMetadataFeatureEnabled : StorageFlag<Boolean>(false)
    object ProtectEnabled : StorageFlag<Boolean>(false)
    object ProjectDashboardEnabled : StorageFlag<Boolean>(false)
}
