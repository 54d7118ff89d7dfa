/*
 * Binds a saved search row, with the query as title and a subtitle listing only the filters that
 * differ from their defaults. onBind calls buildSubtitle, which joins getFilter entries, and the
 * subtitle view is hidden when nothing was appended.
 */
package com.welsafen.search.ui.holder

import android.view.View
import app.res2.StringIds
import app.search.SearchFileType
import app.search.SearchLocation
import app.search.SearchQuery
import app.search.UpdatedByFilter
import app.search.UpdatedTimeFilter
import app.text.addSeparator
import app.text.empty
import com.welsafen.commons.ui.gone
import com.welsafen.commons.ui.show
import com.welsafen.search.ui.SearchItem
import com.welsafen.search.ui.SearchItem.HistoryQueryItem
import searchui.binding.ViewHistoryQueryBinding

class SavedSearchHolder(view: View) : SearchItemHolder(view) {

    private val binding by lazy { ViewHistoryQueryBinding.bind(view) }

    override fun onBind(view: View, item: SearchItem, onItemClicked: (SearchItem) -> Unit) {
        with(binding) {
            // Items of any other type are left unbound, so the row keeps its previous text and
            // click listener.
            if (item is HistoryQueryItem) {
                binding.title.setText(item.value.query)

                val subtitle = buildSubtitle(item.value)
                // An empty subtitle means every filter is at its default, so the view is hidden
                // rather than left blank.
                if (subtitle == String.empty()) {
                    binding.subtitle.gone()
                } else {
                    binding.subtitle.show()
                    binding.subtitle.setText(subtitle)
                }

                binding.container.setOnClickListener { _ -> onItemClicked(item) }
            }
        }
    }

    /**
     * The removeSuffix after the builder strips one trailing " · " so the last entry is not
     * followed by a separator.
     */
    private fun buildSubtitle(query: SearchQuery) = buildString {
        if (query.filters.location == SearchLocation.CURRENT_FOLDER) {
            // Only the last path segment is shown, so an originPath of "/a/b/Reports" gives the
            // value "Reports".
            append(getFilter(getString(StringIds.search_filter_location), query.originPath.substringAfterLast('/')))
        }

        if (query.filters.fileType != SearchFileType.ALL) {
            append(getFilter(getString(StringIds.search_filter_type), getString(query.filters.fileType.resId)))
        }

        if (query.filters.updated != UpdatedTimeFilter.ANY_TIME) {
            append(getFilter(getString(StringIds.search_filter_updated), getString(query.filters.updated.resId)))
        }

        // Only the ME value of the updated-by filter adds an entry; every other value adds
        // nothing.
        if (query.filters.updatedBy == UpdatedByFilter.ME) {
            append(getFilter(getString(StringIds.search_filter_updated_by), getString(query.filters.updatedBy.resId)))
        }
    }.removeSuffix(" · ")

    private fun getFilter(filterName: String, filterValue: String) =
        "${filterName}: ${filterValue}".addSeparator()
}
