/*
 * Stores an app id and an integration id as raw strings and resolves each only when asked, through
 * the matching Util.valueById lookup, so an unknown id surfaces at call time rather than at
 * construction.
 */
package app.collaboration

import collaboration.CollaborationApp
import collaboration.CollaborationIntegration
import java.io.Serializable

data class Collaboration(val appId: String, val integrationId: String) : Serializable {

    fun provideApplication(): CollaborationApp {
        return CollaborationApp.Util.valueById(appId)
    }

    fun provideIntegration(): CollaborationIntegration {
        return CollaborationIntegration.Util.valueById(integrationId)
    }

}
