@file:JvmName("AccountKoinModule")

package app.resources5

import android.app.Application
import com.welsafen.account.ui.activity.AccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Requesting this view model requires a definition parameter, or parameters.get(0) fails; Koin
 * supplies the Application itself.
 */
val accountModule = module {
    // The first definition parameter is the list handed to the view model.
    viewModel { parameters ->
        AccountViewModel(
            get<Application>(),
            parameters.get(0)
        )
    }
}
