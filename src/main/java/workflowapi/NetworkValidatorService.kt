package workflowapi

import android.app.Activity

/**
 * Tells the workflow screens whether the network is available; the app's check also shows its
 * "no network" message when it is not.
 */
class NetworkValidatorService private constructor(
    private val validator: (Activity) -> Boolean
) {

    fun isNetworkAvailable(activity: Activity): Boolean = validator(activity)

    companion object Factory {
        fun create(validator: (Activity) -> Boolean) = NetworkValidatorService(validator)
    }
}
