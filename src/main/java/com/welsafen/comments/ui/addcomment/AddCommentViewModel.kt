/*
 * Finds an @-mention query before the cursor, fetches matching users into a live list, and, when
 * one is picked, swaps the query for the user's name with a MentionSpan. Callers pass the text to
 * onPerformFiltering to get a Token, then hand that Token to onPublishResults. onPublishResults
 * stores the Token in mCurrentToken and fills autocompleteList with a prompt row, nothing, or
 * server suggestions. onItemClicked edits the range of that stored Token, so a Token from the same
 * text must be published first. The edited text leaves through updateTextEvent rather than being
 * written to a view.
 */
package com.welsafen.comments.ui.addcomment

import android.app.Application
import android.text.Editable
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.resources7.StringResources
import com.welsafen.analytics.events.CommentsEvents
import com.welsafen.comments.api.CommentsApi
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.post
import comments.di.CommentsFeatureFlags
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import user.UserPresetRepository

class AddCommentViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    companion object {
        const val AT_CHAR = "@"
        const val AT_CHAR_SPACE = "$AT_CHAR "
    }

    /**
     * True only while onItemClicked replaces the query and sets the span, so code reacting to
     * those edits can tell them apart from typing.
     */
    var handlingItemClick = false
        private set

    private val api: CommentsApi by inject()
    private val userSettings: CommentsFeatureFlags by inject()
    private val userInfo: UserPresetRepository by inject()

    /**
     * The Token last published; onItemClicked replaces its range, and it is cleared when no query
     * is active.
     */
    private var mCurrentToken: Token? = null
    private val autocompleteList = KotlinLiveData(emptyList<MentionItem>())
    val updateTextEvent = EventLiveData<UpdateTextEvent>()

    fun getAutocompleteList() = autocompleteList

    private fun getQueryCandidate(text: String, cursorPosition: Int): Token? {
        val lastAtToStart = text.take(cursorPosition)
        val start = lastAtToStart.lastIndexOf('@')
        if (start == -1) return null
        var subString = lastAtToStart.take(start)
        val firstAtToQuery = if (subString.lastIndexOf('@') == -1) { // only one @ before the cursor
            subString = lastAtToStart.drop(start)
            start
        } else { // an earlier @ exists, like @john@doe
            val atBeforeStart = subString.lastIndexOf('@')
            subString = lastAtToStart.drop(atBeforeStart)
            atBeforeStart
        }
        // The two-@ form holds only without whitespace. Otherwise the text after the last @ may
        // hold at most one whitespace, so "@john doe" still queries but "@a b c" gives null.
        return if (subString.contains(Regex("\\A@\\S+@")) && spaceCount(subString) == 0) {
            Token(subString.drop(1), firstAtToQuery, cursorPosition)
        } else { // keep only the text after the last @
            subString = subString.drop(subString.lastIndexOf('@') + 1)
            val spaceToPercent = spaceCount(subString)
            if (spaceToPercent < 2) Token(subString, start, cursorPosition) else null
        }
    }

    /**
     * Counts whitespace characters, since splitting yields one more piece than there are
     * separators.
     */
    private fun spaceCount(subString: String) = subString.split(Regex("\\s")).size - 1

    /**
     * Each call launches its own request, and its result replaces the whole list when it returns.
     */
    private fun getUsers(query: String) = viewModelScope.launch {
            val result = api.getUserSuggestions(query)
            autocompleteList.value = MentionItem.Factory.fromSuggester(result)
    }

    /**
     * true shows the single prompt row. false empties the list and forgets the token, so a later
     * click finds no item.
     */
    private fun showPlaceholder(show: Boolean) {
        if (!show)
            mCurrentToken = null
        autocompleteList.value = if (show) listOf(MentionItem.PromptItem) else listOf()
    }

    val hintText: Int?
        get() {
            if (!userSettings.isUserSearchEmailWhitelistingEnabled())
                return null
            // Only the "power" and "std" user types map to hint resources; any other type, or the
            // flag being off, gives no hint.
            return when (userInfo.get().getUserType("std")) {
                "power" -> StringResources.search_user_hint_for_power_user
                "std" -> StringResources.search_user_hint_for_standard_user
                else -> null
            }
        }

    /**
     * Replaces the token range, the @ included, with the full name plus a space, highlights only
     * the name, and puts the cursor after the space. E.g. a token at 3..6 with "John Doe" gives a
     * span at 3..11 and selection 12. The click is logged even when the row is not a user or has
     * no user.
     */
    fun onItemClicked(position: Int, currentText: Editable) {
        CommentsEvents.createMentionUser("commentInput").log()
        val item = autocompleteList.value.getOrNull(position)
        if (item !is MentionItem.UserItem) return
        val user = item.user ?: return
        handlingItemClick = true
        mCurrentToken?.let {
            val finalText = currentText.replace(it.start, it.end, user.fullName + " ")
            val span = MentionSpan(user, getApplication())
            finalText.setSpan(span, it.start, it.start + user.fullName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            updateTextEvent.post(UpdateTextEvent(finalText, it.start + user.fullName.length +1))
        }
        handlingItemClick = false
    }

    /**
     * Only a collapsed cursor within the text yields a query; a null text or a selection range
     * gives null.
     */
    fun onPerformFiltering(constraint: CharSequence?, start: Int, end: Int): Token? {
        var results: Token? = null
        if (constraint == null) return results
        if (start == end && start <= constraint.length) {
            val queryText = constraint.toString()
            results = getQueryCandidate(queryText, start)
        }
        return results
    }

    /**
     * Null clears the list. A bare @ shows the prompt, and text starting with a space (e.g. "@
     * jo", which the one-space rule allows) hides the list. Anything else is looked up.
     */
    fun onPublishResults(token: Token?) {
        if (token == null) {
            showPlaceholder(false)
            return
        }
        mCurrentToken = token
        val text = token.text
        if (text.isEmpty()) {
            showPlaceholder(true)
        } else if (text.startsWith(" ")) {
            // User has typed space immediately after the @ character
            showPlaceholder(false)
        } else {
            getUsers(text)
        }
    }

}
