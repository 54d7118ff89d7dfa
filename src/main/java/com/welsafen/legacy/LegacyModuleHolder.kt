/*
 * Registers Koin bindings for legacy code: the crash logger and comment feature flags as
 * singletons, and the third-party access policy and MarkOffline as factories built anew on each
 * request. The two flag objects read AppSettings on every call.
 */
@file:JvmName("LegacyModuleHolder")

package com.welsafen.legacy

import app.prefs.AppSettings
import autocad.ThirdPartyAccessPolicy
import comments.di.CommentsFeatureFlags
import com.welsafen.legacy.mark.offline.MarkOffline
import com.welsafen.mobile.utils.AppUtils
import crashlog.CrashLogger
import org.koin.dsl.module

val legacyModule = module {
    single<CrashLogger> { CrashLogger.Factory.create(AppUtils::logException) }
    single<CommentsFeatureFlags> { object : CommentsFeatureFlags {
        override fun isUserSearchEmailWhitelistingEnabled(): Boolean {
            // AppSettings is looked up from the container inside the method, so each call reflects
            // the current setting instead of a value captured at creation.
            return get<AppSettings>().userSearchEmailWhitelistingEnabled
        }
    } }
    factory<ThirdPartyAccessPolicy> { object : ThirdPartyAccessPolicy {
        override fun isThirdPartyAppAccessAllowed(): Boolean {
            return get<AppSettings>().allowThirdPartyAppAccess
        }
    } }

    // MarkOffline's constructor argument is resolved by type from this container.
    factory { MarkOffline(get()) }
}
