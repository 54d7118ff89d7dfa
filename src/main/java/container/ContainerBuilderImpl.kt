/*
 * Collects registrations in call order and hands the whole list to ServiceContainer when build is
 * called.
 */
package container

class ContainerBuilderImpl : ContainerBuilder {
    private val registrations = mutableListOf<ServiceRegistration<*>>()

    /**
     * Reified shortcut: register<Foo>() is the same as register(Foo::class.java).
     */
    inline fun <reified T : Any> register() = register(T::class.java)

    /**
     * Each call adds a new entry, so registering the same class twice keeps both.
     */
    override fun <T> register(c: Class<T>): ServiceRegistration<T> {
        val reg = ClassRegistration(c)
        registrations.add(reg)

        // Returning the registration lets callers chain provides() to declare the service types it
        // answers for.
        return reg
    }

    override fun <T> register(instance: T): ServiceRegistration<T> {
        val reg = InstanceRegistration(instance)
        registrations.add(reg)

        return reg
    }

    override fun <T> register(create: (ServiceProvider) -> T): ServiceRegistration<T> {
        val reg = FactoryRegistration(create)
        registrations.add(reg)

        return reg
    }

    override fun build(): ServiceContainer {
        return ServiceContainer(registrations)
    }

}
