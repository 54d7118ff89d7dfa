/*
 * Sorts sync statuses into terminal outcomes: canceled or errored, and those two plus finished as
 * completed.
 */
package com.welsafen.seltaria.ui.main.suggestions

import com.welsafen.commons.models.jaldanex.FileSyncStatus

internal fun FileSyncStatus.isCanceledOrErrored(): Boolean =
    this == FileSyncStatus.CANCELED || this == FileSyncStatus.ERRORED

internal fun FileSyncStatus.isCompletedSomehow(): Boolean =
    isCanceledOrErrored() || this == FileSyncStatus.FINISHED
