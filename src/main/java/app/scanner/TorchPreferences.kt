/*
 * Persists the torch on/off flag in default shared preferences, reading false when never set.
 */
package app.scanner

import android.content.Context
import android.preference.PreferenceManager

class TorchPreferences(context: Context) {

    private val sp = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Reads go to preferences each time; apply() updates memory at once and writes to disk
     * asynchronously.
     */
    var torchState: Boolean
        set(value) = sp.edit().putBoolean(TORCH_STATE, value).apply()
        get() = sp.getBoolean(TORCH_STATE, false)

    companion object {
        private const val TORCH_STATE = "TORCH_STATE"
    }

}
