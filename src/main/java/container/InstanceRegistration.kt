/*
 * Wraps a prebuilt object; resolve ignores the provider and returns it as it is.
 */
package container

internal class InstanceRegistration<T>(private val instance: T) : ServiceRegistration<T>() {
    override fun resolve(provider: ServiceProvider): Any?
    {
        return this.instance
    }
}
