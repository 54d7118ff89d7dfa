/*
 * Lookup contract for services by class: one required, one optional, every match, or a presence
 * check.
 */
package container

import java.lang.reflect.InvocationTargetException

interface ServiceProvider
{
    fun <T> getService(type: Class<T>): T
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun <T> getServiceOrNull(type: Class<T>): T?

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun <T> getAllServices(type: Class<T>): List<T>

    // Unlike the optional and list lookups, this declares no reflective exceptions.
    fun <T> hasService(type: Class<T>): Boolean
}
