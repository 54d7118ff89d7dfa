/*
 * Exposes enabled flags for refresh, select-all and select, plus a refresh click handler.
 */
package com.welsafen.search.ui

internal interface RefreshSelectControls {

    val isRefreshEnabled: Boolean

    val isSelectAllEnabled: Boolean

    val isSelectEnabled: Boolean

    fun onRefreshClicked()
}
