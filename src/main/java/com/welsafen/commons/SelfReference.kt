package com.welsafen.commons

/**
 * Container that may be used within supplier lambda to access itself.
 */
class SelfReference<T>(val initializer: SelfReference<T>.() -> T) {

    /**
     * Reading self while initializer is still running throws; lambdas that read it later see the
     * result.
     */
    val self: T by lazy { inner ?: throw IllegalStateException("Do not use `self` until initialized.") }
    /**
     * Declared after self so that its delegate exists when initializer runs.
     */
    private val inner: T = initializer(this)
}

/**
 * Creates container that may be used within supplier lambda to access itself.
 */
fun <T> withSelfReference(initializer: SelfReference<T>.() -> T): T = SelfReference(initializer).self
