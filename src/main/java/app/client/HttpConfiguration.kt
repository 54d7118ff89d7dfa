/*
 * Retry and timeout limits, with defaults used when callers omit them.
 */
package app.client

data class HttpConfiguration(
    val maxRetries: Int = 10,
    val retryDelayInMillis: Long = 2000,
    val timeoutInMillis: Long = 100000,
)
