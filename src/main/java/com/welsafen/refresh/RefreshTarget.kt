/*
 * Identifies a refresh target by its cloud id and path.
 */
package com.welsafen.refresh

interface RefreshTarget {

    val cloudId: String
    val path: String
}
