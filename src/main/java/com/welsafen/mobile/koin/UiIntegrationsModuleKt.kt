@file:JvmName("UiIntegrationsModuleKt")

package com.welsafen.mobile.koin

import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider
import com.welsafen.user.UserManager
import org.koin.dsl.module

val uiIntegrationsModule = module {
    single {
        // Domain address of the current user, or null when nobody is signed in
        ThumbnailUrlProvider {
            // UserManager is looked up on every call, so the address follows later sign-ins and
            // sign-outs.
            get<UserManager>().current()?.fullDomainAddress().orEmpty()
        }
    }
}
