/*
 * Registers the listing feature's Koin bindings: one shared FolderActions, and a
 * WelsafenNodeRepository per user scope. That repository's Realm file is named after the logged-in
 * user and is closed when the scope closes.
 */
@file:JvmName("ListingModule")

package com.welsafen.listing

import com.welsafen.listing.actions.FolderActions
import com.welsafen.listing.actions.FolderActionsImpl
import com.welsafen.listing.db.model.WelsafenNodeRealm
import com.welsafen.listing.fsi.api.FsiApi
import com.welsafen.listing.repository.WelsafenNodeRepository
import com.welsafen.listing.repository.WelsafenNodeRepositoryImpl
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.user.UserSessionStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.koin.dsl.onClose
import userscope.currentUserScope

val listingApiModule = module {
    single<FolderActions> { FolderActionsImpl(api = FsiApi()) }

    currentUserScope {
        scoped<WelsafenNodeRepository?> {
            // The file name joins workgroupId and uid with an underscore; workgroup "w1" and uid
            // "42" give "w1_42", so each user in each workgroup gets a separate database.
            get<UserSessionStore>().current()?.let { user ->
                user.workgroupId + "_" + user.uid
            }?.let { userWelsafenRealm ->
                return@scoped WelsafenNodeRepositoryImpl(
                    db = WelsafenNodeRealm(
                        context = androidContext(),
                        fileName = userWelsafenRealm,
                    ),
                    api = FsiApi(),
                    prefs = get<CurrentUserPrefsManager>(),
                )
            }
            // Reached only when there is no current user: the binding throws here instead of
            // returning null, even though its type is nullable.
            error("Attempted to create WelsafenNodeRealm when no user is logged in")
        }.onClose { db ->
            db?.closeDb()
        }
    }
}
