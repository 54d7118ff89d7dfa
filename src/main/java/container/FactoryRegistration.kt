/*
 * Builds its service with the factory on the first resolve and returns that same object after
 * that.
 */
package container

internal class FactoryRegistration<T>(private val create: (ServiceProvider) -> T) : ServiceRegistration<T>() {
    private var cached: T? = null

    override fun resolve(provider: ServiceProvider): Any?
    {
        // A null result is never cached, so the factory runs again on the next resolve.
        return cached ?: create(provider).also { cached = it }
    }
}
