/*
 * Registers services by class, ready instance or factory, then build() turns them into a
 * ServiceContainer.
 */
package container

interface ContainerBuilder
{
    fun <T> register(type: Class<T>): ServiceRegistration<T>
    fun <T> register(instance: T): ServiceRegistration<T>
    fun <T> register(create: (ServiceProvider) -> T): ServiceRegistration<T>
    fun build(): ServiceContainer
}
