package com.welsafen.services

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Wrapper around long running service to share commands and state between Service instance
 * and consumer.
 */
abstract class ServiceStateHost<ServiceState, ServiceCommand> {
    /**
     * Read on first access to serviceState, so a subclass override is already set by then, not
     * during this constructor.
     */
    abstract val initialServiceState: ServiceState

    /**
     * Host state
     */
    val serviceState by lazy { MutableStateFlow(initialServiceState) }

    /**
     * Host commands
     */
    val serviceCommand by lazy { MutableSharedFlow<ServiceCommand>() }

    /**
     * Send commands to service (consumer side)
     */
    open suspend fun emit(command: ServiceCommand) {
        // Commands sent while no collector is subscribed are dropped; otherwise this suspends
        // until every collector receives it.
        serviceCommand.emit(command)
    }

    /**
     * Receive state changes (consumer side)
     */
    open fun receive() = serviceState.asStateFlow()

    /**
     * Bridge between service instance and consumer
     */
    val serviceBridge: ServiceBridge
        get() = ServiceBridge()

    inner class ServiceBridge {
        /**
         * Send state changes (service instance side)
         */
        suspend fun emit(state: ServiceState) = serviceState.emit(state)

        /**
         * Receive commands (service instance side)
         */
        fun receive(): SharedFlow<ServiceCommand> = serviceCommand.asSharedFlow()

        /**
         * Get current state from service (syncing with service side)
         */
        val currentState
            get() = serviceState.value
    }

    companion object {
        fun <State, Command, T : ServiceStateHost<State, Command>> CoroutineService.serviceBridge(
            bridgeProvider: () -> T,
        ): Lazy<ServiceStateHost<State, Command>.ServiceBridge> {
            // Defers bridgeProvider until first use; each bridge wraps the same host flows.
            return lazy {
                bridgeProvider().serviceBridge
            }
        }
    }
}
