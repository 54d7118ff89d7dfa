/*
 * Koin module for the upload-link screens, which wires their view models to an ExpiryItemProvider
 * and an UploadLinksUseCase held in lazyKoin delegates. It also registers the OpenListener
 * binding. Because uploadLinksModule is a getter, each access builds a new module.
 */
package com.welsafen.uploadlinks.di

import com.welsafen.commons.di.lazyKoin
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.uploadlinkapi.UploadLinkApi
import com.welsafen.uploadlinks.ui.UploadLinksViewModel
import com.welsafen.uploadlinks.ui.emaillink.EmailLinkViewModel
import com.welsafen.uploadlinks.ui.linkexpiry.ExpiryItemProvider
import com.welsafen.uploadlinks.ui.linkexpiry.LinkExpiryViewModel
import com.welsafen.uploadlinks.usecase.UploadLinksUseCase
import app.access.OpenHandler
import app.access.OpenListener
import app.common.util.NetworkStatus
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.dispatch.DispatcherProvider

val uploadLinksModule
    get() = module {

        val datesProvider by lazyKoin<ExpiryItemProvider> {
            ExpiryItemProvider()
        }

        // The trailing lambda checks network status against the application context each time it
        // is called, so it reflects the state at that moment.
        val uploadLinkUseCase by lazyKoin<UploadLinksUseCase> {
            UploadLinksUseCase(
                get<DispatcherProvider>(),
                get<UploadLinkApi>(),
                get<CurrentUserPrefsManager>()
            ) {
                NetworkStatus.isAvailable(androidApplication().applicationContext)
            }
        }

        // The first String parameter passed when this view model is requested becomes its first
        // constructor argument, so callers must supply it.
        viewModel<UploadLinksViewModel> { params ->
            UploadLinksViewModel(
                params.get<String>(),
                androidApplication(),
                uploadLinkUseCase()
            )
        }

        viewModel<LinkExpiryViewModel> {
            LinkExpiryViewModel(datesProvider())
        }

        viewModel<EmailLinkViewModel> {
            EmailLinkViewModel()
        }

        // single means the container keeps one OpenHandler and returns it wherever OpenListener is
        // requested.
        single<OpenListener> {
            OpenHandler()
        }
    }
