/*
 * Launches blocks in the lifecycle's coroutine scope only after the lifecycle reaches a given
 * state. Shortcuts cover CREATED and STARTED.
 */
package com.welsafen.commons.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Lifecycle.launchWhen(
  state: Lifecycle.State,
  block: suspend CoroutineScope.() -> Unit
): Job = coroutineScope.launch {
  // This waits only once. The block then keeps running even if the lifecycle later drops below the
  // state, until the scope itself is cancelled.
  suspendUntilState(state)
  block()
}

fun Lifecycle.launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job =
  launchWhen(CREATED, block)

fun Lifecycle.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
  launchWhen(STARTED, block)

// Suspends until the lifecycle reaches at least the given state; fails if it is destroyed first.
suspend fun Lifecycle.suspendUntilState(state: Lifecycle.State) {
  withStateAtLeast(state) {}
}
