/*
 * Declares typed metadata and property keys that share moduleName PREF_NAME. Unlike the other flag
 * classes, this one mixes Boolean keys with an Int key.
 */
package com.welsafen.featureflag

import com.welsafen.prefs.core.UserPrefType

sealed class PropertiesFlag<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    override val moduleName: String
        get() = PREF_NAME

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.PropertiesFlag"
    }

    object FolderScopedMetadataEnabled : PropertiesFlag<Boolean>(false)
    /**
     * Default 0, and its type resolves to the boxed Integer class through the secondary
     * constructor.
     */
    object MaxNumberOfInheritableSchemasAllowed : PropertiesFlag<Int>(0)
    object MetadataInheritanceEnabled : PropertiesFlag<Boolean>(false)
}
