/*
 * Koin module giving a new GarveRioViewModel per view-model request and one shared, lazily built
 * GarveRioPrefProvider.
 */
@file:JvmName("GarveRioKoinModule")

package app.garverio

import com.welsafen.garverio.GarveRioPrefProvider
import com.welsafen.garverio.ui.GarveRioViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val garveRioViewModelModule = module {
    viewModel {
        GarveRioViewModel()
    }
    single {
        GarveRioPrefProvider()
    }
}
