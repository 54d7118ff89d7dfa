/*
 * Koin module that provides the autocad download and asset services and three view models; JvmName
 * exposes its top-level members to Java as AutocadModule. The download service is a singleton. The
 * asset service is a singleton reachable only as a type-qualified CoroutineService, and its
 * dependency is resolved from the container.
 */
@file:JvmName("AutocadModule")

package autocad

import com.welsafen.autocad.model.AutocadFile
import com.welsafen.autocad.AutocadGlobalViewModel
import com.welsafen.autocad.AutocadViewModel
import com.welsafen.autocad.service.AutocadAssetService
import com.welsafen.autocad.service.AutocadDownloadService
import com.welsafen.autocad.state.AutocadPreviewViewModel
import com.welsafen.services.CoroutineService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val autocadModule = module {

    single { AutocadDownloadService() }

    // Registered as a CoroutineService, qualified by its concrete type
    single<CoroutineService>(named<AutocadAssetService>()) { AutocadAssetService(get()) }

    viewModel { AutocadGlobalViewModel() }

    // The AutocadFile must be passed as an injection parameter, or resolution fails.
    viewModel { parameters -> AutocadViewModel(parameters.get<AutocadFile>()) }

    viewModel { parameters -> AutocadPreviewViewModel(parameters.get<AutocadFile>()) }
}
