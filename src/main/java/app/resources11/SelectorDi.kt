/*
 * Registers a Koin module that builds two directory-selection view models from the Android
 * application and a path string passed as an injection parameter.
 */
@file:JvmName("SelectorDi")

package app.resources11

import com.welsafen.selector.newfolder.NewFolderViewModel
import com.welsafen.selector.simple.SelectDirectoryViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val selectorModule = module {
    // getOrNull lets this view model be requested without a path, passing null.
    viewModel { parameters ->
        SelectDirectoryViewModel(
            androidApplication(),
            parameters.getOrNull<String>()
        )
    }
    // get requires a String parameter and fails when none is supplied.
    viewModel { parameters ->
        NewFolderViewModel(
            androidApplication(),
            currentPath = parameters.get<String>()
        )
    }
}
