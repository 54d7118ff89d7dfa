/*
 * Offers callback forms of the draft-folder check for UI code. A single path becomes a one-element
 * list, and the list form runs the suspending check in the lifecycle scope, then hands its result
 * to isDraft.
 */
@file:JvmName("DraftFolderCheckerKt")

package com.welsafen.commons.folder.draft

import androidx.lifecycle.LifecycleCoroutineScope

fun DraftFolderChecker.checkForDraftFolder(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    path: String,
    isDraft: (Boolean) -> Unit,
) {
    checkForDraftFolder(lifecycleCoroutineScope, listOf(path), isDraft)
}

fun DraftFolderChecker.checkForDraftFolder(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    paths: List<String>,
    isDraft: (Boolean) -> Unit,
) {
    // The block waits until the lifecycle is at least CREATED before the check runs.
    lifecycleCoroutineScope.launchWhenCreated {
        isDraft(checkForDraftFolder(paths))
    }
}
