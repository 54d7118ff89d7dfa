package app.configuration

import app.pool.a_2
import android.content.res.Configuration

/**
 * Remove a listener by passing the same instance that was added.
 */
interface ConfigurationChangeRegistry {
    fun addOnConfigurationChangedListener(listener: a_2<Configuration>)
    fun removeOnConfigurationChangedListener(listener: a_2<Configuration>)
}
