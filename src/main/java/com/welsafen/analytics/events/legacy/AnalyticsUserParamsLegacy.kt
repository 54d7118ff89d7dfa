/*
 * Assembles legacy analytics user parameters from the stored user preset, which is resolved
 * through Koin each time uid or domain is read.
 */
package com.welsafen.analytics.events.legacy

import app.text.empty
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import user.UserPresetRepository

/**
 * @suppress
 */
data class AnalyticsUserParamsLegacy(
    val accountId: String?,
    val visitorId: String?
) {
    companion object CREATOR : KoinComponent {

        fun create(): AnalyticsUserParamsLegacy {
            val domain = domain()
            val userId = uid()
            // Both values are required: an empty domain or the -1 fallback uid gives null, while
            // uid 42 and domain "corp" give "42@corp".
            val accountId = if (domain.isEmpty() || userId == -1L) null else "$userId@$domain"
            return AnalyticsUserParamsLegacy(domain, accountId)

        }

        fun uid(): Long {
            return get<UserPresetRepository>().get().getUid(-1)
        }

        fun domain(): String {
            return get<UserPresetRepository>().get().getDomain(empty())
        }
    }
}
