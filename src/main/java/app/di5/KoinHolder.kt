/*
 * Holds one isolated Koin application built by setup; setup must run first, since reading koinApp
 * earlier throws an uninitialized lateinit error.
 */
package app.di5

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object KoinHolder {
    private lateinit var _koinApp: KoinApplication

    val koinApp: KoinApplication
        get() = _koinApp

    fun setup(appDeclaration: (KoinApplication) -> Unit) {
        _koinApp = koinApplication(appDeclaration)
    }
}
