/*
 * Registers Koin factories for the notifications API and its fetch and update use cases, each
 * built fresh per request.
 */
@file:JvmName("SngNotificationsApiModule")

package com.welsafen.sng.notifications.api

import com.welsafen.commons.di.lazyKoin
import com.welsafen.sng.notifications.api.usecases.FetchSecureAndGovernNotificationsUseCase
import com.welsafen.sng.notifications.api.usecases.UpdateSecureAndGovernNotificationsUseCase
import com.welsafen.user.ClientResolver
import org.koin.dsl.module

val module = module {
    val clientInfoProviderFactory by lazyKoin { get<ClientResolver>() }

    // Client info comes from the lazily resolved ClientResolver, given an optional caller
    // parameter that may be null.
    factory { params ->
        SecureAndGovernNotificationsApi(
            clientInfo = clientInfoProviderFactory(this).get(params.getOrNull())
        )
    }

    factory { FetchSecureAndGovernNotificationsUseCase(get()) }
    // The user is null when the caller passes no matching parameter.
    factory { params ->
        UpdateSecureAndGovernNotificationsUseCase(
            dispatcherProvider = get(),
            user = params.getOrNull(),
        )
    }
}
