package app.preferences

import android.content.SharedPreferences

/**
 * Reads and writes single values of one SharedPreferences file for its subclasses.
 */
open class BasePreferences(private val sharedPreferences: SharedPreferences) {

    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    /**
     * Written with apply, so the value is visible at once and reaches the disk later.
     */
    fun setNewValue(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()
}
