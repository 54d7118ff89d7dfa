/*
 * Pairs a remote wipe action's identifier with the user it targets.
 */
package com.welsafen.remotewipe

import com.welsafen.user.User2

data class RemoteWipeData(val actionId: String, val user: User2)
