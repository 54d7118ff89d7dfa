/*
 * Base for one way of producing an object, plus the service types it is registered under;
 * subclasses supply resolve.
 */
package container

import java.lang.reflect.InvocationTargetException

abstract class ServiceRegistration<T>
{
    /**
     * A set, so declaring the same service class twice keeps only one entry.
     */
    private val registeredServices = mutableSetOf<Class<*>>()

    /**
     * Read-only view of the same set, so later provides() calls still show through.
     */
    val services: Set<Class<*>> get() = registeredServices

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    abstract fun resolve(provider: ServiceProvider): Any?
    
    inline fun <reified TService> provides() = provides(TService::class.java)

    fun <TService> provides(serviceClass: Class<TService>): ServiceRegistration<T>
    {
        registeredServices.add(serviceClass)
        return this
    }
}
