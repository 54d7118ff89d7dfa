/*
 * Declares the states and actions that a ServiceStateHost-based download service works with: five
 * sealed states and two actions, Start and Cancel, with Initial as the starting state.
 */
package com.welsafen.autocad.service

import com.welsafen.services.ServiceStateHost

class AutocadDownloadService :
	ServiceStateHost<AutocadDownloadService.ServiceState, AutocadDownloadService.ServiceAction>() {

	override val initialServiceState: ServiceState = ServiceState.Initial

	sealed class ServiceState {
		object Initial : ServiceState()

		class Ready(val suggestionHandled: Boolean = false, val packageSize : Long = 0L) : ServiceState()

		/**
		 * The nullable progress lets a Downloading state carry no percentage yet.
		 */
		class Downloading(
			val progress: Int? = null,
			val waitingForWifi: Boolean = false,
			val isJustStarted: Boolean = false,
			val firstWifiAlert: Boolean = false
		) : ServiceState()

		class Installed(val isJustInstalled: Boolean = false) : ServiceState()

		object Idle : ServiceState()
	}

	sealed class ServiceAction {
		object Start : ServiceAction()

		object Cancel : ServiceAction()
	}
}
