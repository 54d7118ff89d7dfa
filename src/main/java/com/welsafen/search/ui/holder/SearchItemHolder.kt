/*
 * Sealed base for search-list view holders, so subclasses may only be declared in this package and
 * module.
 */
package com.welsafen.search.ui.holder

import android.view.View
import com.welsafen.commons.ui.adapter.ItemViewHolder
import com.welsafen.search.ui.SearchItem

sealed class SearchItemHolder(view: View) : ItemViewHolder<SearchItem>(view)
