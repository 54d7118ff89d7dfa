/*
 * Combines a link's current access type with a file's restricted access levels. connectWith turns
 * off each permission the file restricts, and NOONE turns off all four. isLocalRestrictionStronger
 * reports whether any permission the link currently grants is among those restricted.
 */
package com.welsafen.mobile.send

import com.welsafen.mobile.LinkAccessType
import com.welsafen.mobile.api.model.FileAccessSettings
import com.welsafen.mobile.api.model.LinkAccessLevel

class LinkAccessPolicy(private val linkAccessType : LinkAccessType) {

    /**
     * Starts from the link's four flags and only clears them, never sets them, so duplicate levels
     * change nothing. Example: flags (true, false, true, false) with restrictions [ANYONE] give
     * fromPermissions(false, false, true, false).
     */
    fun connectWith(restrictedAccessLevels: FileAccessSettings): LinkAccessType {
        var anyone = linkAccessType.isLinkAccessibleByAnyone()
        var anyoneWithPassword = linkAccessType.isLinkAccessibleByAnyoneWithPswd()
        var accountUsers = linkAccessType.isLinkAccessibleByAllAccountUsers()
        var listedUsers = linkAccessType.isLinkAccessibleByReceipentsOnly()

        for(v in restrictedAccessLevels.restrictedAccessLevels) {
            when(v) {
                LinkAccessLevel.ANYONE -> anyone = false
                LinkAccessLevel.PASSWORD -> anyoneWithPassword = false
                LinkAccessLevel.DOMAIN -> accountUsers = false
                LinkAccessLevel.RECIPIENTS -> listedUsers = false
                LinkAccessLevel.NOONE -> {
                    anyone = false
                    anyoneWithPassword = false
                    accountUsers = false
                    listedUsers = false
                }
            }
        }
        return LinkAccessType.fromPermissions(anyone, anyoneWithPassword, accountUsers, listedUsers)
    }

    /**
     * True when at least one level is both granted by the link and listed as restricted. NOONE is
     * not checked here, so a list holding only NOONE yields false.
     */
    fun isLocalRestrictionStronger(restrictedAccessLevels: FileAccessSettings):Boolean {
        val anyone = linkAccessType.isLinkAccessibleByAnyone() && restrictedAccessLevels.restrictedAccessLevels.contains(LinkAccessLevel.ANYONE)
        val anyoneWithPassword = linkAccessType.isLinkAccessibleByAnyoneWithPswd() && restrictedAccessLevels.restrictedAccessLevels.contains(LinkAccessLevel.PASSWORD)
        val accountUsers = linkAccessType.isLinkAccessibleByAllAccountUsers() && restrictedAccessLevels.restrictedAccessLevels.contains(LinkAccessLevel.DOMAIN)
        val listedUsers = linkAccessType.isLinkAccessibleByReceipentsOnly() && restrictedAccessLevels.restrictedAccessLevels.contains(LinkAccessLevel.RECIPIENTS)


        return anyone || anyoneWithPassword || accountUsers || listedUsers
    }
}
