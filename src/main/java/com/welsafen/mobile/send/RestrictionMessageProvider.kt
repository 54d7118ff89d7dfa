/*
 * Builds user-facing strings about link access restrictions from Android string resources. Where a
 * message names the domain, the current domain's display name is filled in. A restriction list, a
 * single minimum level and a saved link access preference each have their own entry point.
 * getRestrictionInfoMessage reuses provideMinAccessMessage and wraps its text in an owner message
 * unless the level is NOONE.
 */
package com.welsafen.mobile.send

import android.content.res.Resources
import com.welsafen.listing.model.LinkAccess as LinkAccessTypePrefs
import com.welsafen.mobile.R
import com.welsafen.mobile.api.model.LinkAccessLevel
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.sidenav.DomainModel as Domain

class RestrictionMessageProvider(
    private val resources: Resources,
    private val domainModel: Domain) {

    /**
     * Expects the row's minimum access level to be set: a null level falls to the else branch,
     * where the !! throws.
     */
    fun getRestrictionInfoMessage(fileRow: FileRow): String {
        var mulitMessage: String
        val minAccessLevel = fileRow.minAccessLevel
        mulitMessage = when(minAccessLevel) {
            LinkAccessLevel.NOONE -> provideMinAccessMessage(minAccessLevel!!)
            else -> resources.getString(R.string.upfolder_sensitive_message_owner, provideMinAccessMessage(minAccessLevel!!))

        }
        return mulitMessage
    }

    fun provide(restrictedAccessLevels: List<LinkAccessLevel>): String {
        var mulitMessage: String

        mulitMessage =
                when {
                    // Order matters, because the first level missing from the list decides the
                    // text. So [ANYONE] alone yields the password text, and [ANYONE, PASSWORD]
                    // yields the account-users text. Only when all four are restricted is the
                    // all-blocked text used.
                    !restrictedAccessLevels.contains(LinkAccessLevel.ANYONE) -> resources.getString(R.string.anyone)
                    !restrictedAccessLevels.contains(LinkAccessLevel.PASSWORD) -> resources.getString(R.string.anytone_w_pwd)
                    !restrictedAccessLevels.contains(LinkAccessLevel.DOMAIN) -> resources.getString(R.string.accnt_users_only)
                    !restrictedAccessLevels.contains(LinkAccessLevel.RECIPIENTS) -> resources.getString(R.string.listed_users_only)
                    else -> resources.getString(R.string.fragment_send_loading_all_blocked)
                }
        return mulitMessage
    }

    fun provideLinkAccessTypeMessage(linkAccessType: LinkAccessTypePrefs): String {
        var mulitMessage: String

        mulitMessage =
                when(linkAccessType) {
                    LinkAccessTypePrefs.ANYONE -> resources.getString(R.string.fragment_send_lowest_security_level_anyone)
                    LinkAccessTypePrefs.PASSWORD -> resources.getString(R.string.fragment_send_lowest_security_level_password)
                    // The DOMAIN and RECIPIENTS texts take the domain display name as a format
                    // argument.
                    LinkAccessTypePrefs.DOMAIN -> resources.getString(R.string.fragment_send_lowest_security_level_domain, domainModel.displayName)
                    LinkAccessTypePrefs.RECIPIENTS -> resources.getString(R.string.fragment_send_lowest_security_level_receipients, domainModel.displayName)
                }
        return mulitMessage
    }

    fun provideMinAccessMessage(restrictedAccessLevels: LinkAccessLevel): String {
        var mulitMessage: String
        mulitMessage =
                when(restrictedAccessLevels) {
                    // Uses the same texts as the preference mapping above. Any other level, such
                    // as NOONE, gets the all-blocked text.
                    LinkAccessLevel.ANYONE -> resources.getString(R.string.fragment_send_lowest_security_level_anyone)
                    LinkAccessLevel.PASSWORD -> resources.getString(R.string.fragment_send_lowest_security_level_password)
                    LinkAccessLevel.DOMAIN -> resources.getString(R.string.fragment_send_lowest_security_level_domain, domainModel.displayName)
                    LinkAccessLevel.RECIPIENTS -> resources.getString(R.string.fragment_send_lowest_security_level_receipients, domainModel.displayName)
                    else -> resources.getString(R.string.fragment_send_loading_all_blocked)
                }
        return mulitMessage
    }
}
