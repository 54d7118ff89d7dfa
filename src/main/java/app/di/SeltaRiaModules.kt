@file:JvmName("SeltaRiaModules")

package app.di

import android.app.Application
import android.content.Context
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.services.CoroutineService
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dialog.NewPhotosSnackbarViewModel
import com.welsafen.seltaria.provider.LocalPhotosProvider
import com.welsafen.seltaria.provider.PhotoProvider
import com.welsafen.seltaria.service.SeltaRiaService
import com.welsafen.seltaria.ui.activity.SeltaRiaViewModel
import com.welsafen.seltaria.ui.filepicker.FilePickerViewModel
import com.welsafen.seltaria.ui.filepicker.check.FilePickerUploadCheckViewModel
import com.welsafen.seltaria.ui.geocode.GeocodeViewModel
import com.welsafen.seltaria.ui.main.recent.RecentUploadViewModel
import com.welsafen.seltaria.ui.main.suggestions.SuggestionsViewModel
import com.welsafen.seltaria.ui.main.suggestions.check.SuggestionsUploadCheckViewModel
import com.welsafen.seltaria.ui.onboardingdialog.OnboardingDialogViewModel
import com.welsafen.seltaria.ui.recentfoldernavigation.RecentFolderNavigationViewModel
import com.welsafen.structurenavigator.navigator.NavigatorViewModel
import com.welsafen.user.UserManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val seltaRiaModule = module {

	single<PhotoProvider> { LocalPhotosProvider() }

	viewModel { GeocodeViewModel(get<Application>()) }
	viewModel { SeltaRiaViewModel(get<Application>()) }

	viewModel { FilePickerViewModel(get<Application>(), get<Radius>()) }
	viewModel { NavigatorViewModel(get<Application>()) }
	viewModel { NewPhotosSnackbarViewModel(get<Application>()) }

	// Bound to the CoroutineService type under a qualifier named after SeltaRiaService, so
	// only lookups that pass the same qualifier get this instance.
	single<CoroutineService>(named<SeltaRiaService>()) { SeltaRiaService(get<Context>()) }
	// The state host the service and the smart folder screens talk through.
	single { app.di.SeltaRiaService() }
	// Declared as single rather than viewModel, so one instance lives for the whole Koin context
	// instead of being scoped to a screen's ViewModelStore.
	single { RecentFolderNavigationViewModel() }

	viewModel { SuggestionsViewModel(get<Application>()) }
	viewModel { RecentUploadViewModel(get<Application>()) }
	// the list of items to check is passed in as a definition parameter
	viewModel { params -> SuggestionsUploadCheckViewModel(get<Application>(), params.get()) }
	viewModel { OnboardingDialogViewModel(get<UserManager>(), get<CurrentUserPrefsManager>()) }
	// Like the suggestions check, the caller must supply its argument through parametersOf, or
	// resolution fails.
	viewModel { params -> FilePickerUploadCheckViewModel(get<Application>(), params.get()) }
}
