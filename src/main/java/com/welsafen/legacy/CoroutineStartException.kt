package com.welsafen.legacy

/**
 * Dummy exception to pass through coroutine calls
 * Value of this exception is stack trace, we use it to glue start and exception stack traces to debug coroutines.
 */
class CoroutineStartException : Exception("Exception thrown by coroutine:")
