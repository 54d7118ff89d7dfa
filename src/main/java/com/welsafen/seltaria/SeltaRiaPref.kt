/*
 * Declares a fixed set of typed user preferences, each carrying its default value and runtime
 * class, and all reporting the same module name.
 */
package com.welsafen.seltaria

import com.welsafen.prefs.core.UserPrefType

sealed class SeltaRiaPref<T : Any> private constructor(
    override val defaultValue: T,
    override val type: Class<out T>,
) : UserPrefType<T> {

    /**
     * Takes the type from the default's runtime class, so IntroSeen's false gives the Boolean
     * class.
     */
    private constructor(defaultValue: T) : this(defaultValue, defaultValue.javaClass)

    override val moduleName: String
        get() = SMART_FOLDERS_NAME

    object IntroSeen : SeltaRiaPref<Boolean>(false)
    object OnboardingDialogSeen : SeltaRiaPref<Boolean>(false)
    object OnboardingViewCounter : SeltaRiaPref<Int>(0)

    companion object {
        const val SMART_FOLDERS_NAME = "com.welsafen.seltaria"
    }
}
