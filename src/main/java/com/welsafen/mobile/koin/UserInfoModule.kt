/*
 * Binds user identity services: one shared LegacyUserProvider built from the Android Context, and
 * a new DomainProvider for each injection that works out the current domain through AppUtils.
 */
package com.welsafen.mobile.koin

import android.content.Context
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.mobile.sidenav.DomainModel as Domain
import domain.DomainProvider
import org.koin.core.module.Module
import app.terms.model.UserPrefsFacade
import user.UserPresetRepository

public val userInfoModule: Module = org.koin.dsl.module {
    single<UserPresetRepository> {
        val context = get<Context>()
        return@single LegacyUserProvider(context)
    }
    factory<DomainProvider> {
        return@factory object : DomainProvider {
            override fun getCurrentDomain(prefs: UserPrefsFacade): Domain {
                return AppUtils().getCurrentDomain(prefs)
            }

            override fun getCurrentDomain(): Domain {
                // Looks up the repository from Koin on every call, so each call reads the preset
                // as it is at that moment, then hands it to the overload above.
                val userPreset = this@factory.get<UserPresetRepository>().get()
                return getCurrentDomain(userPreset)
            }
        }
    }
}
