/*
 * Extension checks on a file permission level: whether it is NAV, whether it is OWNER, and whether
 * it is either NAV or VIEWER.
 */
package com.welsafen.mobile.permissions

import com.welsafen.commons.file.PermissionLevel as FilePermissionLevel

fun FilePermissionLevel.isNav()= this == FilePermissionLevel.NAV

fun FilePermissionLevel.isOwner() = this == FilePermissionLevel.OWNER

fun FilePermissionLevel.isNavOrViewer() = this == FilePermissionLevel.NAV || this == FilePermissionLevel.VIEWER
