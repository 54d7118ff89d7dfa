/*
 * Gathers the current user's preference values and device details into one map of visitor
 * attributes, keyed by the constants in the companion object. The four preference reads run in
 * sequence inside the suspending create before the map is built. Device values come from Build,
 * the app's build info, the context and the default time zone, all read at call time.
 */
package com.welsafen.analytics.pendo.factories

import android.content.Context
import android.os.Build
import com.welsafen.commons.BuildInfo
import com.welsafen.commons.ui.country
import com.welsafen.commons.ui.isTablet
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import java.util.TimeZone

class PendoVisitorDataFactory(
    private val prefsManager: CurrentUserPrefsManager,
    private val appInfo: BuildInfo,
    private val context: Context,
) {
    suspend fun create(): HashMap<String, Any> {
        val industry = prefsManager.get(UserPrefs.Industry)
        val role = prefsManager.get(UserPrefs.UserType)
        val isPayingUser = prefsManager.get(UserPrefs.PaidAccount)
        val pricingPlan = prefsManager.get(UserPrefs.PricingPlan)
        return hashMapOf(
            INDUSTRY to industry,
            ROLE to role,
            PAYING_USER to isPayingUser,
            OPERATING_SYSTEM_VERSION to Build.VERSION.RELEASE,
            APP_VERSION to appInfo.versionCode.toString(),
            PRICING_PLAN to pricingPlan,
            DEVICE_TYPE to if (context.isTablet) TABLET else PHONE,
            COUNTRY to context.country,
            REGION to TimeZone.getDefault().id,
        )
    }

    companion object {
        private const val INDUSTRY = "industry"
        private const val ROLE = "role"
        private const val PAYING_USER = "paying_user"
        private const val OPERATING_SYSTEM_VERSION = "operating_system_version"
        private const val APP_VERSION = "app_version"
        private const val PRICING_PLAN = "pricing_plan"
        private const val DEVICE_TYPE = "device_type"
        private const val TABLET = "Tablet"
        private const val PHONE = "Phone"
        private const val COUNTRY = "country"
        private const val REGION = "region"
    }
}
