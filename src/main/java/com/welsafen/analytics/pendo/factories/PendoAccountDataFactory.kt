package com.welsafen.analytics.pendo.factories

import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import app.text.empty
import user.UserPresetRepository

/**
 * Written for the start path: no declaration of this class was in the sources. The account is the
 * user's workgroup: its domain, name, plan and payment state, as PendoVisitorDataFactory reads
 * the visitor's.
 */
class PendoAccountDataFactory(
    private val prefsManager: CurrentUserPrefsManager,
    private val userInfo: UserPresetRepository,
) {
    suspend fun create(): HashMap<String, Any> = hashMapOf(
        DOMAIN to userInfo.get().getDomain(empty())!!,
        WORKGROUP_NAME to prefsManager.get(UserPrefs.WorkgroupName),
        PRICING_PLAN to prefsManager.get(UserPrefs.PricingPlan),
        PAYING_ACCOUNT to prefsManager.get(UserPrefs.PaidAccount),
        DAYS_LEFT to prefsManager.get(UserPrefs.DaysLeft),
    )

    companion object {
        private const val DOMAIN = "domain"
        private const val WORKGROUP_NAME = "workgroup_name"
        private const val PRICING_PLAN = "pricing_plan"
        private const val PAYING_ACCOUNT = "paying_account"
        private const val DAYS_LEFT = "days_left"
    }
}
