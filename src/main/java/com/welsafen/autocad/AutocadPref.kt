/*
 * Preference keys for the autocad module, each nested object a singleton pairing a default with
 * its type.
 */
package com.welsafen.autocad

import com.welsafen.prefs.core.UserPrefType

sealed class AutocadPref<T : Any>(override val defaultValue: T, override val type: Class<out T>) : UserPrefType<T> {

    /**
     * Takes the type from the default's runtime class.
     */
    constructor(defaultValue: T) : this(defaultValue, defaultValue::class.java)

    override val moduleName: String get() = AUTOCAD_NAME

    object AnalyticExtensionDownloadSuccessfulSent : AutocadPref<Boolean>(false)

    companion object {
        const val AUTOCAD_NAME: String = "com.welsafen.autocad"
    }

}
