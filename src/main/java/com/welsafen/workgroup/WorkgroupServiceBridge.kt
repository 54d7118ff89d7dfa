package com.welsafen.workgroup

import com.welsafen.services.ServiceStateHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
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
            // Idle and Request are filtered out. The main screen's own environment request is
            // answered with SaveFeatureFlags, which only the login screen ran: it runs here too.
            receive()
                .drop(1) // skip the first emitted state
                .onEach { if (it is WorkgroupEnvironmentEvent.FromService.Request.SaveFeatureFlags) it.saveFeatureFlags() }
                .filterIsInstance<WorkgroupEnvironmentEvent.FromService.Normal>()
                .collect { collector(it) }
        }
    }
}
