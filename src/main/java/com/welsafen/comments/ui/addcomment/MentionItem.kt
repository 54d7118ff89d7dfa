/*
 * Models the rows a mention suggestion list can show: a prompt, a no-network notice, a no-results
 * notice, or one user. The factory turns a network result into rows. A success with users gives
 * one UserItem per user. A success with no users gives a single NoResultsItem, and any failure
 * gives a single NoNetworkItem.
 */
package com.welsafen.comments.ui.addcomment

import com.welsafen.comments.api.GetUsersResponse
import com.welsafen.comments.api.SuggesterItem
import com.welsafen.comments.api.User2

/**
 * The three marker rows are singletons, so callers can compare them with ==.
 */
sealed class MentionItem {

    object PromptItem : MentionItem()
    object NoNetworkItem : MentionItem()
    object NoResultsItem : MentionItem()
    class UserItem(val user: User2) : MentionItem()

    companion object Factory {


        fun fromResponse(response: Result<GetUsersResponse>): List<MentionItem> {

            return response.fold(
                onSuccess = { network ->
                    network.results.map { UserItem(it) }.ifEmpty { listOf(NoResultsItem) }
                },
                onFailure = { listOf(NoNetworkItem) }
            )
        }

        /**
         * Uses the same mapping as fromResponse, but reads a bare list instead of a response's
         * results.
         */
        fun fromSuggester(response: Result<List<SuggesterItem>>): List<MentionItem> {

            return response.fold(
                onSuccess = { network ->
                    network.map { UserItem(it) }.ifEmpty { listOf(NoResultsItem) }
                },
                onFailure = { listOf(NoNetworkItem) }
            )
        }
    }
}
