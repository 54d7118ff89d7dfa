/*
 * Builds a Koin module that registers the upload feature's dependencies as singletons, mostly
 * bound to interface types. The caller's context, activity class, legacy integration and provider
 * lambdas are captured here, so the module must be built after they exist.
 */
package com.welsafen.upload

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.client.KeyHolder
import app.client.Logger
import app.client.ScopeLauncher
import app.client.UserRepository
import com.welsafen.upload.db.room.RoomItemsInUpload
import com.welsafen.upload.legacy.LegacyUploadIntegration
import deeplink.Deeplinks
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun getUploadIntegrationModule(
    context: Context,
    notificationComponentClass: Class<out Activity>,
    legacyUploadIntegration: LegacyUploadIntegration,
    hostnameProvider: (userId: Long, domain: String) -> String,
    tokenProvider: (userId: Long, domain: String) -> String,
    entitlementTokenProvider: () -> String,
    userAgentProvider: () -> String,
    sessionIdProvider: () -> String,
    debugProvider: () -> Boolean
) = module {
    // The value's type is only a Class, so consumers must look it up with this same string
    // qualifier.
    single(named("NOTIFICATION_COMPONENT_CLASS")) { notificationComponentClass }

    single<UserRepository> {
        // The bare get() resolves its first argument from the Koin graph when the single is first
        // created.
        UploadClientContractProvider(
            get(), hostnameProvider, tokenProvider, entitlementTokenProvider, userAgentProvider, sessionIdProvider, debugProvider
        )
    }

    single<KeyHolder> {
        PreferenceKeyProvider(context, "master_keyset", "master_key_preference")
    }

    single<Logger> { TimberLogger() }
    single<UploadIntegration> { UploadIntegration() }
    single<UploadNotificationManager> { UploadNotificationManager() }
    single<ScopeLauncher> { ScopeHolder() }
    single<NetworkMonitor> { NetworkMonitor() }

    single<LegacyUploadIntegration> { legacyUploadIntegration }

    // Binds the DAO from the shared database instance.
    single { RoomItemsInUpload.getInstance(context).dao() }

    // Uses the process-wide lifecycle, so the session follows the whole app rather than one
    // activity.
    single { UploadSession(lifecycle = ProcessLifecycleOwner.get().lifecycle) }

    single { Deeplinks.create() }
}
