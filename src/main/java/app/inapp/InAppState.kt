/*
 * Mutable in-app message state: the shown prompt and message id, a pause flag and the last
 * dismissal time.
 */
package app.inapp

import com.onesignal.inAppMessages.internal.prompt.impl.b_2

class InAppState {
	var currentPrompt: b_2? = null
	var inAppMessageIdShowing: String? = null
	var paused: Boolean = false
	var lastTimeInAppDismissed: Long? = null
}
