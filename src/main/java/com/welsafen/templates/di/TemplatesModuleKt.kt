/*
 * Wires the templates feature into Koin. One TemplateEventStore, created when the module is
 * defined, goes to both the navigator singleton and every TemplatesViewModel, so they share its
 * events.
 */
@file:JvmName("TemplatesModuleKt")

package com.welsafen.templates.di

import com.welsafen.commons.di.lazyKoin
import com.welsafen.templates.DefaultTemplatesController
import com.welsafen.templates.TemplateEventStore
import com.welsafen.templates.domain.FetchTemplatesUseCase
import com.welsafen.templates.presentation.TemplatesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import templates.TemplatesNavigator
import templates2.TemplatesStateMapper

val templatesModule = module {

    // This runs once when the module is built, not on each injection, so every consumer receives
    // this same instance.
    val templateEvents = TemplateEventStore()
    // Resolved lazily; each view model creation invokes it with its own scope
    val fetchTemplatesUseCase by lazyKoin { FetchTemplatesUseCase(get(), get()) }

    single<TemplatesNavigator> {
        DefaultTemplatesController(templateEvents, get())
    }

    // The caller must pass the TemplateType as a parameter when requesting this view model.
    viewModel { parameters ->
        TemplatesViewModel(
            templateType = parameters.get(),
            templatesEvents = templateEvents,
            fetchTemplatesUseCase = fetchTemplatesUseCase(this),
            templateUiStateFactory = TemplatesStateMapper,
            dispatcherProvider = get()
        )
    }
}
