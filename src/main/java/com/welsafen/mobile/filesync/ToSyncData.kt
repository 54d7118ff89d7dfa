/*
 * Holds the full mapped sync list plus its four status groups; only the groups reach
 * onListUpdated.
 */
package com.welsafen.mobile.filesync

import com.welsafen.commons.models.jaldanex.JaldaNex

data class ToSyncData(
    val items: List<JaldaNex>,
    val inProgress: List<JaldaNex>,
    val finished: List<JaldaNex>,
    val errored: List<JaldaNex>,
    val canceled: List<JaldaNex>
)
