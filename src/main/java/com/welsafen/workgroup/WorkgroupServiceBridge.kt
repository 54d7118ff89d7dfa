package com.welsafen.workgroup

import com.welsafen.services.ServiceStateHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class WorkgroupServiceBridge : ServiceStateHost<WorkgroupEnvironmentEvent.FromService, WorkgroupEnvironmentEvent.FromClient>() {

    override val initialServiceState: WorkgroupEnvironmentEvent.FromService
        get() = WorkgroupEnvironmentEvent.FromService.Idle

    /**
     * Callback form of receive() so Java callers don't have to collect a Flow. It runs until scope
     * is cancelled.
     */
    fun receiveNormalForJava(
        scope: CoroutineScope,
        collector: (WorkgroupEnvironmentEvent.FromService.Normal) -> Unit
    ) {
        scope.launch {
            // drop(1) skips the first state on subscribing. Only Normal events reach collector;
            // Idle and Request are filtered out.
            receive()
                .drop(1) // skip the first emitted state
                .filterIsInstance<WorkgroupEnvironmentEvent.FromService.Normal>()
                .collect { collector(it) }
        }
    }
}
