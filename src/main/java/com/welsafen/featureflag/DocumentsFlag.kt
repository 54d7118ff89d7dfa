/*
 * Declares typed preference keys for document features, each holding a default value and its
 * class. All keys share one moduleName, PREF_NAME.
 */
package com.welsafen.featureflag

import com.welsafen.prefs.core.UserPrefType

sealed class DocumentsFlag<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    /**
     * Takes the type from the default's runtime class; for false this is the boxed Boolean class,
     * and a null default throws.
     */
    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    override val moduleName: String
        get() = PREF_NAME

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.DocumentsFlag"
    }

    object DraftsEnabled : DocumentsFlag<Boolean>(false)
    object PreviewGptChatWithFileFeatureEnabled : DocumentsFlag<Boolean>(false)
    object LinkFilesEnabled : DocumentsFlag<Boolean>(false)
}
