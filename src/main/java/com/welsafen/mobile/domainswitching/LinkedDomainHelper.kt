/*
 * Discovers and manages the current user's linked domains. updateWithDomains walks a list of
 * domains and skips the current user's own workgroup. For each other domain it builds a child user
 * and, if the session store has none for that name and domain, requests a token on an IO thread.
 * The result is handed to FetchedDomainUpdater on the main thread. logoutConnectedDomains logs out
 * and removes every linked user of a given or current user. Token subscriptions are added to the
 * lifecycle-managed composite subscription.
 */
package com.welsafen.mobile.domainswitching

import android.content.Context
import com.welsafen.mobile.CfsLogoutHelper
import com.welsafen.mobile.api.services.WorkgroupService
import com.welsafen.mobile.utils.LifecycleSubscriptionManager
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2
import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import com.welsafen.user.userLinkedDomains
import com.welsafen.mobile.sidenav.DomainModel as Domain
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.terms.model.UserPrefsFacade

class LinkedDomainHelper(private val uglyWorkgroupService: WorkgroupService) : LifecycleSubscriptionManager(), KoinComponent {
    /**
     * Internal so FetchedDomainUpdater can register the new user and read the parent's prefs
     * through this helper.
     */
    internal val userManager by inject<UserSessionStore>()
    internal val userPrefsManager by inject<LegacyUserPrefsManager2>()

    private fun fetchLinkedDomainToken(currentUser: User2, domain: Domain, newUserModel: User2) {
        log("Fetching new linked domain: ${domain.displayName} @ ${domain.workgroupId}")

        val linkedDomainTokenRequest =
                uglyWorkgroupService.getLinkedDomainToken(domain)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

        val fetchedDomainUpdater = FetchedDomainUpdater(
                domain,
                newUserModel,
                this,
                currentUser,
        )

        // Errors are swallowed, so a failed fetch creates no linked user. A later
        // updateWithDomains call that again finds none will request the token again.
        linkedDomainTokenRequest.subscribe(
                fetchedDomainUpdater::invoke,
                {
                    // Request errors are ignored
                },
        ).addToCompositeSubscription()
    }

    internal fun toUserInfo(domainModel: User2) = UserPrefsFacade(domainModel)

    fun logoutConnectedDomains(context: Context) {
        // Does nothing when no user is logged in.
        val currentUser = userManager.current() ?: return
        logoutConnectedDomains(context, currentUser)
    }

    fun updateWithDomains(domains: List<Domain>) {
        val currentUser = userManager.current() ?: return

        for (domain in domains) {
            log("Looping over linked domains: ${domain.address} @ ${domain.workgroupId}")
            // A domain sharing the current workgroupId is the current account itself and is
            // skipped. A null workgroupId on the domain never matches a non-null one here, so that
            // domain goes on to the fallback below.
            if (domain.workgroupId == currentUser.workgroupId) continue

            log("Found linked domain: ${domain.address} @ ${domain.workgroupId}")
            // parentUser ties the child to currentUser. For example, domain "b" with a null
            // workgroupId yields a copy with domain "b" and the parent's workgroupId.
            val newUser = currentUser.copy(
                    name = currentUser.name,
                    domain = domain.name,
                    workgroupId = domain.workgroupId ?: currentUser.workgroupId,
                    parentUser = currentUser.toStringId(),
            )
            log("New user defined from linked domains: $newUser")

            // The elvis operator runs the fetch only when getBy returns null, so domains already
            // stored are not fetched again.
            userManager.getBy(currentUser.name, domain.name) ?: fetchLinkedDomainToken(currentUser, domain, newUser)
        }
    }

    fun logoutConnectedDomains(context: Context, user: User2) {
        // Each linked user is logged out through CfsLogoutHelper with its facade and only then
        // removed from the session store.
        userManager.userLinkedDomains(user).forEach {
            CfsLogoutHelper.cfsLogout(context, toUserInfo(it))

            userManager.remove(it)
        }
    }

    companion object {
        /**
         * Shared debug logger under one tag, also used by FetchedDomainUpdater.
         */
        fun log(msg: String) {
            Timber.Forest.tag("linked_domains").d(msg)
        }
    }
}
