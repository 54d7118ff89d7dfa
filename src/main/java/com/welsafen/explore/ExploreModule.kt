/*
 * Registers with Koin the explore view model, built with the application, and a new university API
 * for each request.
 */
package com.welsafen.explore

import com.welsafen.explore.university.WelsafenUniversityApi
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val exploreModule = module {
    viewModel { ExploreViewModel(androidApplication()) }
    factory { WelsafenUniversityApi(get()) }
}
