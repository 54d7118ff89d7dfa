package app.collaboration

import java.io.Serializable

data class Collaboration(val appId: String, val integrationId: String) : Serializable {

    /**
     * Each call resolves appId again; nothing is cached.
     */
    fun provideApplication(): FolderSearchState {
        return FolderSearchState.Util.valueById(appId)
    }

    fun provideIntegration(): JaldeTroView {
        return JaldeTroView.Util.valueById(integrationId)
    }

}
