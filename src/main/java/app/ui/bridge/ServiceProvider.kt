/*
 * Exposes a callback as service; each read reruns it, so callers get whatever MetadataRepository
 * the callback returns at that moment.
 */
package app.ui.bridge

import com.welsafen.details.metadata.MetadataRepository
import exceptions.Thrower

class ServiceProvider private constructor(
    private var onService: () -> MetadataRepository
) : Thrower {

    val service
        get() = onService.invoke()

    companion object Factory {
        fun create(onService: () -> MetadataRepository) = ServiceProvider(onService)
    }
}
