/*
 * Declares a Koin module that tells the container how to build the admin-access screens' view
 * models and one paging use case. Each viewModel block builds its model from the Android
 * application, from services resolved with get(), and from values the caller passes in as
 * parameters. The factory at the end builds its use case with no dependencies.
 */
@file:JvmName("AdminAccessModulesKt")

package app.di3

import com.welsafen.adminaccess.AdminAccessViewModel
import com.welsafen.adminaccess.ui.change.ChangeUsernameViewModel
import com.welsafen.adminaccess.ui.choose.ChooseViewModel
import com.welsafen.adminaccess.ui.group.AddToGroupViewModel
import com.welsafen.adminaccess.ui.group.adapter.paging.AddToGroupPagingUseCase
import com.welsafen.adminaccess.ui.profile.UserProfileViewModel
import com.welsafen.adminaccess.ui.search.UserSearchViewModel
import com.welsafen.adminaccess.ui.user.AddNewUserViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val adminAccessModule = module {
    //AdminAccess
    viewModel {
        AdminAccessViewModel(
            application = androidApplication(),
            prefs = get(),
            usersApi = get(),
            rolesApi = get()
        )
    }
    // The user is read with getOrNull, so callers may leave it out.
    viewModel { parameters ->
        AddNewUserViewModel(
            application = androidApplication(),
            usersApi = get(),
            rolesApi = get(),
            user = parameters.getOrNull()
        )
    }
    // The selectedId and the user may be absent, but chooseFragmentType is required, because get()
    // on the parameters fails when no value was passed.
    viewModel { parameters ->
        ChooseViewModel(
            application = androidApplication(),
            usersApi = get(),
            rolesApi = get(),
            prefs = get(),
            selectedId = parameters.getOrNull(),
            chooseFragmentType = parameters.get(),
            user = parameters.getOrNull()
        )
    }
    // The userId must be passed by the caller.
    viewModel { parameters ->
        ChangeUsernameViewModel(
            application = androidApplication(),
            usersApi = get(),
            userId = parameters.get()
        )
    }
    // The usersIds must be passed by the caller.
    viewModel { parameters ->
        AddToGroupViewModel(
            application = androidApplication(),
            groupsApi = get(),
            usersIds = parameters.get()
        )
    }
    viewModel { UserSearchViewModel() }
    viewModel { parameters ->
        UserProfileViewModel(
            application = androidApplication(),
            usersApi = get(),
            user = parameters.get()
        )
    }
    // factory hands out a new instance on each request rather than one shared instance.
    factory { AddToGroupPagingUseCase() }
}
