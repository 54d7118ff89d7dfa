package com.welsafen.prefs.core

/**
 * General shared Preference definition type
 */
interface PrefDefinition<out T> {

    /**
     * An name of preference group. Use string with unique name of module that uses your preferences, eg. mobile-sync.
     */
    val moduleName: String

    /**
     * A name of Preference key - usually defined as an "enum"; defaults to the implementing class name
     */
    val prefName: String get() = javaClass.name

    /**
     * Default pref key (can be overridden for specific Preferences)
     */
    val prefKeyName get() = moduleName + "_" + prefName

    /**
     * Default value for preference
     */
    val defaultValue: T

    /**
     * Class of preference that can be serialized using gson
     */
    val type: Class<out T>
}
