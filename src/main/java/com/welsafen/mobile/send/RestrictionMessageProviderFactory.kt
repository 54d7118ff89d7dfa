/*
 * Builds a RestrictionMessageProvider from a Context by looking up the current user's domain. A
 * null domain makes the !! throw, so a current domain is required.
 */
package com.welsafen.mobile.send

import android.content.Context
import annotations.ApiAnnotation
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.utils.AppUtils

class RestrictionMessageProviderFactory {
    companion object {
        @JvmStatic
        @ApiAnnotation
        fun provide(context: Context): RestrictionMessageProvider {
            val userProvider = LegacyUserProvider(context)
            val domainModel = AppUtils().getCurrentDomain(userProvider.get())
            return RestrictionMessageProvider(context.resources, domainModel!!)
        }
    }
}
