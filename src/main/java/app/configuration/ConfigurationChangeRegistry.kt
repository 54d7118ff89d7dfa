/*
 * Lets callers add and remove Consumer<Configuration> listeners, and implementations decide when
 * to notify them.
 */
package app.configuration

import androidx.core.util.Consumer
import android.content.res.Configuration

interface ConfigurationChangeRegistry {
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
