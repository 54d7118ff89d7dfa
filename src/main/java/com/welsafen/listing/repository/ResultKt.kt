/*
 * Unwraps a Result: getOrNull gives null for Loading or Empty, while getOrThrow fails with a cast
 * exception.
 */
package com.welsafen.listing.repository

@Suppress("NOTHING_TO_INLINE")
inline fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success<T>)?.value

@Suppress("NOTHING_TO_INLINE")
inline fun <T> Result<T>.getOrThrow(): T = (this as Result.Success<T>).value
