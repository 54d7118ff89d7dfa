/*
 * Collects the flow in the owner's lifecycle scope only while the lifecycle is at least the given
 * state, STARTED by default. Collection stops when the lifecycle falls below that state and starts
 * again when it returns.
 */
package com.welsafen.commons.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectWithLifecycle(
  lifecycleOwner: LifecycleOwner,
  state: Lifecycle.State = STARTED,
  collector: FlowCollector<T>
) {
  lifecycleOwner.lifecycleScope.launch {
    flowWithLifecycle(lifecycleOwner.lifecycle, state).collect(collector)
  }
}
