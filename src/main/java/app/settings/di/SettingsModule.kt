/*
 * Registers a Koin module whose view model factory builds the settings view model from the
 * application and four dependencies that Koin resolves.
 */
package app.settings.di

import com.welsafen.settings.ui.settingsfragment.SettingsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {

    viewModel {
        SettingsViewModel(
            androidApplication(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
