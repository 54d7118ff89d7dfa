@file:JvmName("ModuleInitializer")

package com.welsafen.mobile.koin

import com.welsafen.user.UserManager
import org.koin.core.KoinApplication
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

// We iterate over provided koin modules, collect dependencies that are bound to the user scope and
// then create another koin module that declares the user scope with those dependencies.

fun KoinApplication.initialiseModules(vararg modules: Module) {
    val userScopeQualifier = TypeQualifier(UserManager::class)
    // User-scoped entries are collected before registration so they can be declared again together
    // under one scope.
    val userDependantEntries =
        modules
            .flatMap { it.mappings.entries }
            .filter { it.value.beanDefinition.scopeQualifier == userScopeQualifier }

    modules(modules.toList())
    modules(
        module {
            val scopeQualifier = TypeQualifier(UserManager::class)
            scope(scopeQualifier) {
                userDependantEntries.forEach { (key, _dependency) ->
                    val dependency = _dependency.beanDefinition
                    when (dependency.kind) {
                        // Singletons cannot live inside a scope, so a misplaced single fails at
                        // startup.
                        Kind.Singleton -> throw IllegalStateException(
                            "Cannot define single inside scope - $key"
                        )
                        Kind.Scoped -> scoped(dependency.qualifier, dependency.definition)
                        Kind.Factory -> factory(dependency.qualifier, dependency.definition)
                    }
                }
            }
        }
    )
}
