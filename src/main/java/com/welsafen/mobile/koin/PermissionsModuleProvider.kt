/*
 * Koin module that binds one shared location policy, which reads the session user's add-location
 * flag on each call.
 */
@file:JvmName("PermissionsModuleProvider")

package com.welsafen.mobile.koin

import android.content.Context
import com.welsafen.mobile.common.model.SessionUserProvider
import location.LocationInfoPolicy
import org.koin.dsl.module

val permissionsModule = module {
    single<LocationInfoPolicy> {
        object : LocationInfoPolicy {
            /**
             * Context and the session user are read again on every call, so later changes to the
             * flag are picked up.
             */
            override fun shouldAddLocationInformation() =
                SessionUserProvider(get<Context>()).provide().addLocationInformation
        }
    }
}
