/*
 * Typed device preference keys stored under the module name PREF_NAME; the private constructor
 * takes the value type from the default's runtime class.
 */
package com.welsafen.migration

import com.welsafen.prefs.core.DevicePrefType

internal sealed class MigrationPrefs<T : Any>(
    override val defaultValue: T,
    override val type: Class<out T>
) : DevicePrefType<T> {

    override val moduleName: String
        get() = PREF_NAME

    private constructor(defaultValue: T) : this(defaultValue, defaultValue.javaClass)

    /**
     * With its default of 0, canMigrate returns false.
     */
    object LastMigration : MigrationPrefs<Int>(0)

    companion object {
        const val PREF_NAME = "com.welsafen.migration.MigrationPrefs"
    }
}
