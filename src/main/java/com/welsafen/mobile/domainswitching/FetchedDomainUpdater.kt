/*
 * Acts as the callback for a linked-domain token response. It registers a copy of the prepared
 * user model as a linked domain and then builds a preferences facade for that copy. The facade is
 * filled with the new access token and the linked domain's name and display name. All other
 * profile, workgroup, push and branding values are read from the current user's stored prefs.
 * LinkedDomainHelper constructs this callback and subscribes it to the token request.
 */
package com.welsafen.mobile.domainswitching

import com.welsafen.mobile.api.model.AuthTokenResponse
import com.welsafen.prefs.UserPrefs
import com.welsafen.user.User2
import com.welsafen.mobile.sidenav.DomainModel as Domain

class FetchedDomainUpdater(
        private val domain: Domain,
        private val newUserModel: User2,
        private val linkedDomainHelper: LinkedDomainHelper,
        private val currentUser: User2,
) : (AuthTokenResponse) -> Unit {
    override fun invoke(gotToken: AuthTokenResponse) {
        LinkedDomainHelper.log("Updating fetched domain: ${domain.displayName} @ ${domain.workgroupId} @ us: ${gotToken.username}")

        // The copy, not newUserModel itself, is what gets registered with the session store and
        // passed to toUserInfo.
        val updatedModel = newUserModel.copy().also {
            linkedDomainHelper.userManager.addOrUpdateLinkedDomains(user = it)
        }

        val userInfo = linkedDomainHelper.toUserInfo(updatedModel).also {
            it.setAccessToken(gotToken.accessToken)
            it.setDomain(domain.name)
            it.setDomainDisplayName(domain.displayName)

            // From here on, every value comes from currentUser's prefs, so the linked account
            // inherits the parent's email, workgroup fields, push settings and branding. Only the
            // token and the domain names come from the response and the domain.
            val legacyPrefsManager = linkedDomainHelper.userPrefsManager

            it.email = legacyPrefsManager.get(currentUser, UserPrefs.Email)
            it.avatarUrl = legacyPrefsManager.get(currentUser, UserPrefs.AvatarUrl)
            it.workgroupName = legacyPrefsManager.get(currentUser, UserPrefs.WorkgroupName)
            it.fullName = legacyPrefsManager.get(currentUser, UserPrefs.FullName)
            it.workgroupId = legacyPrefsManager.get(currentUser, UserPrefs.WorkgroupId)
            it.workgroupAccessUrl = legacyPrefsManager.get(currentUser, UserPrefs.WorkgroupAccessUrl)
            it.setUserType(legacyPrefsManager.get(currentUser, UserPrefs.UserType))
            it.setPrivateFolderState(legacyPrefsManager.get(currentUser, UserPrefs.PrivateFolderEnabled),
                    legacyPrefsManager.get(currentUser, UserPrefs.AllPrivateFoldersEnabled))
            it.appsDefinitions = legacyPrefsManager.get(currentUser, UserPrefs.AppsDefinition)
            it.setWelsafenSubdomain(legacyPrefsManager.get(currentUser, UserPrefs.Subdomain))
            it.loginEventId = legacyPrefsManager.get(currentUser, UserPrefs.LoginEventId)
            it.setIV(legacyPrefsManager.get(currentUser, UserPrefs.IV))
            // UID and LatestLoginType are converted with toLong and toInt before being set. The
            // user copy is already registered at this point, so an exception anywhere in this
            // block leaves it registered with a partly filled facade.
            it.setUid(legacyPrefsManager.get(currentUser, UserPrefs.UID).toLong())
            it.isPaidAcc = legacyPrefsManager.get(currentUser, UserPrefs.PaidAccount)
            it.latestLoginType = legacyPrefsManager.get(currentUser, UserPrefs.LatestLoginType).toInt()
            it.helpAndFaqUrl = legacyPrefsManager.get(currentUser, UserPrefs.HelpAndFaqUrl)
            it.cloudPushToken = legacyPrefsManager.get(currentUser, UserPrefs.CloudPushToken)
            it.cloudPushSettings = legacyPrefsManager.get(currentUser, UserPrefs.CloudPushSettings)
            it.brandingColor = legacyPrefsManager.get(currentUser, UserPrefs.BrandingColor)
        }
    }
}
