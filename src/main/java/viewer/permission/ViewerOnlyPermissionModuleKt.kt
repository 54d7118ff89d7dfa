/*
 * Koin module that provides one shared preview-resolving use case built with an injected
 * dispatcher provider, plus two view models.
 */
@file:JvmName("ViewerOnlyPermissionModuleKt")

package viewer.permission

import com.welsafen.vieweronlypermission.api.usecase.ResolvePreviewUseCase
import com.welsafen.vieweronlypermission.ui.ImagePreviewViewModel
import com.welsafen.vieweronlypermission.ui.ViewerOnlyPermissionPreviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewerOnlyPermissionModule = module {
    single {
        ResolvePreviewUseCase(
            dispatcherProvider = get(),
        )
    }

    viewModel {
            // Callers must pass the eid as a parameter when requesting this view model.
            parameters ->
        ViewerOnlyPermissionPreviewViewModel(
            eid = parameters.get(),
            useCase = get(),
        )
    }

    viewModel {
        ImagePreviewViewModel()
    }
}
