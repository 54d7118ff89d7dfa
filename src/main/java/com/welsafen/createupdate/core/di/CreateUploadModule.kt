/*
 * Declares Koin bindings for the create/upload menu: a domain singleton, the BottomSheetProvider,
 * and a view model built from intent data the caller supplies. All three share one ActionEventBus
 * made when the module is built.
 */
package com.welsafen.createupdate.core.di

import com.welsafen.createupdate.core.CreateUploadCore
import com.welsafen.createupdate.core.domain.ActionEventBus
import com.welsafen.createupdate.core.domain.CreateUploadDomain
import com.welsafen.createupdate.core.presentation.CreateUploadViewModel
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import app.createmenu.BottomSheetProvider
import app.createmenu.DeviceCapabilities
import app.upload.mapping2.OptionsDisplayableMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import folder.paths.FolderPathValidator
import upload.CreateUploadIntentData

// Each access builds a new module instance
val createUploadModule: Module
    get() = module {

        // Created outside any definition, so the domain, provider and every view model share it;
        // each access to createUploadModule makes a separate bus.
        val createUploadDomainEvents = ActionEventBus()

        single {
            CreateUploadDomain(
                createUploadDomainEvents,
                get<CurrentUserPrefsManager>(),
                FolderPathValidator,
                get<DeviceCapabilities>(),
            )
        }

        // Bound only under the interface type, so get<CreateUploadCore>() does not resolve it.
        single<BottomSheetProvider> {
            CreateUploadCore(createUploadDomainEvents)
        }

        // Resolution fails unless the caller passes a CreateUploadIntentData through parametersOf.
        viewModel { parameters ->
            val createUploadIntentData = parameters.get<CreateUploadIntentData>()
            val createUploadDomain = get<CreateUploadDomain>()

            CreateUploadViewModel(
                createUploadIntentData,
                createUploadDomainEvents,
                createUploadDomain,
                OptionsDisplayableMapper,
            )
        }
    }
