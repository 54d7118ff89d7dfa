/*
 * Models the messages passed between the workgroup service and its client. The service reports
 * idle, a request (pending or saving feature flags) or a normal empty or data result. The client
 * supplies either credentials or anonymous access.
 */
package com.welsafen.workgroup

import com.welsafen.mobile.api.model.AccessToken
import java.net.URL

sealed class WorkgroupEnvironmentEvent {
    sealed class FromService : WorkgroupEnvironmentEvent() {
        object Idle : FromService()
        sealed class Request : FromService() {
            class Pending : Request()
            class SaveFeatureFlags(
                val saveFeatureFlags: suspend () -> Unit
            ) : Request()
        }

        sealed class Normal : FromService() {
            class Empty : Normal()
            class Data : Normal()
        }
    }

    sealed class FromClient : WorkgroupEnvironmentEvent() {
        class Credentialed(
            val credentials: Pair<URL, AccessToken>
        ) : FromClient()

        object Anonymous : FromClient()
    }
}
